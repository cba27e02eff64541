package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The settings screen, from the main screen's personal tab: its entries, and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsScreenTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    /** The main screen, then the settings row of its personal tab. */
    static SettingActivity openSettings(Activity main) throws Exception {
        StartScreens.click(main.findViewById(R.id.setting_container));
        return StartScreens.open(StartScreens.next(main));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        SettingActivity settings = openSettings(StartScreens.toMain());
        int[] entries = {R.id.modify_pwd, R.id.blacklist, R.id.pricy};
        Class<?>[] screens = {ModifyPwdActivity.class, BlackListActivity.class, AgreementActivity.class};
        for (int i = 0; i < screens.length; i++) {
            StartScreens.click(settings.findViewById(entries[i]));
            assertEquals(screens[i].getName(), StartScreens.next(settings).getComponent().getClassName());
        }
    }

    @Test
    public void logoutReturnsToTheSelectLoginScreen() throws Exception {
        SettingActivity settings = openSettings(StartScreens.toMain());
        StartScreens.click(settings.findViewById(R.id.logout_button));
        StartScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // The select screen, and the login screen above it, started together.
        java.util.Set<String> screens = new java.util.HashSet<>();
        screens.add(StartScreens.next(settings).getComponent().getClassName());
        screens.add(StartScreens.next(settings).getComponent().getClassName());
        assertTrue(screens.toString(), screens.contains(LoginActivity.class.getName())
                && screens.contains("cn.talnerex.moment.activity.SelectLoginOrRegisterActivity"));
    }
}
