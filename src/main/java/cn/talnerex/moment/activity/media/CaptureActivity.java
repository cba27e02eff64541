/*
 * Camera screen that opens either with a circular reveal grown from the view that launched it or
 * with a zoom transition. The extras set by the static starters decide its behaviour. REVEAL_ANIM
 * with START_X and START_Y selects and places the reveal. KEY_CAPTURE_AVATAR picks CameraFragment
 * over Camera3DFragment, and KEY_CAPTURE_3D_PICTURE hides the album button. With the reveal,
 * startup is handed to a CapturePreDrawListener on the container; otherwise camera permission is
 * requested at once. A picture chosen in the album comes back through onActivityResult and is
 * passed on as this screen's result.
 */
package cn.talnerex.moment.activity.media;

import android.Manifest;
import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.view.media.Camera3DFragment;
import cn.talnerex.moment.view.media.CameraFragment;
import cn.talnerex.moment.widget.TintableImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

public class CaptureActivity extends BaseActivity  {

    /**
     * setupFragment sets this field; until then it is null. dismissWithAnimation checks it to
     * choose between routing the hide through the camera fragment and starting the hide directly.
     */
    private Fragment contentFragment;

  @BindView(R.id.root_container)
  PercentFrameLayout mContainer;
  @BindView(R.id.btn_album)
  TintableImageView mBtnAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The zoom-in enter transition is used only without the reveal, so the two entry
        // animations never run together. finish applies the same check for the exit.
        if (!isRevealAnimation()) {
            overridePendingTransition(R.anim.zoom_in, 0);
        }
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        if(isRevealAnimation()) {
            // The reveal needs the container laid out and attached, so the work waits for the
            // pre-draw pass.
            mContainer.getViewTreeObserver().addOnPreDrawListener(new CapturePreDrawListener(this));
        } else {
          requestCameraPermission();
        }
    }

  final void requestCameraPermission() {
    // The permission result goes to a CaptureResultCallback built with this activity.
    RxPermissions.a(this).b(new String[]{Manifest.permission.CAMERA})
        .b(new CaptureResultCallback(this));
  }

  private boolean isRevealAnimation() {
        Intent intent = getIntent();
        // Both API 21, which ViewAnimationUtils needs, and the REVEAL_ANIM extra are required.
        // startForResult and startAvatarForResult never set that extra, so their launches always
        // use the zoom transitions.
        return Build.VERSION.SDK_INT >= 21 && intent.getBooleanExtra("REVEAL_ANIM", false);
    }

    @TargetApi(21)
    final void startRevealAnimation() {
        Intent intent = getIntent();
        int centerX = intent.getIntExtra("START_X", -1);
        int centerY = intent.getIntExtra("START_Y", -1);

        // The circle grows from a 40 dp radius to a radius equal to the screen height over 400 ms.
        // On a 1920 px tall screen, for example, the end radius is 1920 px around (START_X,
        // START_Y).
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mContainer, centerX, centerY, ResourceUtils.dpToPx(40.0F),
                ResourceUtils.getScreenHeight());
        circularReveal.setDuration(400);
        circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        circularReveal.addListener(new CaptureAnimationListener(this));
        circularReveal.start();
    }

    @TargetApi(21)
    private void startHideAnimation() {
        Intent intent = getIntent();
        int centerX = intent.getIntExtra("START_X", 0);
        int centerY = intent.getIntExtra("START_Y", 0);
      mContainer.removeViewAt(0);
        // This reverses the reveal: the circle shrinks from the screen height to zero over 300 ms
        // around the same centre. Here the centre extras default to 0 rather than -1.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mContainer, centerX, centerY, ResourceUtils.getScreenHeight(),
                0);
        circularReveal.setDuration(300);
        circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        circularReveal.addListener(new CaptureExitAnimationListener(this));
        circularReveal.start();
    }

    private void dismissWithAnimation() {
        // startRevealForResult and startFromFragment set REVEAL_ANIM but not KEY_CAPTURE_AVATAR.
        // For their launches, setupFragment therefore builds a Camera3DFragment, which this cast
        // expects.
        if (contentFragment != null) {
          ((Camera3DFragment) contentFragment).runOnCamera(CaptureStartRunnable.create(this));
        } else {
            startHideAnimation();
        }
    }

    final void removeFragment() {
        // The shrink starts before the fragment is removed. The remove uses a plain commit, and
        // contentFragment must be non-null at this point.
        startHideAnimation();
        getFragmentManager().beginTransaction().remove(contentFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // With the reveal, Back plays the shrink instead of closing at once. Without it, the
        // default handling finishes the screen, and finish then adds the zoom-out.
        if (isRevealAnimation()) {
            dismissWithAnimation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The transition override is applied right after super.finish, so it replaces the default
        // exit animation.
        super.finish();
        if (!isRevealAnimation()) {
            overridePendingTransition(0, R.anim.zoom_out);
        }
    }

    final void setupFragment() {
        boolean is3DCapture = getIntent().getBooleanExtra("KEY_CAPTURE_3D_PICTURE", false);
        // startFromFragment sets KEY_CAPTURE_3D_PICTURE, so its launches hide the album button.
        // Every other launch shows it.
        mBtnAlbum.setVisibility(is3DCapture ? View.GONE: View.VISIBLE);
        boolean isForAvatar = getIntent().getBooleanExtra("KEY_CAPTURE_AVATAR", false);
        // Avatar launches get a CameraFragment created with true. All others get a
        // Camera3DFragment.
        if (isForAvatar) {
            contentFragment = CameraFragment.newInstance(true);
        } else {
            contentFragment = new Camera3DFragment();
        }
        FragmentManager fm = getFragmentManager();
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        fm.beginTransaction().replace(R.id.container, contentFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.btn_album)
    public void onClick() {
        // Request code 100 is the one onActivityResult matches. The avatar flag is passed on so
        // the album opens in the same mode.
        AlbumActivity.start(this, getIntent().getBooleanExtra("KEY_CAPTURE_AVATAR", false), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK album result with data closes this screen, handing the album's code and
        // intent straight to this screen's caller. A cancellation or any other request code falls
        // through to the default handling, and the camera stays open.
        if(requestCode == 100 && resultCode == RESULT_OK && data != null) {
            setResult(resultCode, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void startRevealForResult(Activity activity, View triggerView, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // On API 21 and later, the trigger view's visible centre becomes the reveal origin, with
        // START_Y raised by 35 dp. A button centred at (540, 1700) gives START_X 540 and START_Y
        // 1700 minus dpToPx(35), truncated to int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect rect = new Rect();
            triggerView.getGlobalVisibleRect(rect);
            intent.putExtra("REVEAL_ANIM", true);
            intent.putExtra("START_X", rect.centerX());
            intent.putExtra("START_Y", (int) (rect.centerY() - ResourceUtils.dpToPx(35.0F)));
        }
        activity.startActivityForResult(intent, requestCode);
        // Below API 21 there is no reveal, so the launching activity applies the keep and no_anim
        // transitions instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.overridePendingTransition(R.anim.keep, R.anim.no_anim);
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        // With no extras, this launch uses the zoom transitions and a Camera3DFragment, and the
        // album button stays visible.
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAvatarForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // The avatar flag selects CameraFragment and is forwarded to AlbumActivity if the album is
        // opened.
        intent.putExtra("KEY_CAPTURE_AVATAR", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, View triggerView, int requestCode) {
        // This works like startRevealForResult but launches through the fragment, so the result
        // reaches that fragment's onActivityResult. It also marks the capture as 3D, which hides
        // the album button.
        Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
        intent.putExtra("KEY_CAPTURE_3D_PICTURE", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect rect = new Rect();
            triggerView.getGlobalVisibleRect(rect);
            intent.putExtra("REVEAL_ANIM", true);
            intent.putExtra("START_X", rect.centerX());
            intent.putExtra("START_Y", (int) (rect.centerY() - ResourceUtils.dpToPx(35.0F)));
        }
        fragment.startActivityForResult(intent, requestCode);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            fragment.getActivity().overridePendingTransition(R.anim.keep, R.anim.no_anim);
        }
    }

}
