/*
 * Screen that shows an AlbumFragment after a request for storage write permission. onCreate sets
 * the layout and hands the permission result to an AlbumLoadSubscriber built with this activity.
 * showAlbumFragment reads the avatar flag from the launching intent and puts the fragment into the
 * container. start opens the screen for a result with that flag set.
 */
package cn.talnerex.moment.activity.media;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.view.media.album.AlbumFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

public class AlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        RxPermissions.a(this).b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .b(new AlbumLoadSubscriber(this));
    }

    final void showAlbumFragment() {
        // The flag is false when the screen was launched without the extra.
        boolean isForAvatar = getIntent().getBooleanExtra("KEY_CAPTURE_AVATAR", false);
        AlbumFragment fragment = AlbumFragment.newInstance(isForAvatar);
        FragmentManager fm = getFragmentManager();
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        fm.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public static void start(Activity activity, boolean isForAvatar, int requestCode) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        // The requestCode comes back to the caller's onActivityResult. CaptureActivity uses 100
        // for this.
        intent.putExtra("KEY_CAPTURE_AVATAR", isForAvatar);
        activity.startActivityForResult(intent, requestCode);
    }
}
