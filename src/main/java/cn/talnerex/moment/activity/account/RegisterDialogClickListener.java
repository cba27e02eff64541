/*
 * Passes a dialog button press to RegisterActivity.onNumberConfirmed, along with the dialog and
 * the int identifying the button or item pressed. create() binds it to one activity.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class RegisterDialogClickListener implements DialogInterface.OnClickListener {

	private final RegisterActivity activity;

	private RegisterDialogClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(RegisterActivity activity) {
		return new RegisterDialogClickListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.onNumberConfirmed(dialogInterface, i);
	}
}
