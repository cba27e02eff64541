/*
 * Image editor screen that works on a bitmap handed over in memory by a launching fragment, or on
 * an image loaded from the intent's URI. The user can page between filtered versions, paint a
 * mosaic, toggle a text field, save to the gallery, or return the edited image as a result.
 * launchWithBitmap stores the bitmap in a static map under the fragment's hash code and sends that
 * key as the "_id" extra. onCreate looks the key up; if nothing is found, it disables the controls
 * and starts an asynchronous load into an ImageEditorBitmapTarget. Save and done both read the
 * edited bitmap back from the mosaic layer.
 */
package cn.talnerex.moment.activity.media;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.util.KeyboardUtils;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.drawable.ImageScaleType;
import cn.talnerex.moment.drawable.PaddedDrawable;
import cn.talnerex.moment.drawable.ScaleTypeDrawable;
import cn.talnerex.moment.video.effect.filter.BlurFilter;
import cn.talnerex.moment.video.effect.filter.SaturationFilter;
import cn.talnerex.moment.video.effect.filter.GrayscaleFilter;
import cn.talnerex.moment.video.effect.filter.ImageFilter;
import cn.talnerex.moment.video.effect.filter.RotateFilter;
import cn.talnerex.moment.video.effect.filter.VignetteFilter;
import cn.talnerex.moment.image.BitmapUtils;
import cn.talnerex.moment.widget.editor.MosaicLayer;

import java.util.HashMap;
import java.util.Map;

public class ImageEditorActivity extends BaseActivity {

    /**
     * Filters in page order. ImageEditorPageListener indexes this array by page position, and
     * onCreate pairs entry 0 with the unfiltered bitmap.
     */
    final ImageFilter[] filters = new ImageFilter[] {
            new ImageFilter(),
            new RotateFilter(90.0f),
            new SaturationFilter(),
            createDefaultFilter(),
            new BlurFilter(),
            new GrayscaleFilter()
    };

    /**
     * An LruCache counts each entry as size 1 by default, so a capacity of filters.length holds
     * one bitmap per filter. The keys are the filter instances themselves.
     */
    LruCache<ImageFilter, Bitmap> filterCache = new LruCache<>(filters.length);

    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.btn_ok) View mBtnOk;
    @BindView(R.id.mosaic_layer) MosaicLayer mMosaicLayer;
    @BindView(R.id.btn_mosaic) View mBtnMosaic;
    @BindView(R.id.btn_text) ImageView mBtnText;
    @BindView(R.id.btn_save) ImageView mBtnSave;
    @BindView(R.id.et_editor_edit) EditText mEditText;

    // Bitmaps handed over by the launching fragment, keyed by the fragment's hash code
    private static final Map<Integer, Bitmap> pendingBitmaps = new HashMap<>();
    /**
     * Source bitmap being edited. onCreate sets it from the handover map when an entry exists, and
     * setupEditor gives it to the mosaic layer.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        ButterKnife.bind(ImageEditorActivity.this);

        Intent intent = getIntent();
        // get rather than remove, so a screen recreated after a configuration change finds the
        // bitmap again; onDestroy drops it once the editor finishes. A missing "_id" extra reads
        // as 0.
        bitmap = pendingBitmaps.get(intent.getIntExtra("_id", 0));

        if (bitmap != null) {
            // Seeding the cache under filters[0] lets page 0 restore the original bitmap when it
            // is selected again.
            filterCache.put(filters[0], bitmap);
            setupEditor();
        } else {
            // With no bitmap yet, all four action buttons stay disabled; setupEditor re-enables
            // them.
            mBtnMosaic.setEnabled(false);
            mBtnText.setEnabled(false);
            mBtnOk.setEnabled(false);
            mBtnSave.setEnabled(false);

            // The screen size goes to the load target together with a center-cropped bitmap
            // request for the intent's URI.
            int width = ResourceUtils.getScreenWidth();
            int height = ResourceUtils.getScreenHeight();
            com.bumptech.glide.h_2.a(this)
                    .load(intent.getData())
                    .asBitmap()
                    .centerCrop()
                    .into(new ImageEditorBitmapTarget(this, width, height));
        }
    }

    /**
     * Resets the controls to idle: mosaic and text are off and the buttons are enabled. It then
     * hands the bitmap field to the mosaic layer, so that field must be set before this runs.
     */
    final void setupEditor() {
        mMosaicLayer.setEnabled(false);
        mBtnMosaic.setEnabled(true);
        mBtnMosaic.setActivated(false);
        mBtnText.setEnabled(true);
        mBtnText.setActivated(false);
        mBtnOk.setEnabled(true);
        mBtnSave.setEnabled(true);

        mMosaicLayer.setBitmap(bitmap);
        mViewPager.setAdapter(new ImageEditorPagerAdapter(this));
        // The transformer runs on every scroll step; applyPageOffset does the work.
        mViewPager.setPageTransformer(true, this::applyPageOffset);
        mViewPager.addOnPageChangeListener(new ImageEditorPageListener(this));
    }

    // Pins the page to the viewport while it scrolls and clips its drawable by the scrolled distance
    void applyPageOffset(View page, float positionOffset) {
        // Every page must be an ImageView holding a PaddedDrawable, as toCenterCropDrawable
        // builds; any other page fails these casts.
        PaddedDrawable padded = (PaddedDrawable) ((ImageView) page).getDrawable();
        // Offsets of -1, 0 and 1 mean the page sits exactly at or one page from the viewport, so
        // translation and padding are reset.
        if (positionOffset != -1 && positionOffset != 0 && positionOffset != 1) {
            // dx is how far the pager has scrolled past this page's left edge; for example,
            // scrollX 1200 and page left 1080 give dx 120. Translating by dx holds the page still
            // over the viewport.
            int dx = mViewPager.getScrollX() - page.getLeft();
            page.setTranslationX(dx);
            // A page left of center (negative offset, positive dx such as 120) gets 120 of right
            // padding; a page to the right gets left padding of |dx| instead.
            if (positionOffset < 0) {
                padded.setPadding(0, 0, Math.abs(dx), 0);
            } else {
                padded.setPadding(Math.abs(dx), 0, 0, 0);
            }
        } else {
            page.setTranslationX(0);
            padded.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter cache is emptied on every destroy, including recreation after a configuration
        // change.
        filterCache.evictAll();
        if (isFinishing()) {
            pendingBitmaps.remove(getIntent().getIntExtra("_id", 0));
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancel() {
        finish();
    }

    @OnClick(R.id.btn_mosaic)
    void mosaicEnable(View view) {
        // Mosaic and text editing exclude each other: turning mosaic on disables the text button,
        // and toggleEditText does the reverse.
        view.setActivated(!view.isActivated());
        mMosaicLayer.setEnabled(view.isActivated());
        mBtnText.setEnabled(!view.isActivated());
    }

    @OnClick(R.id.btn_text)
    void toggleEditText() {
        View view = mBtnText;
        view.setActivated(!view.isActivated());
        // Once editing ends, the field stays visible if it holds text; it is hidden only when it
        // is both inactive and empty.
        mEditText.setVisibility(view.isActivated() || mEditText.length() > 0 ? View.VISIBLE : View.GONE);
        mEditText.setEnabled(view.isActivated());
        mBtnMosaic.setEnabled(!view.isActivated());
        if (mBtnText.isActivated()) KeyboardUtils.showKeyboard(this, mEditText, 0L);
    }

    @OnEditorAction(R.id.et_editor_edit)
    boolean onEditorAction(int actionId) {
        // Only the Done action leaves edit mode; returning false for other actions leaves them to
        // the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        toggleEditText();
        return true;
    }

    @OnClick(R.id.btn_save)
    public void save(final View view) {
        // The mosaic layer and the button are disabled while saving. ImageSaveCallback re-enables
        // only the button, so the mosaic layer stays off afterwards.
        mMosaicLayer.setEnabled(false);
        view.setEnabled(false);
        // The gallery write is bound to this activity's lifecycle and given the app and main
        // schedulers before ImageSaveCallback subscribes.
        BitmapUtils.saveToGallery(this, mMosaicLayer.getEditedBitmap())
                .a(bindToLifecycle())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new ImageSaveCallback(this, view));
    }

    @OnClick(R.id.btn_ok)
    public void onDone(final View view) {
        mMosaicLayer.setEnabled(false);
        view.setEnabled(false);
        // The edited bitmap is compressed to JPEG at quality 90, and ImageDoneCallback either
        // returns the file to the caller or re-enables the button.
        BitmapUtils.compressBitmapObservable(
                mMosaicLayer.getEditedBitmap(),
                Bitmap.CompressFormat.JPEG,
                90, false)
                .a(bindToLifecycle())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new ImageDoneCallback(this, view));
    }

    /**
     * Wraps the bitmap in a center-cropping drawable inside a PaddedDrawable, the type that
     * applyPageOffset expects on each page.
     */
    static Drawable toCenterCropDrawable(Resources res, Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(res, bitmap);
        ScaleTypeDrawable scaleTypeDrawable = new ScaleTypeDrawable(bitmapDrawable, ImageScaleType.CENTER_CROP);
        return new PaddedDrawable(scaleTypeDrawable);
    }

    /**
     * Same wrapping as above, for a drawable that already exists.
     */
    static Drawable toCenterCropDrawable(Drawable drawable) {
        ScaleTypeDrawable scaleTypeDrawable = new ScaleTypeDrawable(drawable, ImageScaleType.CENTER_CROP);
        return new PaddedDrawable(scaleTypeDrawable);
    }

    /**
     * Builds the VignetteFilter that fills the fourth slot of filters, with its center point at
     * (0.5, 0.5) and a zero color array.
     */
    private static ImageFilter createDefaultFilter() {
        PointF center = new PointF();
        center.x = 0.5f;
        center.y = 0.5f;
        return new VignetteFilter(center, new float[] {0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
    }

    public static void launchWithBitmap(Fragment fragment, Bitmap bitmap, int requestCode) {
        // The fragment's hash code is the key, so a second launch from the same fragment replaces
        // the first entry.
        int id = fragment.hashCode();
        pendingBitmaps.put(id, bitmap);
        Intent intent = new Intent(fragment.getActivity(), ImageEditorActivity.class);
        intent.putExtra("_id", id);
        // If the start fails, the entry is removed at once, because no editor will run to clear
        // it.
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            pendingBitmaps.remove(id);
        }
    }

    /**
     * No "_id" extra is sent here, so onCreate looks up key 0 and loads the URI unless a bitmap is
     * stored under 0.
     */
    public static void launchWithUri(Fragment fragment, Uri uri, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ImageEditorActivity.class);
        intent.setData(uri);
        fragment.startActivityForResult(intent, requestCode);
    }
}
