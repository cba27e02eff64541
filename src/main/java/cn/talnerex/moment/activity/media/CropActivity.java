/*
 * Crop screen that takes an image either as a bitmap handed over through a static map or as a data
 * URI and shows it behind a black hole overlay. On OK it turns the view's drawing cache into a
 * file through a scale, compress and file chain. startWithBitmap keys the bitmap by the calling
 * fragment's hash code and passes that key as the _id extra; onCreate reads the entry and
 * onDestroy drops it once the screen is finishing. The OK button stays disabled until setupImage
 * has configured the image.
 */
package cn.talnerex.moment.activity.media;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.image.BitmapUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.AHoleInTheView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CropActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.hole_view)
    AHoleInTheView mHoleView;
    @BindView(R.id.btn_crop_ok)
    ImageView mBtnOk;

    /**
     * The map is static, so an entry outlives the activity instance. Only onDestroy while
     * finishing, or a failed launch in startWithBitmap, removes one.
     */
    private static final Map<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();

    public static void start(Fragment fragment, Uri uri, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CropActivity.class);
        intent.setData(uri);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startWithBitmap(Fragment fragment, Bitmap bitmap, int requestCode) {
        int hashcode = fragment.hashCode();
        cache.put(hashcode, bitmap);
        Intent intent = new Intent(fragment.getActivity(), CropActivity.class);
        intent.putExtra("_id", hashcode);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            cache.remove(hashcode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        // OK stays disabled until setupImage runs, so it cannot capture an image that has not
        // loaded yet.
        mBtnOk.setEnabled(false);
        mHoleView.setColor(0xFF000000);
        Intent intent = getIntent();
        int hashcode = intent.getIntExtra("_id", 0);
        // The cached bitmap stays for a screen recreated after a configuration change; onDestroy
        // removes it once the crop finishes. With no entry, the image loads from the intent's
        // data URI.
        Bitmap bitmap = cache.get(hashcode);
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
            // A cached bitmap is already in memory, so setup happens at once. The URI path instead
            // hands the load to a CropImageTarget built with this activity.
            setupImage();
        } else {
          Glide.with(this).load(getIntent().getData())
              .crossFade().into(new CropImageTarget(this, mImageView));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            cache.remove(getIntent().getIntExtra("_id", 0));
        }
    }

    /**
     * set up image after it has loaded
     */
    void setupImage() {
        h.a.a.a.d_2 attacher = new h.a.a.a.d_2(mImageView);
        attacher.a(ImageView.ScaleType.CENTER_CROP);
        attacher.j();
        float imageInitScale = attacher.g();
        if (attacher.f() < imageInitScale) {
            attacher.c(imageInitScale);
        }
      attacher.b(imageInitScale);
        mBtnOk.setEnabled(true);
    }

    @OnClick(R.id.btn_crop_ok)
    public void onOk() {
        // The button is disabled first so repeated taps cannot start a second chain. When the
        // drawing cache is null, nothing runs and the button remains disabled.
        mBtnOk.setEnabled(false);
        Bitmap bitmap = mImageView.getDrawingCache();
        if (bitmap != null) {
          // The drawn bitmap passes through CropScaleFunction, CropCompressFunction and
          // CropFileFunction. bindUntilDestroy ties the chain to this activity's lifetime, the app
          // and main schedulers are applied, and CropFileCallback receives the outcome.
          f.c_2.b(bitmap).d(CropScaleFunction.getInstance())
              .c(CropCompressFunction.getInstance())
              .b(CropFileFunction.getInstance())
              .a(bindUntilDestroy()).b(SchedulerUtils.getAppScheduler())
              .a(SchedulerUtils.getMainScheduler()).b(new CropFileCallback(this));
        }
    }

    static Bitmap scaleBitmap(Bitmap bitmap) {
        // The output is always 500 x 500 without filtering, whatever the source shape, so a 1080 x
        // 1440 capture is squeezed to 500 x 500.
        Bitmap rescaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, false);
        return rescaledBitmap;
    }

    static f.c_2 compressBitmap(Bitmap bitmap) {
      // The bitmap is encoded as JPEG at quality 100, the highest setting.
      return BitmapUtils.compressBitmapObservable(bitmap, Bitmap.CompressFormat.JPEG, 100, true);
    }

    static Boolean fileExists(File file) {
        // This checks only that the reference is non-null; it never looks at the file system.
        return file != null;
    }

    @OnClick(R.id.btn_crop_cancel)
    public void onCancel() {
        // The screen finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

}
