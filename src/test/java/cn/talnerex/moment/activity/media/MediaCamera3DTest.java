package cn.talnerex.moment.activity.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The camera screen of chat and moments: its permission, lens, flash, beauty and focus controls, and the 10 s countdown of a held record button. */
@RunWith(RobolectricTestRunner.class)
public class MediaCamera3DTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static Activity openCamera() throws Exception {
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        Activity main = StartScreens.start(StartScreens.awaitNext(splash, createdAt).intent).get();
        CaptureActivity.startForResult(main, 0);
        Activity capture = StartScreens.start(shadowOf(main).getNextStartedActivity()).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return capture;
    }

    @Test
    @Config(application = SavedSession.CompleteProfileApp.class)
    public void withoutTheCameraPermissionTheScreenCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity capture = openCamera();
        // The system asks (through the permission fragment); the user says no.
        assertFalse(capture.isFinishing());
        String[] asked = {Manifest.permission.CAMERA};
        capture.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, asked,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capture.isFinishing());
        assertNull(capture.findViewById(R.id.record));
    }

    @Test
    @Config(application = SavedSession.CompleteProfileApp.class)
    public void controlsSwitchLensFlashBeautyAndHoldingRecordCountsDownTenSeconds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Activity capture = openCamera();

        // The front lens first: beauty on, no flash; the controls wake with the first preview frame.
        View beauty = capture.findViewById(R.id.beauty);
        View flash = capture.findViewById(R.id.flashlight);
        View lens = capture.findViewById(R.id.switch_camera);
        assertTrue(beauty.isActivated());
        assertEquals(View.GONE, flash.getVisibility());
        assertTrue(lens.isEnabled());

        lens.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, flash.getVisibility());
        assertFalse(beauty.isActivated());
        assertEquals(capture.getString(R.string.beautification_off), ShadowToast.getTextOfLatestToast());
        flash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flash.isActivated());
        beauty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(beauty.isActivated());
        capture.findViewById(R.id.camera_surface).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapped, not held: no recording, and the button grows on the press and shrinks back.
        View record = capture.findViewById(R.id.record);
        TextView timer = capture.findViewById(R.id.timer);
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, capture.findViewById(R.id.state_bar).getVisibility());
        assertEquals(1f, record.getScaleX(), 0.001f);

        // Held: the recording starts and counts down from 10 s, then stops by itself.
        t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, capture.findViewById(R.id.state_bar).getVisibility());
        assertEquals(capture.getString(R.string.text_release), ((TextView) capture.findViewById(R.id.action_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("[5-7]S"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(View.GONE, capture.findViewById(R.id.state_bar).getVisibility());
        assertEquals(capture.getString(R.string.text_press_and_hold), ((TextView) capture.findViewById(R.id.action_text)).getText().toString());
    }
}
