/*
 * On subscription, unless subscriber.c() is true, queries friend notifications from the session
 * DAO, passes the list to a and then calls a_; all of it runs on the thread calling a.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.core.SessionManager;

import java.util.List;

class NewFriendListOnSubscribe implements f.d_2<List<FriendRequestItem>> {
	final NewFriendActivity activity;

	NewFriendListOnSubscribe(NewFriendActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a(f.l<? super List<FriendRequestItem>> subscriber) {
		if(!subscriber.c()) {
			subscriber.d();
			List<FriendRequestItem> friendRequestList = SessionManager.getCore().getDaoManager().getFriendNotificationDao().queryFriendNotifications();
			subscriber.a(friendRequestList);
			subscriber.a_();
		}
	}
}
