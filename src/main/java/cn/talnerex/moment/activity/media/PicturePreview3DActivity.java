/*
 * Preview screen for a captured file. The launching fragment hands over a bitmap in memory along
 * with a file URI. The file is decoded by a VideoDecoder and shown in the 3D picture view, and a
 * blurred thumbnail of the bitmap backs an optional text field. Save asks for storage permission
 * and copies the file to the public Movies folder. OK compresses the bitmap to JPEG and passes the
 * text, file and image to MomentManager.prepareUpload. Back or cancel deletes the file. The
 * handover map is keyed by the fragment's hash code, carried in the "_id" extra.
 */
package cn.talnerex.moment.activity.media;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.util.KeyboardUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.io.FileCopier;
import cn.talnerex.moment.video.VideoDecoder;
import cn.talnerex.moment.image.BitmapUtils;
import cn.talnerex.moment.view.BaseDialog;
import cn.talnerex.moment.widget.GazeLayout;
import cn.talnerex.moment.widget.Picture3DView;

import java.io.File;
import java.io.IOException;

public class PicturePreview3DActivity extends BaseActivity {
    /**
     * URI of the previewed file; save, done and back each build a File from its path.
     */
    private Uri imageUri;
    /**
     * Handover bitmap; it is the source of the blurred thumbnail and of the JPEG that done writes.
     */
    private Bitmap bitmap;

    @BindView(R.id.picture_3d) Picture3DView mPicture3DView;
    @BindView(R.id.thumbnail) ImageView mThumbnailView;
    @BindView(R.id.btn_text) ImageView mBtnText;
    @BindView(R.id.et_editor_edit) EditText mEditText;
    @BindView(R.id.gaze_layout) GazeLayout mGazeLayout;
    @BindView(R.id.bottom_bar) FrameLayout mBottomBar;

    /**
     * Same handover as the image editor uses, but kept in this class's own map; the entry is
     * removed if the activity cannot be started.
     */
    public static void launch(Fragment fragment, Uri imageUri, Bitmap bitmap, int requestCode) {
        int id = fragment.hashCode();
        pendingBitmaps.put(id, bitmap);
        Intent intent = new Intent(fragment.getActivity(), PicturePreview3DActivity.class);
        intent.setData(imageUri);
        intent.putExtra("_id", id);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            pendingBitmaps.remove(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview_3d);
        ButterKnife.bind(this);

        setupPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            pendingBitmaps.remove(getIntent().getIntExtra("_id", 0));
        }
    }

    private void setupPreview() {
        Intent intent = getIntent();
        imageUri = intent.getData();
        int id = intent.getIntExtra("_id", 0);
        // Requires a bitmap handed over through launch, since it is dereferenced below. It stays
        // in the map for a screen recreated after a configuration change; onDestroy removes it
        // once the preview finishes.
        bitmap = pendingBitmaps.get(id);

        // The decoder is built from the URI's file path and set as the 3D view's viewer.
        VideoDecoder decoder = new VideoDecoder(imageUri.getPath(), 1);

        mPicture3DView.setViewer(decoder);

        // The thumbnail is 45% of the bitmap in each dimension, truncated to int. For example,
        // 1080x1920 gives 486x864.
        int thumbnailWidth = (int) (0.45f * bitmap.getWidth());
        int thumbnailHeight = (int) (0.45f * bitmap.getHeight());
        Bitmap thumbnail = BitmapUtils.scaleBitmap(bitmap,
                thumbnailWidth, thumbnailHeight,
                Bitmap.Config.ARGB_8888, true);
        // The blur writes back into the same thumbnail bitmap it reads from.
        BitmapUtils.blurBitmap(this, thumbnail, thumbnail, 20.0f);
        mThumbnailView.setImageBitmap(thumbnail);

        // These rects are allocated once and reused by every layout-change callback.
        final Rect bounds = new Rect();
        final Rect viewBounds = new Rect();
        final View rootView = getWindow().getDecorView();
        mGazeLayout.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(bounds, rootView, viewBounds, view, left, top, right, bottom,
                        oldLeft, oldTop, oldRight, oldBottom));
    }

    // Leaves text editing once the bottom bar reaches the bottom of the window, i.e. the keyboard is gone
    final void onLayoutChanged(Rect bounds, View rootView, Rect viewBounds,
                               View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (mBtnText.isActivated()) {
            mBottomBar.getGlobalVisibleRect(bounds);
            rootView.getGlobalVisibleRect(viewBounds);
            // Equal bottoms, for example both 1920, mean nothing is pushing the bar up. Toggling
            // then deactivates the text button, so later layout passes skip this check.
            if(bounds.bottom == viewBounds.bottom) toggleEditText();
        }
    }

    @OnClick(R.id.btn_cancel)
    @Override
    public void onBackPressed() {
        // Default back handling runs first; after that, the previewed file is deleted if it exists
        // as a regular file. A null URI skips the deletion.
        super.onBackPressed();

        if (imageUri != null) {
            File imageFile = new File(imageUri.getPath());
            if (imageFile.exists() && imageFile.isFile()) {
                imageFile.delete();
            }
        }
    }

    @OnClick(R.id.btn_save)
    void save() {
        File movieFile = new File(imageUri.getPath());
        // The permission result decides the copy: granted runs copyToMovies, denied yields false,
        // and either way showSaveResult reports the outcome.
        com.tbruyelle.rxpermissions.RxPermissions.a(this)
                .b(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .c(granted -> exportVideoIfSelected(movieFile, granted))
                .b(PicturePreview3DActivity::showSaveResult);
    }

    /**
     * Returns a one-value stream with the copy result. With permission, the copy chain is given
     * the app and main schedulers; without it, false is emitted directly.
     */
    static f.c_2<Boolean> exportVideoIfSelected(File movieFile, Boolean exportVideo) {
        return exportVideo
                ? f.c_2.b(movieFile)
                .d(PicturePreview3DActivity::copyToMovies)
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                : f.c_2.b(false);
    }

    /**
     * The target is "M-" plus AppDirs.nowTimestamp() plus ".mp4" in the public Movies directory;
     * an IOException is printed and reported as false.
     */
    static Boolean copyToMovies(File movieFile) {
        try {
            File moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            File moviesFile = new File(moviesDirectory,
                    "M-" + AppDirs.nowTimestamp() + ".mp4");
            return FileCopier.copy(movieFile, moviesFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    static void showSaveResult(Boolean success) {
        // True shows the saved message, and false shows the failure message.
        ToastUtil.showToast(success ? R.string.toast_save_to_album : R.string.toast_save_to_album_fail);
    }

    @OnClick({R.id.btn_text, R.id.thumbnail})
    void toggleEditText() {
        View view = mBtnText;
        view.setActivated(!view.isActivated());
        // Unlike the image editor, an inactive empty field becomes INVISIBLE rather than GONE, so
        // it keeps its layout space.
        mEditText.setVisibility(view.isActivated() || mEditText.length() > 0
                ? View.VISIBLE : View.INVISIBLE);
        mEditText.setEnabled(view.isActivated());
        // The blurred thumbnail is shown only while editing, and the keyboard is shown with it.
        if (mBtnText.isActivated()) {
            mThumbnailView.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(this, mEditText, 0L);
        } else mThumbnailView.setVisibility(View.GONE);
    }

    @OnEditorAction(R.id.et_editor_edit)
    boolean onEditorAction(int actionId) {
        // Only the Done action leaves edit mode; returning false leaves other actions to the
        // default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        toggleEditText();
        return true;
    }


    @OnClick(R.id.btn_ok)
    void done(View view) {
        // The button is disabled and a non-cancelable dialog is shown before the work starts; both
        // are passed to PreviewSaveCallback.
        view.setEnabled(false);
        BaseDialog dialog = new BaseDialog(this);
        dialog.setCancelable(false);
        dialog.show();
        final File videoFile = new File(imageUri.getPath());
        // Newlines are removed and the ends trimmed, so " Hi\nthere " becomes "Hithere", which is
        // passed to prepareUpload as the name.
        String text = mEditText.getText().toString().replace("\n", "").trim();

        // The bitmap is compressed to JPEG at quality 90, and the written file becomes the preview
        // image for exportFile. The chain is bound to this activity's lifecycle.
        BitmapUtils.compressBitmapObservable(
                bitmap,
                Bitmap.CompressFormat.JPEG, 90, true)
                .c(imageFile -> exportFile(text, videoFile, imageFile))
                .a(bindToLifecycle())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new PreviewSaveCallback(this, dialog, view));
    }

    /**
     * Forwards the text, video file and preview image to MomentManager.prepareUpload, with null as
     * the fourth argument.
     */
    static f.c_2<cn.talnerex.moment.core.MediaFiles> exportFile(String videoName,
                                     File videoFile, File previewImageFile) {
        return MomentManager.prepareUpload(videoName, videoFile, previewImageFile, null);
    }

    // Bitmaps handed over by the launching fragment, keyed by the fragment's hash code
    private static final SparseArray<Bitmap> pendingBitmaps = new SparseArray<>();

}
