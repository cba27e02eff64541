/*
 * Receives a loaded Bitmap and shows it in the profile activity's avatar view at once. It then
 * hands the bitmap to AvatarSaveFunc, which calls back into saveBitmapToFile, and the resulting
 * File reaches AvatarFileSubscriber.
 */
package cn.talnerex.moment.activity.account;

import android.graphics.Bitmap;

import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.util.SchedulerUtils;
import com.bumptech.glide.g.a.d_2;
import com.bumptech.glide.g.b.g_2;
import f.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AvatarBitmapTarget extends g_2<Bitmap> {
	final PersonalProfileActivity activity;

	AvatarBitmapTarget(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Bitmap bitmap, d_2<? super Bitmap> transition) {
		activity.mAvatarView.setImageBitmap(bitmap);
		// Write the bitmap to a temp file off the main thread, then show it from there
		c_2.b((Object) null)
				.d(AvatarSaveFunc.create(this, bitmap))
				.b(SchedulerUtils.getAppScheduler())
				.a(SchedulerUtils.getMainScheduler())
				.a(activity.bindUntilDestroy())
				.b(new AvatarFileSubscriber(this));
	}

	/**
	 * Writes a quality-100 JPEG into a TEMP-directory file from AppDirs. On any exception the
	 * stream is closed if it was opened, and the same File is still returned, possibly empty or
	 * partial. The s argument is not read.
	 */
	File saveBitmapToFile(Bitmap bitmap, Object s) {
		File file = AppDirs.buildFile(StorageDir.TEMP, "vatar", ".jpg");
		FileOutputStream fos= null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (Exception e) {
			if(fos!=null){
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return file;
	}
}
