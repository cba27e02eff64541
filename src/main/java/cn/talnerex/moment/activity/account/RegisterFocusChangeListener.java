/*
 * Forwards focus changes to RegisterActivity.updateClearPasswordVisibility with the view and
 * whether it has gained (true) or lost (false) focus.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class RegisterFocusChangeListener implements View.OnFocusChangeListener {

	private final RegisterActivity activity;

	private RegisterFocusChangeListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public static View.OnFocusChangeListener create(RegisterActivity activity) {
		return new RegisterFocusChangeListener(activity);
	}

	@Override
	public void onFocusChange(View view, boolean b) {
		activity.updateClearPasswordVisibility(view, b);
	}
}
