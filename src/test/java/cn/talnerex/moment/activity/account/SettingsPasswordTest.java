package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ClearEditText;

/** Changing the password from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsTestBase.App.class)
public class SettingsPasswordTest extends SettingsTestBase {

    private ModifyPwdActivity openModifyPwd() throws Exception {
        Activity main = startToMain();
        SettingActivity.start(main);
        SettingActivity settings = open(next(main));
        settings.findViewById(R.id.modify_pwd).performClick();
        return open(next(settings));
    }

    private static void type(ModifyPwdActivity screen, String old, String fresh, String again) {
        ((ClearEditText) screen.findViewById(R.id.et_origin_pwd)).getHolder().editText.setText(old);
        ((ClearEditText) screen.findViewById(R.id.et_new_pwd)).getHolder().editText.setText(fresh);
        ((ClearEditText) screen.findViewById(R.id.et_new_again_pwd)).getHolder().editText.setText(again);
    }

    @Test
    public void mismatchIsRefused() throws Exception {
        ModifyPwdActivity screen = openModifyPwd();
        type(screen, PASSWORD, "newpass1", "newpass2");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(screen.getString(R.string.hint_password_no_match), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongOldPasswordIsRefusedThenTheNewOneIsSaved() throws Exception {
        ModifyPwdActivity screen = openModifyPwd();
        type(screen, "wrongold1", "newpass1", "newpass1");
        screen.findViewById(R.id.btn_save).performClick();
        String wrong = screen.getString(R.string.origin_password_incorrect);
        assertTrue(await(() -> wrong.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());

        openTapGuard();
        type(screen, PASSWORD, "newpass1", "newpass1");
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(await(screen::isFinishing));
    }
}
