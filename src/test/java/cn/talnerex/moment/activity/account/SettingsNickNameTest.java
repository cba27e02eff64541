package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.widget.ClearEditText;

/** Changing the nickname, from the name on the main screen's personal tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsNickNameTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void emptyNameIsRefusedAndANewOneShowsOnReopening() throws Exception {
        Activity main = StartScreens.toMain();
        String name = SessionManager.getDefaultInstance().getUser().getName();
        StartScreens.click(main.findViewById(R.id.name));
        SettingNickNameActivity screen = StartScreens.open(StartScreens.next(main));
        ClearEditText field = screen.findViewById(R.id.cet_name_view);
        assertEquals(name, field.getText());

        field.getHolder().editText.setText("");
        assertFalse(screen.findViewById(R.id.text_right_btn).isEnabled());

        field.getHolder().editText.setText("New Name");
        StartScreens.click(screen.findViewById(R.id.text_right_btn));
        assertTrue(StartScreens.await(screen::isFinishing));
        assertEquals("New Name", shadowOf(screen).getResultIntent().getStringExtra("KEY_NEW_VALUE"));

        StartScreens.click(main.findViewById(R.id.name));
        SettingNickNameActivity reopened = StartScreens.open(StartScreens.next(main));
        assertEquals("New Name", ((ClearEditText) reopened.findViewById(R.id.cet_name_view)).getText());
    }
}
