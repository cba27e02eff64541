package cn.talnerex.moment.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.enums.Gender;

/** One's own space (from the main screen's personal page) and one's profile page from its title bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class PeoplePersonalTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void ownSpaceOpensTheProfilePageWhereTheGenderIsSaved() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        cn.talnerex.moment.MomentApplication.getComponent().getEventBus().post("main_page_event", 0);
        StartScreens.await(() -> main.findViewById(R.id.album_container) != null && main.findViewById(R.id.album_container).isShown());
        assertTrue(main.findViewById(R.id.album_container).getGlobalVisibleRect(new android.graphics.Rect()));
        StartScreens.click(main.findViewById(R.id.album_container));
        SpaceActivity space = StartScreens.open(StartScreens.next(main));
        String name = "User " + SavedSession.phone.substring(7);
        assertTrue(StartScreens.await(() -> StartScreens.texts(space).contains(name)));
        assertEquals(View.GONE, space.mChatView.getVisibility());
        assertFalse(StartScreens.texts(space).contains(space.getString(R.string.add_friend)));

        // The title bar's action on one's own space is the profile page.
        StartScreens.click(space.findViewById(R.id.right_action));
        PersonalPageActivity page = StartScreens.open(StartScreens.next(space));
        assertTrue(StartScreens.await(() -> StartScreens.texts(page).contains(name)));
        assertTrue(StartScreens.texts(page).contains(page.getString(R.string.gender_unknown)));

        // Gender: a choice dialog; the choice goes to the server (userupd) and shows.
        StartScreens.click(page.findViewById(R.id.gender_view));
        Dialog genders = ShadowDialog.getLatestDialog();
        StartScreens.click(StartScreens.withText(genders.getWindow().getDecorView(), page.getString(R.string.woman)));
        assertTrue(StartScreens.await(() -> StartScreens.texts(page).contains(page.getString(Gender.WOMAN.getResId()))));
        assertEquals(Gender.WOMAN, cn.talnerex.moment.core.SessionManager.getDefaultInstance().getUser().getGender());
        // The page's profile_update event reaches the space behind it: its header now has the new gender.
        assertEquals(Gender.WOMAN, space.adapter.getUser().getGender());
    }

    /** Nothing in the app opens the personal centre (only the manifest names it): opened by its intent. */
    @Test
    public void thePersonalCentreRenamesOnConfirmOnlyAndOpensFriendsAndSettings() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        PersonalActivity me = StartScreens.open(new Intent(main, PersonalActivity.class));
        TextView name = (TextView) me.findViewById(R.id.tv_personal_name);

        // The name's dialog: closed, nothing changes; confirmed, the name shows.
        StartScreens.click(name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.eit_name)).setText("Lin");
        StartScreens.click(dialog.findViewById(R.id.dialog_close_view));
        assertFalse(dialog.isShowing());
        assertEquals("", name.getText().toString());
        StartScreens.click(name);
        StartScreens.click(dialog.findViewById(R.id.to_login));
        assertEquals("Lin", name.getText().toString());

        String[] next = {"friend.AddFriendActivity", "friend.FriendActivity", "account.SettingActivity"};
        int[] buttons = {R.id.btn_new_friend, R.id.btn_my_friend, R.id.iv_setting};
        for (int i = 0; i < buttons.length; i++) {
            StartScreens.click(me.findViewById(buttons[i]));
            assertEquals("cn.talnerex.moment.activity." + next[i], StartScreens.next(me).getComponent().getClassName());
        }
    }
}
