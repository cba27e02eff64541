/*
 * Handles the results of saving a crop. A File result goes back to the caller as a file Uri with
 * RESULT_OK, and the activity finishes. Both a_ and the Throwable path free the image view's
 * drawing cache and re-enable the OK button.
 */
package cn.talnerex.moment.activity.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.talnerex.moment.util.EmptySubscriber;

class CropFileCallback extends EmptySubscriber<File> {
    final CropActivity activity;

    CropFileCallback(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(File file) {
        Intent data = new Intent();
        // Uri.fromFile gives a file-scheme Uri for the path, which the caller reads from the
        // result Intent's data.
        data.setData(Uri.fromFile(file));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void a_() {
        activity.mImageView.destroyDrawingCache();
        activity.mBtnOk.setEnabled(true);
    }

    @Override
    public void a(Throwable e) {
        // The base handling runs first; cache release and button re-enable follow, as in a_.
        super.a(e);
        activity.mImageView.destroyDrawingCache();
        activity.mBtnOk.setEnabled(true);
    }
}
