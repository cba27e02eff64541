package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;

import java.time.Duration;

/** Signing up: the number and password, the number confirmed, the SMS code, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class AcctRegisterTest {

    @BeforeClass
    public static void useSharedServer() {
        SavedSession.useServer(SharedServer.get());
    }

    @After
    public void endProcess() throws Exception {
        AcctScreens.endProcess();
    }

    static RegisterActivity registerScreen() throws Exception {
        Activity select = AcctLoginTest.selectScreen();
        AcctScreens.click(select, R.id.register_view);
        return AcctScreens.open(AcctScreens.next(select));
    }

    static void type(Activity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.et_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
    }

    /** Submits the number and password and confirms the number; returns the code screen. */
    static CodeConfirmActivity codeScreen(String phone) throws Exception {
        RegisterActivity register = registerScreen();
        type(register, phone, "secret1");
        AcctScreens.click(register, R.id.btn_submit);
        assertTrue(AcctScreens.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive_button).performClick();
        CodeConfirmActivity code = AcctScreens.open(AcctScreens.next(register));
        assertTrue(AcctScreens.await(() -> code.codeSent));
        return code;
    }

    @Test
    public void theServersCodeOpensTheProfileAfterAWrongOneAndAResend() throws Exception {
        String phone = AcctScreens.freshPhone();
        CodeConfirmActivity code = codeScreen(phone);
        Button resend = code.findViewById(R.id.submit_button);
        assertFalse(resend.isEnabled());
        String first = SharedServer.get().lastCode(phone);

        EditText input = code.findViewById(R.id.code_view);
        input.setText(first.equals("0000") ? "1111" : "0000");
        assertTrue(AcctScreens.await(() -> code.findViewById(R.id.invalid_code_hint).getVisibility() == View.VISIBLE));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertFalse(code.codeSent);
        resend.performClick();
        assertTrue(AcctScreens.await(() -> code.codeSent));

        input.setText(SharedServer.get().lastCode(phone));
        assertEquals("PersonalProfileActivity", AcctScreens.screen(AcctScreens.awaitNext(code)));
    }

    @Test
    public void badNumberAndShortPasswordShowTheirHints() throws Exception {
        RegisterActivity register = registerScreen();
        type(register, "12", "secret1");
        AcctScreens.click(register, R.id.btn_submit);
        assertEquals(View.VISIBLE, register.findViewById(R.id.vw_number_exceed).getVisibility());
        type(register, AcctScreens.freshPhone(), "abc");
        AcctScreens.click(register, R.id.btn_submit);
        assertEquals(View.VISIBLE, register.findViewById(R.id.vw_password_condition).getVisibility());
        assertEquals(null, AcctScreens.next(register));
    }
}
