/*
 * Forwards the object passed to a, cast to Bitmap, to the bound MyQrCodeActivity's showQrCode; a
 * non-Bitmap argument that is not null throws ClassCastException.
 */
package cn.talnerex.moment.activity.friend;

import android.graphics.Bitmap;

final class MyQrCodeBitmapConsumer implements f.c.b_2 {
	private final MyQrCodeActivity activity;

	private MyQrCodeBitmapConsumer(MyQrCodeActivity activity) {
		this.activity = activity;
	}

	public static f.c.b_2 create(MyQrCodeActivity activity) {
		return new MyQrCodeBitmapConsumer(activity);
	}

	@Override
	public void a(Object obj) {
		activity.showQrCode((Bitmap)obj);
	}
}
