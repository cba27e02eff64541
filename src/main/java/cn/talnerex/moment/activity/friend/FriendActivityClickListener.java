/*
 * create builds a new listener per call for one FriendActivity; onClick hands the clicked view
 * straight through with no debouncing, so each quick repeat tap reaches onAddClick.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

/**
 * Sends clicks to FriendActivity's onAddClick.
 */
final class FriendActivityClickListener implements View.OnClickListener {
	private final FriendActivity activity;

	private FriendActivityClickListener(FriendActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(FriendActivity activity) {
		return new FriendActivityClickListener(activity);
	}

	public void onClick(View v) {
		activity.onAddClick(v);
	}
}
