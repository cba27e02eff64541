/*
 * On each a call, after super.a, enables the right action only while NewFriendActivity's adapter
 * has items.
 */
package cn.talnerex.moment.activity.friend;

import android.support.v7.widget.eb;

class NewFriendRightActionUpdater extends eb {
	final NewFriendActivity activity;

	NewFriendRightActionUpdater(NewFriendActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a() {
		super.a();
		activity.mActionBar.getRightActionView().setEnabled(!activity.adapter.isEmpty());
	}
}
