package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.core.database.dao.FriendNotificationDao;

/**
 * Maps a FriendNotificationDao to the result of markNotificationsRead for the bound activity.
 */
final class NewFriendNotificationMapper implements f.c.f_2 {
	private final NewFriendActivity activity;

	private NewFriendNotificationMapper(NewFriendActivity activity) {
		this.activity = activity;
	}

	public static f.c.f_2 create(NewFriendActivity activity) {
		return new NewFriendNotificationMapper(activity);
	}

	@Override
	public Object a(Object obj) {
		return activity.markNotificationsRead((FriendNotificationDao)obj);
	}
}
