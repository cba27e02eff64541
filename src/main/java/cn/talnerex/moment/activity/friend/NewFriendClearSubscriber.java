/*
 * On a result, empties NewFriendActivity's adapter and stores key_clear_new_friend as true in the
 * session preferences; the Boolean value is not checked, so false clears too.
 */
package cn.talnerex.moment.activity.friend;

import android.content.SharedPreferences;

import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.util.EmptySubscriber;

class NewFriendClearSubscriber extends EmptySubscriber<Boolean> {
	final NewFriendActivity activity;

	NewFriendClearSubscriber(NewFriendActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a(Boolean result) {
		activity.adapter.clear();
		SharedPreferences.Editor editor = SessionManager.getCore().getPreferences().edit();
		editor.putBoolean("key_clear_new_friend", true);
		editor.apply();
	}
}
