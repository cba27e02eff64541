/*
 * Dialog click handler that forwards a captured string and activity, plus the dialog and clicked
 * button index, to UserRepository.applyOption3.
 */
package cn.talnerex.moment.core;

import android.content.DialogInterface;

import cn.talnerex.moment.activity.BaseActivity;

final class StringSubmitListener implements DialogInterface.OnClickListener {
	private final String text;
	private final BaseActivity activity;

	private StringSubmitListener(String text, BaseActivity activity) {
		this.text = text;
		this.activity = activity;
	}

	/**
	 * Each call builds a new listener; its fields are final, so the captured string cannot change
	 * afterwards.
	 */
	public static DialogInterface.OnClickListener create(String text, BaseActivity activity) {
		return new StringSubmitListener(text, activity);
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		UserRepository.applyOption3(text, activity, dialog, which);
	}
}
