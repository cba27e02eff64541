/*
 * Receives the file written for the edited image. A non-null file goes back to the caller as the
 * result URI with RESULT_OK, and the editor closes. A null file or an error re-enables the pressed
 * view so the user can try again.
 */
package cn.talnerex.moment.activity.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import cn.talnerex.moment.util.EmptySubscriber;

class ImageDoneCallback extends EmptySubscriber<File> {

    final ImageEditorActivity editor;
    final View view;

    ImageDoneCallback(ImageEditorActivity editor, View view) {
        this.editor = editor;
        this.view = view;
    }

    @Override
    public void onNext(File file) {
        if (file != null) {
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            editor.setResult(Activity.RESULT_OK, intent);
            editor.finish();
        } else view.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.setEnabled(true);
    }
}
