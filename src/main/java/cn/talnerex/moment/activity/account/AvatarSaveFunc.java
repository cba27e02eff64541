/*
 * Captures an AvatarBitmapTarget and a Bitmap so that a() can call saveBitmapToFile with them. It
 * passes its own argument through as the second parameter and returns the File.
 */
package cn.talnerex.moment.activity.account;

import android.graphics.Bitmap;

import f.c.f_2;

final class AvatarSaveFunc implements f_2 {

	private final AvatarBitmapTarget target;

	private final Bitmap bitmap;

	private AvatarSaveFunc(AvatarBitmapTarget target, Bitmap bitmap) {
		this.target = target;
		this.bitmap = bitmap;
	}

	public static f_2 create(AvatarBitmapTarget target, Bitmap bitmap) {
		return new AvatarSaveFunc(target, bitmap);
	}

	@Override
	public Object a(Object s) {
		return target.saveBitmapToFile(bitmap, s);
	}
}
