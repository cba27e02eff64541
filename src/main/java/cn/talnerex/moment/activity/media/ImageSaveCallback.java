/*
 * Handles the result of saving the edited image to the gallery. The save button is re-enabled in
 * every case, and a toast reports success when a URI arrives, or failure when the URI is null or
 * an error occurs.
 */
package cn.talnerex.moment.activity.media;

import android.net.Uri;
import android.view.View;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.util.EmptySubscriber;

class ImageSaveCallback extends EmptySubscriber<Uri> {

    final ImageEditorActivity editor;
    final View view;

    ImageSaveCallback(ImageEditorActivity editor, View view) {
        this.editor = editor;
        this.view = view;
    }

    @Override
    public void onNext(Uri uri) {
        view.setEnabled(true);
        ToastUtil.showToast(uri != null ?
                R.string.toast_save_to_album
                : R.string.toast_save_to_album_fail, 0);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.setEnabled(true);
        ToastUtil.showToast(R.string.toast_save_to_album_fail, 0);
    }
}
