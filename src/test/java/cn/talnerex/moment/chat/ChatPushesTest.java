package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * for a read of my post (points.chg), a number of the phone book that signs up (sub.contacts).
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
    /** The device's address book: one contact, the number the test gives it. */
    public static class PhoneBook extends ContentProvider {
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Old Friend", number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aNumberInThePhoneBookThatSignsUpIsPushedAndLinked() throws Exception {
        PhoneBook.number = SavedSession.freshPhone();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StartScreens.toMain();
        DatabaseComponent db = SessionManager.getCore().settings();
        // The app sent its phone book (contacts.syn); the number has no user yet.
        assertTrue(StartScreens.await(() -> db.getContactDao().findByPhoneNumber(PhoneBook.number) != null));

        ChatPeer joined = new ChatPeer(SharedServer.get(), PhoneBook.number, "Old Friend");
        try {
            assertTrue(StartScreens.await(() -> db.getContactDao().findByPhoneNumber(PhoneBook.number).getUserId() == joined.userId));
        } finally {
            joined.close();
        }
    }
}
