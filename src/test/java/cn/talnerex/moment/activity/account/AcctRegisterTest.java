package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;

import java.time.Duration;

/** Signing up: the number and password, the number confirmed, the SMS code, then the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.App.class)
public class AcctRegisterTest {

    @After
    public void endProcess() throws Exception {
        SavedSession.forgetProcessState();
    }

    static RegisterActivity registerScreen() throws Exception {
        Activity select = AcctLoginTest.selectScreen();
        StartScreens.click(select.findViewById(R.id.register_view));
        return StartScreens.open(StartScreens.next(select));
    }

    static void type(Activity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.et_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
    }

    /** Submits the number and password and confirms the number; returns the code screen. */
    static CodeConfirmActivity codeScreen(String phone) throws Exception {
        RegisterActivity register = registerScreen();
        type(register, phone, "secret1");
        StartScreens.click(register.findViewById(R.id.btn_submit));
        assertTrue(StartScreens.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive_button).performClick();
        CodeConfirmActivity code = StartScreens.open(StartScreens.next(register));
        assertTrue(StartScreens.await(() -> code.codeSent));
        return code;
    }

    @Test
    public void theServersCodeOpensTheProfileAfterAWrongOneAndAResend() throws Exception {
        String phone = SavedSession.freshPhone();
        CodeConfirmActivity code = codeScreen(phone);
        Button resend = code.findViewById(R.id.submit_button);
        assertFalse(resend.isEnabled());
        String first = SharedServer.get().lastCode(phone);

        EditText input = code.findViewById(R.id.code_view);
        input.setText(first.equals("0000") ? "1111" : "0000");
        assertTrue(StartScreens.await(() -> code.findViewById(R.id.invalid_code_hint).getVisibility() == View.VISIBLE));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertFalse(code.codeSent);
        resend.performClick();
        assertTrue(StartScreens.await(() -> code.codeSent));

        input.setText(SharedServer.get().lastCode(phone));
        assertEquals("PersonalProfileActivity", AcctLoginTest.screen(StartScreens.next(code)));
    }

    @Test
    public void badNumberAndShortPasswordShowTheirHints() throws Exception {
        RegisterActivity register = registerScreen();
        type(register, "12", "secret1");
        StartScreens.click(register.findViewById(R.id.btn_submit));
        assertEquals(View.VISIBLE, register.findViewById(R.id.vw_number_exceed).getVisibility());
        type(register, SavedSession.freshPhone(), "abc");
        StartScreens.click(register.findViewById(R.id.btn_submit));
        assertEquals(View.VISIBLE, register.findViewById(R.id.vw_password_condition).getVisibility());
        // Nothing but the system's permission request opened.
        Intent next;
        do {
            next = shadowOf(register).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(null, next);
    }
}
