/*
 * Dialog click handler that forwards a captured string and activity, plus the dialog and clicked
 * button index, to UserRepository.applyOption1.
 */
package cn.talnerex.moment.core;

import android.content.DialogInterface;

import cn.talnerex.moment.activity.BaseActivity;

final class StringActionListener implements DialogInterface.OnClickListener {
	private final String text;
	private final BaseActivity activity;

	private StringActionListener(String text, BaseActivity activity) {
		this.text = text;
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(String text, BaseActivity activity) {
		return new StringActionListener(text, activity);
	}

	/**
	 * The which argument is passed through unchanged, so applyOption1 decides what each button
	 * means.
	 */
	@Override public void onClick(DialogInterface dialog, int which) {
		UserRepository.applyOption1(text, activity, dialog, which);
	}
}
