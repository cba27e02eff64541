package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** A forgotten password: the code to the number, the new password twice, then logging in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.App.class)
public class AcctPasswordResetTest {

    @After
    public void endProcess() throws Exception {
        SavedSession.forgetProcessState();
    }

    static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetThroughTheCodeThenTheNewPasswordLogsInAndTheOldOneNot() throws Exception {
        String phone = SavedSession.freshPhone();
        SharedServer.get().addUser(phone, Md5Utils.md5("oldpass1"), "Ada");
        LoginActivity login = AcctLoginTest.loginScreen();
        set(login, R.id.edit_text_account, phone);
        StartScreens.click(login.findViewById(R.id.btn_forget_password));
        ForgetPasswordActivity forget = StartScreens.open(StartScreens.next(login));

        StartScreens.click(forget.findViewById(R.id.submit));
        assertTrue(StartScreens.await(() -> forget.codeSent));
        String code = SharedServer.get().lastCode(phone);
        set(forget, R.id.code_edit_text, code.equals("0000") ? "1111" : "0000");
        assertTrue(StartScreens.await(() -> forget.findViewById(R.id.invalid_code_hint).getVisibility() == View.VISIBLE));
        set(forget, R.id.code_edit_text, code);
        ResetPasswordActivity reset = StartScreens.open(StartScreens.next(forget));

        set(reset, R.id.account_view, "newpass2");
        set(reset, R.id.et_verify_code, "newpass3");
        StartScreens.click(reset.findViewById(R.id.btn_submit));
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tv_code_invalid_hint).getVisibility());
        set(reset, R.id.et_verify_code, "newpass2");
        StartScreens.click(reset.findViewById(R.id.btn_submit));
        LoginActivity again = StartScreens.open(StartScreens.next(reset));
        assertEquals(phone, ((TextView) again.findViewById(R.id.edit_text_account)).getText().toString());

        set(again, R.id.edit_text_password, "oldpass1");
        StartScreens.click(again.findViewById(R.id.btn_login));
        TextView passwordHint = again.findViewById(R.id.tv_password_hint);
        assertTrue(StartScreens.await(() -> passwordHint.getVisibility() == View.VISIBLE));
        assertEquals(again.getString(R.string.hint_password_wrong), passwordHint.getText().toString());
        set(again, R.id.edit_text_password, "newpass2");
        StartScreens.click(again.findViewById(R.id.btn_login));
        assertEquals("MainActivity", AcctLoginTest.screen(StartScreens.next(again)));
    }

    @Test
    public void anInvalidNumberIsRefusedBeforeAnyCode() throws Exception {
        LoginActivity login = AcctLoginTest.loginScreen();
        set(login, R.id.edit_text_account, "12");
        StartScreens.click(login.findViewById(R.id.btn_forget_password));
        ForgetPasswordActivity forget = StartScreens.open(StartScreens.next(login));
        StartScreens.click(forget.findViewById(R.id.submit));
        assertEquals(View.VISIBLE, forget.findViewById(R.id.number_hint).getVisibility());
        assertEquals(false, forget.codeSent);
    }
}
