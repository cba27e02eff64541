package cn.talnerex.moment.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.chat.ChatPeer;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts, synced with contacts.syn and shown on the contact list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class FriendsContactsTest {

    /** The phone's address book, as the contacts provider serves it (one phone number a row). */
    public static class PhoneBook extends ContentProvider {
        final List<String[]> rows = new ArrayList<>();

        void add(String name, String phone) {
            rows.add(new String[]{String.valueOf(rows.size() + 1), name, phone});
            getContext().getContentResolver().notifyChange(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null);
        }

        void remove(String name) {
            rows.removeIf(row -> row[1].equals(name));
            getContext().getContentResolver().notifyChange(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    values[i] = column.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) ? row[0]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[1]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.DATA1) ? row[2] : null;
                }
                cursor.addRow(values);
            }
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

    PhoneBook phone;

    @Before
    public void phoneWithContacts() {
        phone = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", StartScreens.await(condition));
    }

    /** The contact list, opened as the user does: friends, Add, Phone contacts. */
    static ContactListActivity openContacts() throws Exception {
        FriendActivity friends = StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), FriendActivity.class));
        StartScreens.click(StartScreens.withText(friends.mTitleBar, friends.getString(R.string.add_as_friend)));
        AddFriendActivity add = StartScreens.open(StartScreens.next(friends));
        StartScreens.click(add.findViewById(R.id.contact_friend));
        return StartScreens.open(StartScreens.next(add));
    }

    /** The action word of the contact's row, or null while the row is not shown. */
    static String action(Activity screen, String name) {
        TextView action = actionView(screen, name, R.id.text1);
        return action == null ? null : action.getText().toString();
    }

    /** The view of that id in the row that shows the name, or null while the row is not shown. */
    static TextView actionView(Activity screen, String name, int id) {
        View row = StartScreens.withText(screen.getWindow().getDecorView(), name);
        while (row != null && row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row == null ? null : row.findViewById(id);
    }

    /** Confirms the remark dialog the add action opened; the app says the request went out. */
    static void confirmRequest(Activity screen) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        StartScreens.click(StartScreens.withText(dialog.getWindow().getDecorView(), screen.getString(R.string.text_confirm)));
        String sent = screen.getString(R.string.msg_send_friend_request_succeeded);
        await(() -> sent.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactsAreSyncedAUserIsAddedAndAContactWhoJoinsLaterBecomesAddable() throws Exception {
        String boPhone = SavedSession.freshPhone();
        String linPhone = SavedSession.freshPhone();
        ChatPeer bo = new ChatPeer(SharedServer.get(), boPhone, "Bo Wen");
        ChatPeer lin = null;
        try {
            phone.add("Bo Wen", boPhone);
            phone.add("Lin Mei", linPhone);
            StartScreens.toMain();
            ContactListActivity contacts = openContacts();
            String add = contacts.getString(R.string.add_as_friend);
            String invite = contacts.getString(R.string.create_chat);
            await(() -> add.equals(action(contacts, "Bo Wen")) && invite.equals(action(contacts, "Lin Mei")));

            // Lin joins with the number in the phone book: the server tells, the row can be added
            lin = new ChatPeer(SharedServer.get(), linPhone, "Lin Mei");
            await(() -> add.equals(action(contacts, "Lin Mei")));

            // adding Bo: the remark dialog, then Bo gets the request
            StartScreens.click(actionView(contacts, "Bo Wen", R.id.text1));
            confirmRequest(contacts);
            assertNotNull(bo.awaitPush("friend.sms.add"));
        } finally {
            bo.close();
            if (lin != null) {
                lin.close();
            }
        }
    }

    @Test
    public void aContactAddedToThePhoneShowsAndOneRemovedLeavesTheList() throws Exception {
        String caiPhone = SavedSession.freshPhone();
        ChatPeer cai = new ChatPeer(SharedServer.get(), caiPhone, "Cai Lin");
        try {
            phone.add("Lin Mei", SavedSession.freshPhone());
            StartScreens.toMain();
            ContactListActivity contacts = openContacts();
            String add = contacts.getString(R.string.add_as_friend);
            await(() -> action(contacts, "Lin Mei") != null);

            phone.add("Cai Lin", caiPhone);
            phone.remove("Lin Mei");
            // the observer waits 10 s for more changes, then syncs
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            await(() -> add.equals(action(contacts, "Cai Lin")) && action(contacts, "Lin Mei") == null);
        } finally {
            cai.close();
        }
    }

    @Test
    public void theAddFromContactsListFillsOnASyncAndSendsARequest() throws Exception {
        String boPhone = SavedSession.freshPhone();
        ChatPeer bo = new ChatPeer(SharedServer.get(), boPhone, "Bo Wen");
        try {
            phone.add("Bo Wen", boPhone);
            StartScreens.toMain();
            // nothing in the app opens this screen: opened as its intent names it
            AddFriendListActivity list = StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), AddFriendListActivity.class));
            phone.add("Lin Mei", SavedSession.freshPhone());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            String add = list.getString(R.string.friend_button_add);
            await(() -> actionView(list, "Bo Wen", R.id.action_btn) != null
                    && add.contentEquals(actionView(list, "Bo Wen", R.id.action_btn).getText())
                    && StartScreens.withText(list.getWindow().getDecorView(), "Lin Mei") == null);
            StartScreens.click(actionView(list, "Bo Wen", R.id.action_btn));
            confirmRequest(list);
            assertNotNull(bo.awaitPush("friend.sms.add"));
            StartScreens.click(list.mContinueBtn);
            assertTrue(list.isFinishing());
        } finally {
            bo.close();
        }
    }
}
