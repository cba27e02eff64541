/*
 * Dialog click handler that forwards a captured string and activity, plus the dialog and clicked
 * button index, to UserRepository.applyOption0.
 */
package cn.talnerex.moment.core;

import android.content.DialogInterface;

import cn.talnerex.moment.activity.BaseActivity;

final class StringClickListener implements DialogInterface.OnClickListener {
	private final String text;
	private final BaseActivity activity;

	private StringClickListener(String text, BaseActivity activity) {
		this.text = text;
		this.activity = activity;
	}

	/**
	 * Each call returns a fresh listener that holds the string and activity for as long as the
	 * dialog keeps it.
	 */
	public static DialogInterface.OnClickListener create(String text, BaseActivity activity) {
		return new StringClickListener(text, activity);
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		UserRepository.applyOption0(text, activity, dialog, which);
	}
}
