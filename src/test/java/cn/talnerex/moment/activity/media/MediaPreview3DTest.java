package cn.talnerex.moment.activity.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The multi-frame picture's preview, opened by the camera with its recording and thumbnail: edit toggle, save, and done back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreview3DTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    @Config(application = SavedSession.CompleteProfileApp.class)
    public void previewTogglesTheTextEditorSavesTheRecordingAndHandsItBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Activity capture = MediaCamera3DTest.openCamera();
        Fragment camera = capture.getFragmentManager().findFragmentById(R.id.container);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "V1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        Bitmap thumbnail = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        PicturePreview3DActivity.launch(camera, Uri.fromFile(video), thumbnail, 1001);
        Intent previewIntent = MediaAvatarTest.awaitStarted(capture);
        // Turned once (the screen is made anew): the preview still has its picture.
        Activity preview = StartScreens.start(previewIntent).recreate().get();
        assertNotNull(((android.widget.ImageView) preview.findViewById(R.id.thumbnail)).getDrawable());

        View text = preview.findViewById(R.id.btn_text);
        // (Checked before the next layout: the host shows no keyboard, and a layout with the bar
        // still at the bottom closes the editor again, as when the keyboard is dismissed.)
        text.performClick();
        assertTrue(text.isActivated());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.et_editor_edit).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.thumbnail).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        preview.findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(preview.getString(R.string.toast_save_to_album), ShadowToast.getTextOfLatestToast());
        File[] movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, movies.length);
        assertEquals(4096, movies[0].length());

        // Done: the caption, the recording and the thumbnail go back to the camera's caller.
        ((android.widget.EditText) preview.findViewById(R.id.et_editor_edit)).setText("Sea");
        preview.findViewById(R.id.btn_ok).performClick();
        MediaAvatarTest.awaitFinish(preview);
        cn.talnerex.moment.core.MediaFiles files = (cn.talnerex.moment.core.MediaFiles)
                shadowOf(preview).getResultIntent().getParcelableExtra("KEY_POST_BEAN");
        assertEquals("Sea", files.text);
        MediaAvatarTest.returnResult(capture, previewIntent, preview);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    }
}
