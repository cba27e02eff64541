package cn.talnerex.moment.activity.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.widget.editor.MosaicLayer;

/** A picture picked in the album from the camera screen, edited with a filter and a mosaic, saved and handed back. */
@RunWith(RobolectricTestRunner.class)
public class MediaAlbumEditorTest {

    /** The media store's images table: rows the test puts there, files on disk. */
    public static class ImagesProvider extends ContentProvider {
        static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) {
                if (args == null || args[0].equals(row[2])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = rows.size() + 1;
            rows.add(new Object[]{id, values.getAsString(MediaStore.Images.Media.DATA), "saved", "Saved"});
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File((String) rows.get((int) ContentUris.parseId(uri) - 1)[1]);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    @Config(application = SavedSession.CompleteProfileApp.class)
    public void pictureFromTheAlbumIsFilteredMosaickedSavedAndHandedBack() throws Exception {
        ImagesProvider store = Robolectric.setupContentProvider(ImagesProvider.class, MediaStore.AUTHORITY);
        store.rows.add(new Object[]{1L, picture("a.png", Color.RED).getPath(), "cam", "Camera"});
        store.rows.add(new Object[]{2L, picture("b.png", Color.BLUE).getPath(), "shots", "Screenshots"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A silent phone: the 3D camera plays no shutter beep (the host has no audio decoder).
        ((android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);

        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        Activity main = StartScreens.start(StartScreens.awaitNext(splash, createdAt).intent).get();
        CaptureActivity.startForResult(main, 0);
        Intent captureIntent = shadowOf(main).getNextStartedActivity();
        Activity capture = StartScreens.start(captureIntent).get();
        shadowOf(Looper.getMainLooper()).idle();

        capture.findViewById(R.id.btn_album).performClick();
        Intent albumIntent = MediaAvatarTest.awaitStarted(capture);
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        Activity album = StartScreens.start(albumIntent).get();
        GridView grid = album.findViewById(R.id.grid_view);
        // All images first, then one bucket per folder.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(grid, 0, 0);
        Intent editorIntent = MediaAvatarTest.awaitStarted(album);
        assertEquals(ImageEditorActivity.class.getName(), editorIntent.getComponent().getClassName());

        Activity editor = StartScreens.start(editorIntent).get();
        View ok = editor.findViewById(R.id.btn_ok);
        idleUntil(ok::isEnabled);
        ViewPager pager = editor.findViewById(R.id.view_pager);
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        MosaicLayer mosaic = editor.findViewById(R.id.mosaic_layer);
        editor.findViewById(R.id.btn_mosaic).performClick();
        assertTrue(mosaic.isEnabled());
        long t = SystemClock.uptimeMillis();
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 200, 0));
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 200, 0));

        shadowOf(Looper.getMainLooper()).idle();
        View save = editor.findViewById(R.id.btn_save);
        save.performClick();
        assertTrue(!save.isEnabled());
        idleUntil(save::isEnabled);
        assertEquals(editor.getString(R.string.toast_save_to_album), ShadowToast.getTextOfLatestToast());
        assertEquals(3, store.rows.size());
        assertNotNull(BitmapFactory.decodeFile((String) store.rows.get(2)[1]));

        ok.performClick();
        MediaAvatarTest.awaitFinish(editor);
        Bitmap edited = BitmapFactory.decodeFile(shadowOf(editor).getResultIntent().getData().getPath());
        assertNotNull(edited);
        // The grey filter's page: the red picture comes back grey.
        int pixel = edited.getPixel(edited.getWidth() - 1, edited.getHeight() - 1);
        assertEquals(Color.red(pixel), Color.green(pixel));
        MediaAvatarTest.returnResult(album, editorIntent, editor);
        assertTrue(album.isFinishing());
        MediaAvatarTest.returnResult(capture, albumIntent, album);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    }
}
