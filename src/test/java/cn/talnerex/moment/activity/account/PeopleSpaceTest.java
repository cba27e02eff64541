package cn.talnerex.moment.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import cn.talnerex.moment.chat.ChatPeer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

        // A second report: the server says already reported (1100003), shown as the same toast.
        ShadowToast.reset();
        StartScreens.click(space.findViewById(R.id.right_action));
        assertTrue(click(ShadowDialog.getLatestDialog(), space.getString(R.string.action_report)));
        assertTrue(click(ShadowDialog.getLatestDialog(), space.getString(R.string.button_report_user)));
        assertTrue(StartScreens.await(() -> reported.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anotherUsersPostsPageByFlagAndTheHeaderAddsThemAsAFriend() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Li Na");
        try {
            for (int i = 1; i <= 21; i++) {
                JsonObject post = new JsonObject();
                post.addProperty("content", "post " + i);
                post.add("file_ids", new JsonArray());
                assertEquals(0, peer.call("content.publish", post).get("code").getAsInt());
            }
            SpaceActivity space = openSpace(main, peer.userId);
            // content.mine gives the newest 20 and a flag; the header counts all 21.
            assertTrue(space.adapter.getItems().size() + " " + space.adapter.getUser(), StartScreens.await(() -> space.adapter.getItems().size() == 21 && space.adapter.getUser() != null));
            assertEquals("post 21", space.adapter.getItems().get(0).getContent());
            assertSame(SpaceActivity.sectionHelper, space.adapter.getItems().get(20));
            assertTrue(StartScreens.texts(space).toString(), StartScreens.texts(space).contains("Li Na"));
            assertEquals("21", ((android.widget.TextView) space.findViewById(R.id.mPictureCountView)).getText().toString());

            // Scrolled to the end, the next page (the flag's) comes and the list ends.
            space.mRecyclerView.smoothScrollToPosition(21);
            assertTrue(StartScreens.await(() -> space.adapter.getItems().size() == 21
                    && "post 1".equals(space.adapter.getItems().get(20).getContent())));

            // Scrolled back up, the header's add-friend asks for a remark and sends friend.add.
            space.mRecyclerView.scrollToPosition(0);
            View root = space.getWindow().getDecorView();
            assertTrue(StartScreens.await(() -> StartScreens.withText(root, space.getString(R.string.add_friend)) != null));
            StartScreens.click(StartScreens.withText(root, space.getString(R.string.add_friend)));
            assertTrue(click(ShadowDialog.getLatestDialog(), space.getString(R.string.text_confirm)));
            assertNotNull(peer.awaitPush("friend.sms.add"));
            String sent = space.getString(R.string.msg_send_friend_request_succeeded);
            assertTrue(StartScreens.await(() -> sent.equals(ShadowToast.getTextOfLatestToast())));

            // The other renames, then accepts: the friend-state event reloads the user from the server.
            JsonObject rename = new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("name", "Li Na Wang");
            data.addProperty("birth", "1995-05-17");
            rename.add("data", data);
            assertEquals(0, peer.call("userupd", rename).get("code").getAsInt());
            assertEquals(1030011, peer.addFriend(SavedSession.userId, ""));
            assertTrue(StartScreens.await(() -> "Li Na Wang".equals(space.adapter.getUser().getName())));
            assertTrue(space.adapter.getUser().isFriend());
            // 17 May is before Gemini's cutoff day (21 May), so the header shows Taurus.
            TextView star = space.findViewById(R.id.mStarView);
            assertTrue(StartScreens.await(() -> "Taurus".contentEquals(star.getText())));

            // Friends now: the other's next rename comes as a push (userinfo.chg), and the space reloads.
            data.addProperty("name", "Wang Li Na");
            assertEquals(0, peer.call("userupd", rename).get("code").getAsInt());
            assertTrue(StartScreens.await(() -> "Wang Li Na".equals(space.adapter.getUser().getName())));
        } finally {
            peer.close();
        }
    }
}
