/*
 * Handles the outcome of an avatar upload for PersonalPageActivity. On success it calls
 * Avatar.evict for avatarId and posts a profile_update event on the app event bus. On a failed
 * result or an error, it shows the upload-error snackbar and refreshes the avatar view.
 */
package cn.talnerex.moment.activity.account;

import android.support.design.widget.Snackbar;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.util.EmptySubscriber;

import java.io.File;

class PersonalPageUpdateSubscriber extends EmptySubscriber<ApiResult> {
    final PersonalPageActivity activity;
    /**
     * Identifies which avatar entry Avatar.evict receives after a successful upload.
     */
    final int avatarId;

    PersonalPageUpdateSubscriber(PersonalPageActivity activity, int avatarId) {
        this.activity = activity;
        this.avatarId = avatarId;
    }

    @Override
    public void onNext(ApiResult response) {
        // A non-success result still falls through to the file cleanup below. onError skips the
        // cleanup because it has no response to read a file from.
        if (response.isSuccess()) {
            Avatar.evict(avatarId);
            MomentApplication.getComponent().getEventBus().post("profile_update");
        } else {
            Snackbar.make(activity.mTitleBar, R.string.msg_error_upload, Snackbar.LENGTH_SHORT).show();
            activity.refreshAvatar();
        }
        // The uploaded file is temporary and removed either way
        final File file = response.getFile();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Snackbar.make(activity.mTitleBar, R.string.msg_error_upload, Snackbar.LENGTH_SHORT).show();
        activity.refreshAvatar();
    }
}
