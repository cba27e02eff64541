package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.core.data.result.FriendsResult;

/**
 * Holds no state, so one shared instance serves every stream. It converts a FriendsResult through
 * getFriendList.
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
		FriendsResult value = (FriendsResult) obj;
		return FriendActivity.getFriendList(value);
	}
}
