/*
 * Forwards focus changes to RegisterActivity.updateClearNumberVisibility with the view and a flag
 * that is true on gaining focus and false on losing it.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class RegisterSecondFocusListener implements View.OnFocusChangeListener {

	private final RegisterActivity activity;

	private RegisterSecondFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public static View.OnFocusChangeListener create(RegisterActivity activity) {
		return new RegisterSecondFocusListener(activity);
	}

	@Override
	public void onFocusChange(View view, boolean b) {
		activity.updateClearNumberVisibility(view, b);
	}
}
