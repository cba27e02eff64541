/*
 * On a_, after super.a_, posts update_friend_notification with an empty array, the shape refresh
 * subscribers' accepts takes.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.util.EmptySubscriber;

class NewFriendUpdateSubscriber extends EmptySubscriber<Void> {
	final NewFriendActivity activity;

	NewFriendUpdateSubscriber(NewFriendActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a_() {
		super.a_();
		activity.getAppComponent().getDatabase().post("update_friend_notification", new Object[0]);
	}
}
