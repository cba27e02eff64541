/*
 * Builds ContentValues with read_state 1 and calls update on the object from the DAO's n() for
 * table friend_notification with null selection and arguments, so no row is filtered out.
 */
package cn.talnerex.moment.activity.friend;

import android.content.ContentValues;

import cn.talnerex.moment.core.SessionManager;

/**
 * Marks friend notifications as read when subscribed, then completes.
 */
class NewFriendMarkReadOnSubscribe implements f.d_2<Void> {
	final NewFriendActivity activity;

	NewFriendMarkReadOnSubscribe(NewFriendActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a(f.l<? super Void> subscriber) {
		if(!subscriber.c()) {
			ContentValues values = new ContentValues();
			values.put("read_state", Integer.valueOf(1));
			SessionManager.getCore().getDaoManager().getFriendNotificationDao().n()
					.update("friend_notification", values, null, null);
			// Void stream: no value is passed to a before a_.
			subscriber.a_();
		}
	}
}
