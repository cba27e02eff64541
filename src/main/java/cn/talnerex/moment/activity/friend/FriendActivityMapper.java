package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.core.component.DatabaseComponent;

/**
 * Holds no state, so one shared instance serves every stream. It converts a DatabaseComponent
 * through getFriendList.
 */
final class FriendActivityMapper implements f.c.f_2 {
	private static final FriendActivityMapper INSTANCE = new FriendActivityMapper();

	private FriendActivityMapper() {
	}

	public static f.c.f_2 get() {
		return INSTANCE;
	}

	@Override
	public Object a(Object obj) {
		DatabaseComponent value = (DatabaseComponent) obj;
		return FriendActivity.getFriendList(value);
	}
}
