/*
 * Subscriber for a login result: it mirrors the Boolean into the optional refresh callback, then
 * shows a success or failure toast.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.account.RefreshCallback;
import cn.talnerex.moment.util.EmptySubscriber;

final class AccountLoginCallback extends EmptySubscriber<Boolean> {
	final RefreshCallback callback;

	AccountLoginCallback(RefreshCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onNext(Boolean result) {
		if (callback != null) {
			callback.setRefreshing(result);
		}

		// The result is unboxed here, so a null emission would throw.
		if (result) {
			ToastUtil.showToast(R.string.login_success);
		} else {
			ToastUtil.showToast(R.string.login_failed);
		}
	}
}
