/*
 * Passes each object given to a, as a raw List, to the bound FriendActivity's updateFriends;
 * create makes one instance per call.
 */
package cn.talnerex.moment.activity.friend;

import java.util.List;

final class FriendListConsumer implements f.c.b_2 {

	private final FriendActivity activity;

	private FriendListConsumer(FriendActivity activity) {
		this.activity = activity;
	}

	public static f.c.b_2 create(FriendActivity activity) {
		return new FriendListConsumer(activity);

	}

	@Override
	public void a(Object obj) {
		activity.updateFriends((List)obj);
	}
}
