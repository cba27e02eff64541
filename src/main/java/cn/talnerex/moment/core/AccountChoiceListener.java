/*
 * Adapts a dialog button click into a call to UserRepository.confirmRemoveFriend, passing the
 * option, activity and refresh callback captured at creation along with the dialog and the clicked
 * button index.
 */
package cn.talnerex.moment.core;

import android.content.DialogInterface;

import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.RefreshCallback;

final class AccountChoiceListener implements DialogInterface.OnClickListener {
	private final int option;
	private final BaseActivity activity;
	private final RefreshCallback accountActivity;

	private AccountChoiceListener(int option, BaseActivity activity, RefreshCallback accountActivity) {
		this.option = option;
		this.activity = activity;
		this.accountActivity = accountActivity;
	}

	/**
	 * Returns the plain interface type so callers can hand it straight to a dialog builder; each
	 * call makes a new instance.
	 */
	public static DialogInterface.OnClickListener create(int option, BaseActivity activity, RefreshCallback accountActivity) {
		return new AccountChoiceListener(option, activity, accountActivity);
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		UserRepository.confirmRemoveFriend(option, activity, accountActivity, dialog, which);
	}
}
