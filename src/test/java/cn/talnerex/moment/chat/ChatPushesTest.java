package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.friend.NewFriendActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.DatabaseComponent;

/**
 * The pushes other than recvsms, each caused by what another user does on the server, and each
 * stored in the app's database by its handler: a friend request (friend.sms.add), the other
 * user's new name (userinfo.chg), a closer intimacy after ten messages (intimate.chg), points
 * for a read of my post (points.chg). A number of the phone book that signs up (sub.contacts):
 * FriendsContactsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatPushesTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void anotherUsersActionsArePushedAndStored() throws Exception {
        StartScreens.toMain();
        int me = SavedSession.userId;
        DatabaseComponent db = SessionManager.getCore().settings();
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Ning");
        try {
            assertEquals(0, peer.addFriend(me, "hi"));
            assertTrue(StartScreens.await(() -> !db.getFriendNotificationDao().queryFriendNotifications().isEmpty()));
            NewFriendActivity requests = StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), NewFriendActivity.class));
            RecyclerView list = requests.findViewById(R.id.search_recycler_view);
            assertTrue(StartScreens.await(() -> list.getChildCount() > 0));
            list.getChildAt(0).findViewById(R.id.txt_new_friend_action).performClick();
            assertNotNull(peer.awaitPush("friend.sms.add"));

            assertEquals(0, peer.rename("Ning Bo"));
            assertTrue(StartScreens.await(() -> "Ning Bo".equals(db.getUserInfoDao().loadUser(peer.userId).getName())));

            for (int i = 0; i < 10; i++) {
                assertEquals(0, peer.sendText(me, "note " + i));
            }
            assertTrue(StartScreens.await(() -> db.getUserInfoDao().loadUser(peer.userId).getIntimateGrade() == 1));

            int points = SessionManager.getDefaultInstance().getUser().getPoints();
            cn.talnerex.moment.core.component.AppComponent.getInstance().getEventRepository().publishMoment("first post", 0).subscribe();
            String[] aid = new String[1];
            assertTrue(StartScreens.await(() -> (aid[0] = firstPost(peer, me)) != null));
            JsonObject read = new JsonObject();
            read.addProperty("aid", aid[0]);
            assertEquals(0, peer.call("content.read", read).get("code").getAsInt());
            assertTrue(StartScreens.await(() -> SessionManager.getDefaultInstance().getUser().getPoints() == points + 1));
        } finally {
            peer.close();
        }
    }

    /** The article id of the user's newest post, as the other user lists it; null if none. */
    private static String firstPost(ChatPeer peer, int author) {
        JsonObject query = new JsonObject();
        query.addProperty("author_id", author);
        try {
            com.google.gson.JsonArray list = peer.call("content.mine", query).getAsJsonObject("data").getAsJsonArray("list");
            return list.size() == 0 ? null : list.get(0).getAsJsonObject().get("article_id").getAsString();
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
