/*
 * Completes the 3D picture save flow using the dialog and save button it holds. A MediaFiles
 * result goes back to the caller under KEY_POST_BEAN, with KEY_CAPTURE_3D_PICTURE set to true and
 * RESULT_OK. The dialog is then dismissed and the activity finishes. a_ re-enables the save button
 * and dismisses the dialog, and the Throwable path runs the base handling and then a_.
 */
package cn.talnerex.moment.activity.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.view.BaseDialog;

class PreviewSaveCallback extends EmptySubscriber<MediaFiles> {
    final PicturePreview3DActivity activity;
    final BaseDialog dialog;
    final View saveButton;

    PreviewSaveCallback(PicturePreview3DActivity activity, BaseDialog dialog, View saveButton) {
        this.activity = activity;
        this.dialog = dialog;
        this.saveButton = saveButton;
    }

    @Override
    public void a(MediaFiles postBean) {
        Intent data = new Intent();
        data.putExtra("KEY_POST_BEAN", postBean);
        data.putExtra("KEY_CAPTURE_3D_PICTURE", true);
        activity.setResult(Activity.RESULT_OK, data);
        // Dismissing before finish keeps the dialog from staying attached to a finishing activity.
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void a_() {
        saveButton.setEnabled(true);
        dialog.dismiss();
    }

    @Override
    public void a(Throwable e) {
        super.a(e);
        a_();
    }
}
