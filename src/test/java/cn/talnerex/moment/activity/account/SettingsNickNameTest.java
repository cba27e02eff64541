package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.widget.ClearEditText;

/** Changing the nickname, as the personal page opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsTestBase.App.class)
public class SettingsNickNameTest extends SettingsTestBase {

    @Test
    public void emptyNameIsRefusedAndANewOneShowsOnReopening() throws Exception {
        Activity main = startToMain();
        SettingNickNameActivity.start(main, NAME, 101);
        Intent intent = next(main);
        SettingNickNameActivity screen = open(intent);
        ClearEditText field = screen.findViewById(R.id.cet_name_view);
        assertEquals(NAME, field.getText());

        field.getHolder().editText.setText("");
        assertFalse(screen.findViewById(R.id.text_right_btn).isEnabled());

        field.getHolder().editText.setText("New Name");
        assertTrue(screen.findViewById(R.id.text_right_btn).isEnabled());
        screen.findViewById(R.id.text_right_btn).performClick();
        assertTrue(await(screen::isFinishing));
        assertEquals("New Name", shadowOf(screen).getResultIntent().getStringExtra("KEY_NEW_VALUE"));
        assertEquals("New Name", SessionManager.getDefaultInstance().getUser().getName());

        SettingNickNameActivity.start(main, SessionManager.getDefaultInstance().getUser().getName(), 101);
        SettingNickNameActivity reopened = open(next(main));
        assertEquals("New Name", ((ClearEditText) reopened.findViewById(R.id.cet_name_view)).getText());
    }
}
