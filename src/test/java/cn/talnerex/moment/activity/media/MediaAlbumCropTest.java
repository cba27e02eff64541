package cn.talnerex.moment.activity.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

/** The avatar camera's album: a picked picture, dragged, is cropped to what the circle shows; a picture whose file is gone is refused. */
@RunWith(RobolectricTestRunner.class)
public class MediaAlbumCropTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    @Config(application = SavedSession.IncompleteProfileApp.class)
    public void pictureFromTheAvatarAlbumIsCroppedAndOneWithoutItsFileIsRefused() throws Exception {
        MediaAlbumEditorTest.ImagesProvider store =
                Robolectric.setupContentProvider(MediaAlbumEditorTest.ImagesProvider.class, MediaStore.AUTHORITY);
        File gone = MediaAlbumEditorTest.picture("gone.png", Color.GREEN);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        store.rows.add(new Object[]{1L, picked.getPath(), "cam", "Camera"});
        store.rows.add(new Object[]{2L, gone.getPath(), "cam", "Camera"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        Activity profile = StartScreens.start(StartScreens.awaitNext(splash, createdAt).intent).get();
        profile.findViewById(R.id.avatar_view).performClick();
        Intent captureIntent = MediaAvatarTest.awaitStarted(profile);
        Activity capture = StartScreens.start(captureIntent).get();
        shadowOf(Looper.getMainLooper()).idle();
        capture.findViewById(R.id.btn_album).performClick();
        Intent albumIntent = MediaAvatarTest.awaitStarted(capture);
        Activity album = StartScreens.start(albumIntent).get();
        GridView grid = album.findViewById(R.id.grid_view);
        MediaAlbumEditorTest.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        // The file was deleted after the media store listed it.
        assertTrue(gone.delete());
        grid.performItemClick(grid, 1, 1);
        assertEquals(album.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(album).getNextStartedActivity());

        grid.performItemClick(grid, 0, 0);
        Intent cropIntent = MediaAvatarTest.awaitStarted(album);
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        Activity crop = StartScreens.start(cropIntent).get();
        MediaAlbumEditorTest.idleUntil(() -> crop.findViewById(R.id.btn_crop_ok).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        // The picture view, whose drawing cache is saved, is the hole's square: the circle's.
        ImageView image = crop.findViewById(R.id.image);
        View hole = crop.findViewById(R.id.hole_view);
        assertEquals(hole.getWidth(), image.getWidth());
        assertEquals(hole.getWidth(), image.getHeight());
        assertEquals(hole.getHeight(), image.getHeight());
        assertEquals(hole.getTop(), image.getTop());
        // Dragged right as far as it goes, it shows the picture's left square (800x800 of the
        // 1200x800, in the size it was loaded in), aspect kept.
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 300, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 300, 0));
        Matrix shownPart = new Matrix();
        image.getImageMatrix().invert(shownPart);
        RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
        shownPart.mapRect(shown);
        int h = image.getDrawable().getIntrinsicHeight();
        assertEquals(h * 3 / 2, image.getDrawable().getIntrinsicWidth());
        assertArrayEquals(new float[]{0, 0, h, h}, new float[]{shown.left, shown.top, shown.right, shown.bottom}, 1);
        crop.findViewById(R.id.btn_crop_ok).performClick();
        MediaAvatarTest.awaitFinish(crop);
        Bitmap avatar = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getData().getPath());
        assertNotNull(avatar);
        assertEquals(500, avatar.getWidth());
        assertEquals(500, avatar.getHeight());

        MediaAvatarTest.returnResult(album, cropIntent, crop);
        MediaAvatarTest.returnResult(capture, albumIntent, album);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    }
}
