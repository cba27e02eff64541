/*
 * Captures an AddFriendActivity, a NewFriendInfo and a user id at creation, then for each object
 * passed to a calls the activity's createQrBitmap with those two values plus that object cast to
 * NewFriendInfo.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.model.NewFriendInfo;

final class AddFriendMapper implements f.c.f_2 {
	private final AddFriendActivity activity;
	private final NewFriendInfo user;
	private final int userId;

	private AddFriendMapper(AddFriendActivity activity, NewFriendInfo user, int userId) {
		this.activity = activity;
		this.user = user;
		this.userId = userId;
	}

	public static f.c.f_2 create(AddFriendActivity activity, NewFriendInfo user, int userId) {
		return new AddFriendMapper(activity, user, userId);
	}

	@Override
	public Object a(Object obj) {
		return activity.createQrBitmap(user, userId, (NewFriendInfo)obj);
	}
}
