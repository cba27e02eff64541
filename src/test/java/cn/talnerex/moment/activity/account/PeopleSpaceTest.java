package cn.talnerex.moment.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.SharedServer;

/** A user's space: another user's header, actions and report; one's own, with its profile page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class PeopleSpaceTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static SpaceActivity openSpace(MainActivity main, int userId) {
        SpaceActivity.start(main, userId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SpaceActivity.class, intent).setup().get();
    }

    static boolean click(Dialog dialog, String text) {
        View view = StartScreens.withText(dialog.getWindow().getDecorView(), text);
        if (view != null) {
            StartScreens.click(view);
        }
        return view != null;
    }

    @Test
    public void anotherUsersSpaceShowsTheUserAndReportsThemOnce() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        int other = SharedServer.get().addUser(SavedSession.freshPhone(), "0", "Zhang Wei");
        SpaceActivity space = openSpace(main, other);
        assertTrue(StartScreens.texts(space).toString(), StartScreens.await(() -> StartScreens.texts(space).contains("Zhang Wei")));
        assertEquals(View.VISIBLE, space.mChatView.getVisibility());

        // The title bar's action: not a friend yet, so "Add friend" is offered, and a report.
        StartScreens.click(space.findViewById(R.id.right_action));
        Dialog actions = ShadowDialog.getLatestDialog();
        assertNotNull(StartScreens.withText(actions.getWindow().getDecorView(), space.getString(R.string.add_friend)));
        assertTrue(click(actions, space.getString(R.string.action_report)));
        assertTrue(click(ShadowDialog.getLatestDialog(), space.getString(R.string.button_report_user)));
        String reported = space.getString(R.string.toast_check_user_remark);
        assertTrue(StartScreens.await(() -> reported.equals(ShadowToast.getTextOfLatestToast())));
    }
}
