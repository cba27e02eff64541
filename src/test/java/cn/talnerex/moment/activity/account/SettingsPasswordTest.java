package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.widget.ClearEditText;

/** Changing the password from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsPasswordTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    private SettingActivity settings;

    private ModifyPwdActivity openModifyPwd() throws Exception {
        settings = SettingsScreenTest.openSettings(StartScreens.toMain());
        StartScreens.click(settings.findViewById(R.id.modify_pwd));
        return StartScreens.open(StartScreens.next(settings));
    }

    private static void type(ModifyPwdActivity screen, String old, String fresh, String again) {
        ((ClearEditText) screen.findViewById(R.id.et_origin_pwd)).getHolder().editText.setText(old);
        ((ClearEditText) screen.findViewById(R.id.et_new_pwd)).getHolder().editText.setText(fresh);
        ((ClearEditText) screen.findViewById(R.id.et_new_again_pwd)).getHolder().editText.setText(again);
    }

    @Test
    public void mismatchIsRefused() throws Exception {
        ModifyPwdActivity screen = openModifyPwd();
        type(screen, SavedSession.PASSWORD, "newpass1", "newpass2");
        StartScreens.click(screen.findViewById(R.id.btn_save));
        assertEquals(screen.getString(R.string.hint_password_no_match), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongOldPasswordIsRefusedThenTheNewOneLogsIn() throws Exception {
        ModifyPwdActivity screen = openModifyPwd();
        type(screen, "wrongold1", "newpass1", "newpass1");
        StartScreens.click(screen.findViewById(R.id.btn_save));
        String wrong = screen.getString(R.string.origin_password_incorrect);
        assertTrue(StartScreens.await(() -> wrong.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());

        type(screen, SavedSession.PASSWORD, "newpass1", "newpass1");
        StartScreens.click(screen.findViewById(R.id.btn_save));
        assertTrue(StartScreens.await(screen::isFinishing));

        StartScreens.click(settings.findViewById(R.id.logout_button));
        StartScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // Logout opens the select screen over a cleared task and the login screen above it, in one
        // startActivities from a worker thread (the logout event's): either may be taken first.
        Intent first = StartScreens.next(settings);
        Intent second = StartScreens.next(settings);
        Activity select = StartScreens.open(first.getComponent().getClassName().endsWith("SelectLoginOrRegisterActivity") ? first : second);
        StartScreens.click(select.findViewById(R.id.login_view));
        LoginActivity login = StartScreens.open(StartScreens.next(select));
        AcctLoginTest.type(login, SavedSession.phone, "newpass1");
        StartScreens.click(login.findViewById(R.id.btn_login));
        assertEquals("MainActivity", AcctLoginTest.screen(StartScreens.next(login)));
    }
}
