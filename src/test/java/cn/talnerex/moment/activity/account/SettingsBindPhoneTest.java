package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.widget.SimpleTextItem;

import java.time.Duration;

/**
 * Binding another phone number from the settings screen's phone row: the code request, its
 * countdown, a wrong code, the right one; the settings screen shows the new number on the
 * profile update event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsBindPhoneTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void aNewNumberIsBoundAfterTheCountdownAndAWrongCode() throws Exception {
        SettingActivity settings = SettingsScreenTest.openSettings(StartScreens.toMain());
        SimpleTextItem phoneRow = settings.findViewById(R.id.phone_number);
        assertEquals(SavedSession.phone, phoneRow.getValueTextView().getText().toString());
        StartScreens.click(phoneRow);
        String verify = settings.getString(R.string.dlg_login_register_forget_pwd_sms_verify);
        StartScreens.click(StartScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), verify));
        ForgetPasswordActivity bind = StartScreens.open(StartScreens.next(settings));

        String number = SavedSession.freshPhone();
        ((EditText) bind.findViewById(R.id.edit_account)).setText(number);
        Button submit = bind.findViewById(R.id.submit);
        StartScreens.click(submit);
        assertTrue(StartScreens.await(() -> bind.codeSent));
        assertFalse(submit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(submit.isEnabled());
        assertEquals(bind.getString(R.string.code_submit_btn), submit.getText().toString());

        assertFalse(bind.codeSent);
        StartScreens.click(submit);
        assertTrue(StartScreens.await(() -> bind.codeSent));
        String code = SharedServer.get().lastCode(number);
        EditText codeView = bind.findViewById(R.id.code_edit_text);
        codeView.setText(code.equals("0000") ? "1111" : "0000");
        assertTrue(StartScreens.await(() -> bind.findViewById(R.id.invalid_code_hint).getVisibility() == View.VISIBLE));
        // A refused code leaves the saved profile's number as it was.
        ProfileDao profiles = SessionManager.getCore().getDaoSession().getProfileDao();
        assertEquals(SavedSession.phone, profiles.b((long) SavedSession.userId).getPhoneNumber());

        codeView.setText(code);
        assertTrue(StartScreens.await(bind::isFinishing));
        assertEquals(bind.getString(R.string.alert_unbunde_phonenumber_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(number, phoneRow.getValueTextView().getText().toString());
    }
}
