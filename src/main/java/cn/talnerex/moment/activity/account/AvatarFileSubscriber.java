/*
 * Final step of the avatar save chain: it records the written file on the activity, refreshes the
 * submit button state, and reloads the avatar view from the file's Uri.
 */
package cn.talnerex.moment.activity.account;

import android.net.Uri;

import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.util.EmptySubscriber;
import com.bumptech.glide.h_2;

import java.io.File;

class AvatarFileSubscriber extends EmptySubscriber<File> {
    final AvatarBitmapTarget target;

    AvatarFileSubscriber(AvatarBitmapTarget target) {
        this.target = target;
    }

    @Override
    public void onNext(File file) {
        super.onNext(file);
        target.activity.avatarFile = file;
        target.activity.updateSubmitButton();
        Avatar.load(h_2.a(target.activity), Uri.fromFile(file), target.activity.mAvatarView);
    }
}
