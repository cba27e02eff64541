/*
 * create builds a new listener per call for one NewFriendActivity; onClick passes the clicked view
 * to onRightActionClick with no debouncing.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

/**
 * Sends clicks to NewFriendActivity.onRightActionClick.
 */
final class NewFriendClickListener implements View.OnClickListener {
	private final NewFriendActivity activity;

	private NewFriendClickListener(NewFriendActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(NewFriendActivity activity) {
		return new NewFriendClickListener(activity);
	}

	public void onClick(View v) {
		activity.onRightActionClick(v);
	}
}
