package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;

/** The settings screen: its entries, and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsTestBase.App.class)
public class SettingsScreenTest extends SettingsTestBase {

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Activity main = startToMain();
        SettingActivity.start(main);
        SettingActivity settings = open(next(main));
        settings.findViewById(R.id.modify_pwd).performClick();
        assertEquals(ModifyPwdActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.findViewById(R.id.blacklist).performClick();
        assertEquals(BlackListActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToTheSelectLoginScreen() throws Exception {
        Activity main = startToMain();
        SettingActivity.start(main);
        SettingActivity settings = open(next(main));
        settings.findViewById(R.id.logout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        runStartedServices();
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertEquals("cn.talnerex.moment.activity.SelectLoginOrRegisterActivity", next(settings).getComponent().getClassName());
    }
}
