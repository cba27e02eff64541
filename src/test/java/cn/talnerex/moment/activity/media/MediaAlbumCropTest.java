package cn.talnerex.moment.activity.media;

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
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The avatar camera's album: a picked picture is cropped into the avatar; a picture whose file is gone is refused. */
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
        store.rows.add(new Object[]{1L, MediaAlbumEditorTest.picture("c.png", Color.RED).getPath(), "cam", "Camera"});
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
        crop.findViewById(R.id.btn_crop_ok).performClick();
        MediaAvatarTest.awaitFinish(crop);
        Bitmap avatar = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getData().getPath());
        assertNotNull(avatar);
        assertEquals(500, avatar.getWidth());

        MediaAvatarTest.returnResult(album, cropIntent, crop);
        MediaAvatarTest.returnResult(capture, albumIntent, album);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    }
}
