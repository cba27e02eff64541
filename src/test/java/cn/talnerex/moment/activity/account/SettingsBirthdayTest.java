package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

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

/**
 * The birthday, set from the personal page's date picker (nothing in the app opens
 * SettingBirthdayActivity): the picker offers no date after today; the set one shows on reopening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsBirthdayTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void thePickerEndsTodayAndTheSetDateShowsOnReopening() throws Exception {
        Activity main = StartScreens.toMain();
        PersonalPageActivity page = SettingsAccountTest.openPersonalPage(main);
        StartScreens.click(page.findViewById(R.id.page_birthday_view));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker date = picker.getDatePicker();
        // The picker's calendar ends at the server's today: no later date is offered.
        assertTrue(Math.abs(date.getMaxDate() - System.currentTimeMillis()) < 60_000);

        date.updateDate(1995, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String birthday = page.getString(R.string.pattern_birthday, 1995, 5, 17);
        SimpleTextItem shown = page.findViewById(R.id.page_birthday_view);
        assertTrue(StartScreens.await(() -> birthday.contentEquals(shown.getValueTextView().getText())));

        PersonalPageActivity reopened = SettingsAccountTest.openPersonalPage(main);
        assertEquals(birthday, ((SimpleTextItem) reopened.findViewById(R.id.page_birthday_view)).getValueTextView().getText().toString());
    }
}
