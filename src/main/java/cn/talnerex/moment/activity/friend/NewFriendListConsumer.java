/*
 * Casts each object given to a to List<FriendRequestItem> for showList; the cast is unchecked, so
 * wrong element types fail only where items are read.
 */
package cn.talnerex.moment.activity.friend;

import java.util.List;

final class NewFriendListConsumer implements f.c.b_2 {
	private final NewFriendActivity activity;

	private NewFriendListConsumer(NewFriendActivity activity) {
		this.activity = activity;
	}

	public static f.c.b_2 create(NewFriendActivity activity) {
		return new NewFriendListConsumer(activity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void a(Object obj) {
		activity.showList((List<FriendRequestItem>)obj);
	}
}
