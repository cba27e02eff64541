/*
 * Subscriber for the bitmap taken from a finished take. A bitmap opens the 3D picture preview for
 * the recorded video file under request code 1001. A null bitmap shows the ensure_sdcard message
 * and deletes the temporary video.
 */
package cn.talnerex.moment.view.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.Snackbar;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.media.PicturePreview3DActivity;
import cn.talnerex.moment.util.EmptySubscriber;

class Camera3DPictureCallback extends EmptySubscriber<Bitmap> {

    final Camera3DFragment fragment;

    Camera3DPictureCallback(Camera3DFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        if (bitmap != null) {
            PicturePreview3DActivity.launch(fragment, Uri.fromFile(fragment.videoFile), bitmap, 1001);
        } else {
            Snackbar.make(fragment.mBtnRecord, R.string.ensure_sdcard, Snackbar.LENGTH_SHORT).show();
            fragment.deleteTempVideo();
        }
    }

    @Override
    public void onCompleted() {
        // Re-enables the record button once the stream ends, including through onError below.
        fragment.mBtnRecord.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
        // A failed stream never reaches onCompleted, so it is called here to re-enable the button,
        // then the temporary video is removed.
        super.onError(e);
        onCompleted();
        fragment.deleteTempVideo();
    }


}
