/*
 * Holds a NewFriendInfo and a user id and, for each object given to a, calls the static
 * MyQrCodeActivity.createQrBitmap with them plus that object cast to NewFriendInfo.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.model.NewFriendInfo;

final class MyQrCodeMapper implements f.c.f_2 {
	private final NewFriendInfo user;
	private final int userId;

	private MyQrCodeMapper(NewFriendInfo user, int userId) {
		this.user = user;
		this.userId = userId;
	}

	public static f.c.f_2 create(NewFriendInfo user, int userId) {
		return new MyQrCodeMapper(user, userId);
	}

	@Override
	public Object a(Object obj) {
		return MyQrCodeActivity.createQrBitmap(user, userId, (NewFriendInfo) obj);
	}
}
