package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.SessionManager;

import java.io.File;
import java.io.FileOutputStream;

/** Completing the profile after a start with a saved login whose profile has no name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.IncompleteProfileApp.class)
public class AcctProfileTest {

    @After
    public void endProcess() throws Exception {
        SavedSession.forgetProcessState();
    }

    @Test
    public void nameGenderBirthdayAndAvatarAreSavedAndTheNameAloneIsNotEnough() throws Exception {
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        PersonalProfileActivity profile = StartScreens.open(StartScreens.awaitNext(splash, createdAt).intent);
        View submit = profile.findViewById(R.id.submit);
        // The saved login's session comes from CoreService's socket login.
        assertTrue(StartScreens.await(() -> SessionManager.getDefaultInstance().getLoginSession() != null
                && SessionManager.getDefaultInstance().getLoginSession().hasLoginSession()));

        ((EditText) profile.findViewById(R.id.edit_name)).setText("Mei");
        assertEquals(View.INVISIBLE, submit.getVisibility());
        ((RadioButton) profile.findViewById(R.id.gender_female)).setChecked(true);
        StartScreens.click(profile.findViewById(R.id.birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1995, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StartScreens.click(profile.findViewById(R.id.avatar_view));
        Intent capture = StartScreens.next(profile);
        assertEquals("CaptureActivity", AcctLoginTest.screen(capture));
        // What the camera stand-in hands back: a picture file.
        File picture = new File(profile.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, submit.getVisibility());

        StartScreens.click(profile.findViewById(R.id.submit));
        assertEquals("AddFriendGuideActivity", AcctLoginTest.screen(StartScreens.next(profile)));
        assertEquals("Mei", SessionManager.getDefaultInstance().getUser().getName());
        assertTrue(SessionManager.getDefaultInstance().getUser().isProfileCompleted());
    }
}
