package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.util.Md5Utils;

/** The select-login screen's buttons, and logging in from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.App.class)
public class AcctLoginTest {

    @After
    public void endProcess() throws Exception {
        SavedSession.forgetProcessState();
    }

    /** The simple class name of the screen the intent opens. */
    static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    static Activity selectScreen() throws Exception {
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        Intent next = StartScreens.next(splash);
        assertEquals("SelectLoginOrRegisterActivity", AcctLoginTest.screen(next));
        return StartScreens.open(next);
    }

    @Test
    public void selectScreenOpensLoginSignUpAndAgreement() throws Exception {
        Activity select = selectScreen();
        int[] ids = {R.id.login_view, R.id.register_view, R.id.agreement_view};
        String[] screens = {"LoginActivity", "RegisterActivity", "AgreementActivity"};
        for (int i = 0; i < ids.length; i++) {
            StartScreens.click(select.findViewById(ids[i]));
            assertEquals(screens[i], AcctLoginTest.screen(StartScreens.next(select)));
        }
    }

    static LoginActivity loginScreen() throws Exception {
        Activity select = selectScreen();
        StartScreens.click(select.findViewById(R.id.login_view));
        return StartScreens.open(StartScreens.next(select));
    }

    static void type(Activity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.edit_text_account)).setText(account);
        ((EditText) screen.findViewById(R.id.edit_text_password)).setText(password);
    }

    static String logIn(String phone, String password) throws Exception {
        LoginActivity login = loginScreen();
        type(login, phone, password);
        StartScreens.click(login.findViewById(R.id.btn_login));
        Intent next = StartScreens.next(login);
        assertNotNull(next);
        return AcctLoginTest.screen(next);
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMain() throws Exception {
        String named = SavedSession.freshPhone();
        SharedServer.get().addUser(named, Md5Utils.md5("secret1"), "Ada");
        assertEquals("MainActivity", logIn(named, "secret1"));
    }

    @Test
    public void loginWithoutAProfileNameOpensProfileCompletion() throws Exception {
        String unnamed = SavedSession.freshPhone();
        SharedServer.get().addUser(unnamed, Md5Utils.md5("secret1"), null);
        assertEquals("PersonalProfileActivity", logIn(unnamed, "secret1"));
    }

    @Test
    public void wrongPasswordUnknownAccountAndBadFormatShowTheirHints() throws Exception {
        String phone = SavedSession.freshPhone();
        SharedServer.get().addUser(phone, Md5Utils.md5("secret1"), null);
        LoginActivity login = loginScreen();
        TextView numberHint = login.findViewById(R.id.tv_account_hint);
        TextView passwordHint = login.findViewById(R.id.tv_password_hint);

        type(login, "1", "secret1");
        StartScreens.click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.hint_invalid_account_format), numberHint.getText().toString());

        type(login, phone, "wrong99");
        StartScreens.click(login.findViewById(R.id.btn_login));
        assertTrue(StartScreens.await(() -> passwordHint.getVisibility() == View.VISIBLE));
        assertEquals(login.getString(R.string.hint_password_wrong), passwordHint.getText().toString());

        type(login, SavedSession.freshPhone(), "secret1");
        StartScreens.click(login.findViewById(R.id.btn_login));
        assertTrue(StartScreens.await(() -> login.getString(R.string.hint_account_not_exists).equals(numberHint.getText().toString())));
    }
}
