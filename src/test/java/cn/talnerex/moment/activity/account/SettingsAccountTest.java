package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.widget.SimpleTextItem;

/** Setting the custom account, from the personal page of the main screen's personal tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsAccountTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static PersonalPageActivity openPersonalPage(Activity main) throws Exception {
        StartScreens.click(main.findViewById(R.id.basic_info_container));
        return StartScreens.open(StartScreens.next(main));
    }

    @Test
    public void aBadAccountIsRefusedAndTheSetOneShowsOnReopening() throws Exception {
        Activity main = StartScreens.toMain();
        PersonalPageActivity page = openPersonalPage(main);
        StartScreens.click(page.findViewById(R.id.detail_view));
        SettingAccountActivity screen = StartScreens.open(StartScreens.next(page));

        EditText input = screen.findViewById(R.id.ev_new_value);
        input.setText("1ab");
        StartScreens.click(screen.findViewById(R.id.btn_confirm));
        String format = screen.getString(R.string.account_format_error);
        assertNotNull(StartScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), format));
        assertFalse(screen.isFinishing());

        String account = "id" + SavedSession.phone;
        input.setText(account);
        StartScreens.click(screen.findViewById(R.id.btn_confirm));
        assertTrue(StartScreens.await(screen::isFinishing));
        assertEquals(account, shadowOf(screen).getResultIntent().getStringExtra("KEY_NEW_VALUE"));

        PersonalPageActivity reopened = openPersonalPage(main);
        assertEquals(account, ((SimpleTextItem) reopened.findViewById(R.id.detail_view)).getValueTextView().getText().toString());
    }
}
