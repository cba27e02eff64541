package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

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

/** QQ and WeChat sign-in from the select screen, on the SDK stand-ins and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.App.class)
public class AcctThirdPartyTest {

    @After
    public void endProcess() throws Exception {
        System.clearProperty("moment.qq.account");
        System.clearProperty("moment.wechat.account");
        SavedSession.forgetProcessState();
    }

    /** Taps the sign-in button (and opens WeChat's answer, as the system would); the screen it lands on. */
    static Activity signIn(Activity select, int button) throws Exception {
        StartScreens.click(select.findViewById(button));
        Intent next = StartScreens.next(select);
        if (AcctLoginTest.screen(next).equals("WXEntryActivity")) {
            Activity answer = StartScreens.open(next);
            assertTrue(StartScreens.await(answer::isFinishing));
            next = StartScreens.next(select);
        }
        return StartScreens.open(next);
    }

    /**
     * A new account lands on profile completion with the service's nickname; saved with a picture
     * (the server then holds the name), a second sign-in after a logout lands on the main screen.
     */
    static void signInNewThenAgain(String setting, int button) throws Exception {
        String nickname = "Yun " + SavedSession.freshPhone();
        System.setProperty(setting, nickname);
        Activity profile = signIn(AcctLoginTest.selectScreen(), button);
        assertEquals("PersonalProfileActivity", AcctLoginTest.screen(profile.getIntent()));
        assertEquals(nickname, ((EditText) profile.findViewById(R.id.edit_name)).getText().toString());

        StartScreens.click(profile.findViewById(R.id.avatar_view));
        Intent capture = StartScreens.next(profile);
        File picture = new File(profile.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StartScreens.click(profile.findViewById(R.id.submit));
        Activity guide = StartScreens.open(StartScreens.next(profile));
        StartScreens.click(guide.findViewById(R.id.continue_btn));
        Activity settings = SettingsScreenTest.openSettings(StartScreens.open(StartScreens.next(guide)));
        StartScreens.click(settings.findViewById(R.id.logout_button));
        StartScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        Intent select = StartScreens.next(settings);
        if (!AcctLoginTest.screen(select).equals("SelectLoginOrRegisterActivity")) {
            select = StartScreens.next(settings);
        }

        assertEquals("MainActivity", AcctLoginTest.screen(signIn(StartScreens.open(select), button).getIntent()));
        assertEquals(nickname, SessionManager.getDefaultInstance().getUser().getName());
    }

    @Test
    public void qqSignsANewAccountInThenAgainWithItsName() throws Exception {
        signInNewThenAgain("moment.qq.account", R.id.qq_login_view);
    }

    @Test
    public void weChatSignsANewAccountInThenAgainWithItsName() throws Exception {
        signInNewThenAgain("moment.wechat.account", R.id.wechat_login);
    }
}
