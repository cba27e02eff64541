/*
 * Forwards the object passed to a, cast to Bitmap, to the bound AddFriendActivity's showQrCode; an
 * argument that is neither null nor a Bitmap throws ClassCastException.
 */
package cn.talnerex.moment.activity.friend;

import android.graphics.Bitmap;

final class AddFriendBitmapConsumer implements f.c.b_2 {
	private final AddFriendActivity activity;

	private AddFriendBitmapConsumer(AddFriendActivity activity) {
		this.activity = activity;
	}

	public static f.c.b_2 create(AddFriendActivity activity) {
		return new AddFriendBitmapConsumer(activity);
	}

	@Override
	public void a(Object obj) {
		activity.showQrCode((Bitmap)obj);
	}
}
