package cn.talnerex.moment.activity.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The avatar from the profile screen: the camera takes a picture, the crop screen turns it into the avatar file. */
@RunWith(RobolectricTestRunner.class)
public class MediaAvatarTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    /** Idles the main looper until the activity has started another one or finished (bounded). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    static void awaitFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(activity.isFinishing());
    }

    /** Hands the finished activity's result back to the one that started it with that intent. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        ShadowActivity result = shadowOf(finished);
        shadowOf(caller).receiveResult(request, result.getResultCode(), result.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(application = SavedSession.IncompleteProfileApp.class)
    public void pictureTakenOnTheCameraBecomesTheAvatarAfterCropping() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        StartScreens.Next next = StartScreens.awaitNext(splash, createdAt);
        Activity profile = StartScreens.start(next.intent).get();

        profile.findViewById(R.id.avatar_view).performClick();
        Intent captureIntent = awaitStarted(profile);
        assertEquals(CaptureActivity.class.getName(), captureIntent.getComponent().getClassName());
        Activity capture = StartScreens.start(captureIntent).get();
        shadowOf(Looper.getMainLooper()).idle();

        // The avatar camera: the front lens with the beauty filter on, the crop hole shown.
        assertTrue(capture.findViewById(R.id.beauty).isActivated());
        assertEquals(View.VISIBLE, capture.findViewById(R.id.hole_view).getVisibility());
        capture.findViewById(R.id.btn_take).performClick();
        Intent cropIntent = awaitStarted(capture);
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());

        // Turned once (the screen is made anew): the picture is still there to crop.
        Activity crop = StartScreens.start(cropIntent).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.findViewById(R.id.btn_crop_ok).isEnabled());
        crop.findViewById(R.id.btn_crop_ok).performClick();
        awaitFinish(crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File file = new File(shadowOf(crop).getResultIntent().getData().getPath());
        Bitmap avatar = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(avatar);
        assertEquals(500, avatar.getWidth());
        assertEquals(500, avatar.getHeight());

        returnResult(capture, cropIntent, crop);
        assertTrue(capture.isFinishing());
        returnResult(profile, captureIntent, capture);
        assertTrue(file.exists());
        // With the avatar and a name the profile can be sent.
        ((android.widget.TextView) profile.findViewById(R.id.edit_name)).setText("Lin");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.submit).getVisibility());
    }
}
