package cn.talnerex.moment.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import cn.talnerex.moment.chat.ChatPeer;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.qrcode.camera.CameraFacing;
import cn.talnerex.moment.qrcode.camera.CameraFrames;

import java.util.function.BooleanSupplier;

/** The friend screens, logged in from the app's start (a new user each test), against the shared stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class FriendsScreensTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static void startLoggedIn() throws Exception {
        StartScreens.toMain();
    }

    static <T extends Activity> T open(Class<T> type) {
        return StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", StartScreens.await(condition));
    }

    @Test
    public void friendListWithNoFriendsShowsTheEmptyStateAndItsSearchEntryOpensTheSearch() throws Exception {
        startLoggedIn();
        FriendActivity friends = open(FriendActivity.class);
        View empty = friends.findViewById(R.id.empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
        StartScreens.click(friends.findViewById(R.id.search_view));
        assertEquals("cn.talnerex.moment.activity.account.GlobalSearchActivity", StartScreens.next(friends).getComponent().getClassName());
    }

    @Test
    public void friendsTheServerListsAtLoginShowInTheFriendList() throws Exception {
        ChatPeer bo = peer(SavedSession.freshPhone(), "Bo Wen");
        ChatPeer meOnAnotherPhone = new ChatPeer(SharedServer.get(), SavedSession.userId);
        try {
            assertEquals(0, meOnAnotherPhone.addFriend(bo.userId, ""));
            assertEquals(1030011, bo.addFriend(SavedSession.userId, ""));
        } finally {
            meOnAnotherPhone.close();
            bo.close();
        }
        startLoggedIn();
        FriendActivity friends = open(FriendActivity.class);
        await(() -> StartScreens.texts(friends).containsAll(java.util.Arrays.asList("B", "Bo Wen")));
    }

    static ChatPeer peer(String phone, String name) {
        return new ChatPeer(SharedServer.get(), phone, name);
    }

    static int me() {
        return SessionManager.getDefaultInstance().getUser().getUserId();
    }

    @Test
    public void aRequestPushedByAnotherUserIsListedAndAcceptedBackToThatUser() throws Exception {
        Activity main = StartScreens.toMain();
        ChatPeer bo = peer(SavedSession.freshPhone(), "Bo Wen");
        try {
            assertEquals(0, bo.addFriend(me(), "hello from Bo"));
            await(() -> !SessionManager.getCore().getDaoManager().getFriendNotificationDao().queryFriendNotifications().isEmpty());
            // The chat list's new-friend row counts the unread request until the requests are seen.
            RecyclerView chats = main.findViewById(R.id.message_list);
            await(() -> chats.getChildCount() > 0 && chats.getChildAt(0).findViewById(R.id.unread_count).getVisibility() == View.VISIBLE);
            StartScreens.click(chats.getChildAt(0));
            NewFriendActivity requests = StartScreens.open(StartScreens.next(main));
            await(() -> chats.getChildAt(0).findViewById(R.id.unread_count).getVisibility() == View.GONE);
            RecyclerView list = requests.findViewById(R.id.search_recycler_view);
            await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            View row = list.getChildAt(0);
            assertEquals("hello from Bo", ((TextView) row.findViewById(R.id.txt_new_friend_reason)).getText().toString());
            await(() -> "Bo Wen".contentEquals(((TextView) row.findViewById(R.id.txt_name_view)).getText()));
            StartScreens.click(row.findViewById(R.id.txt_new_friend_action));
            assertNotNull(bo.awaitPush("friend.sms.add"));
            FriendActivity friends = open(FriendActivity.class);
            await(() -> StartScreens.withText(friends.getWindow().getDecorView(), "Bo Wen") != null);
        } finally {
            bo.close();
        }
    }

    /** Users who each ask the app's user to be friends; the app's user accepts them all on the new-friend screen. */
    static ChatPeer[] befriend(String... names) throws Exception {
        ChatPeer[] peers = new ChatPeer[names.length];
        for (int i = 0; i < names.length; i++) {
            peers[i] = peer(SavedSession.freshPhone(), names[i]);
            assertEquals(0, peers[i].addFriend(me(), ""));
        }
        NewFriendActivity requests = open(NewFriendActivity.class);
        RecyclerView list = requests.findViewById(R.id.search_recycler_view);
        String added = requests.getString(R.string.new_friend_agreed);
        for (int i = 0; i < names.length; i++) {
            int row = i;
            await(() -> list.getChildCount() == names.length);
            StartScreens.click(list.getChildAt(row).findViewById(R.id.txt_new_friend_action));
            await(() -> added.contentEquals(((TextView) list.getChildAt(row).findViewById(R.id.txt_new_friend_action)).getText()));
        }
        requests.finish();
        return peers;
    }

    /** A touch on the quick navigation bar at the letter's row, then the finger stays down. */
    static void touchLetter(View bar, int index) {
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f * (index + 0.5f);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    @Test
    public void friendsShowUnderLetterHeadersTheBarJumpsToALetterAndARowOpensTheFriend() throws Exception {
        startLoggedIn();
        ChatPeer[] peers = befriend("Wang Fang", "Bo Wen", "\u8521\u6797");
        try {
            FriendActivity friends = open(FriendActivity.class);
            await(() -> friends.mStickListView.getAdapter().getCount() == 3);
            await(() -> StartScreens.texts(friends).containsAll(java.util.Arrays.asList("B", "Bo Wen", "C", "\u8521\u6797", "W", "Wang Fang")));
            // a letter with friends shows the letter; one with none (Q) leaves the label as it was
            touchLetter(friends.mQuickNavigation, 16);
            assertEquals(View.GONE, friends.mKey.getVisibility());
            touchLetter(friends.mQuickNavigation, 22);
            assertEquals(View.VISIBLE, friends.mKey.getVisibility());
            assertEquals("W", friends.mKey.getText().toString());
            friends.mQuickNavigation.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
            assertEquals(View.GONE, friends.mKey.getVisibility());

            StartScreens.click(StartScreens.withText(friends.getWindow().getDecorView(), "Bo Wen"));
            Intent space = StartScreens.next(friends);
            assertEquals("cn.talnerex.moment.activity.account.SpaceActivity", space.getComponent().getClassName());
            assertEquals(peers[1].userId, space.getIntExtra("KEY_USER_ID", 0));
        } finally {
            for (ChatPeer peer : peers) {
                peer.close();
            }
        }
    }

    @Test
    public void theCustomPrivacyListNamesEachFriend() throws Exception {
        startLoggedIn();
        ChatPeer wang = befriend("Wang Fang")[0];
        try {
            Activity story = open(cn.talnerex.moment.activity.account.StoryPrivacyActivity.class);
            StartScreens.click(StartScreens.withText(story.getWindow().getDecorView(), story.getString(R.string.privacy_allow_parts)));
            Activity custom = StartScreens.open(StartScreens.next(story));
            await(() -> StartScreens.texts(custom).contains("Wang Fang"));
        } finally {
            wang.close();
        }
    }

    @Test
    public void aRemarkIsSavedAndShownInTheListAndAnEmptyOneCannotBeSaved() throws Exception {
        startLoggedIn();
        ChatPeer bo = befriend("Bo Wen")[0];
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetRemarkNameActivity.class).putExtra("KEY_USER_ID", bo.userId);
            SetRemarkNameActivity remark = StartScreens.open(intent);
            TextView save = remark.mRightAction;
            assertEquals(remark.getString(R.string.friends_save), save.getText().toString());
            remark.mRemarkView.setText("Old Bo");
            remark.mRemarkView.setText("");
            assertTrue(!save.isEnabled());
            remark.mRemarkView.setText("Old Bo");
            assertTrue(save.isEnabled());
            StartScreens.click(save);
            await(remark::isFinishing);
            FriendActivity friends = open(FriendActivity.class);
            await(() -> StartScreens.texts(friends).containsAll(java.util.Arrays.asList("O", "Old Bo")));
        } finally {
            bo.close();
        }
    }

    @Test
    public void aScannedFriendCodeOpensThatUserWhoIsAskedAFrameWithoutACodeShowsItsMessageAndNoCameraNoScan() throws Exception {
        startLoggedIn();
        ChatPeer bo = peer(SavedSession.freshPhone(), "Bo Wen");
        try {
            FriendActivity friends = open(FriendActivity.class);
            StartScreens.click(StartScreens.withText(friends.mTitleBar, friends.getString(R.string.add_as_friend)));
            AddFriendActivity add = StartScreens.open(StartScreens.next(friends));
            StartScreens.click(add.findViewById(R.id.qr_friend));
            String[] camera = {android.Manifest.permission.CAMERA};
            assertEquals(camera[0], shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
            add.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_DENIED});
            for (Intent started; (started = shadowOf(add).getNextStartedActivity()) != null; ) {
                assertNull(started.getComponent()); // only the permission request
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
            add.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent scan = StartScreens.next(add);

            CameraFrames.show(CameraFacing.BACK, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
            cn.talnerex.moment.qrcode.CaptureActivity capture = StartScreens.open(scan);
            TextView status = capture.findViewById(R.id.scan_status);
            await(() -> capture.getString(R.string.qr_scan_no_code).contentEquals(status.getText()));

            // Bo's phone shows Bo's code, as MyQrCodeActivity makes it
            cn.talnerex.moment.model.NewFriendInfo code = new cn.talnerex.moment.model.NewFriendInfo();
            code.setFriendId(bo.userId);
            code.setUserId(bo.userId);
            code.setRemark("");
            CameraFrames.show(CameraFacing.BACK, MyQrCodeActivity.createQrBitmap(code, 300, code));
            SearchFriendActivity found = StartScreens.open(StartScreens.next(capture));
            assertTrue(capture.isFinishing());
            await(() -> StartScreens.withText(found.getWindow().getDecorView(), "Bo Wen") != null);
            // and asks Bo to be friends: Bo gets the request
            StartScreens.click(FriendsContactsTest.actionView(found, "Bo Wen", R.id.txt_search_friend_action));
            FriendsContactsTest.confirmRequest(found);
            assertNotNull(bo.awaitPush("friend.sms.add"));
        } finally {
            CameraFrames.show(CameraFacing.BACK, null);
            bo.close();
        }
    }

    static void search(Activity screen, String query) {
        android.widget.EditText edit = screen.findViewById(R.id.search_edit);
        edit.setText(query);
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchByPhoneFindsTheUserAndAnUnknownNumberShowsTheEmptyState() throws Exception {
        startLoggedIn();
        String phone = SavedSession.freshPhone();
        ChatPeer cai = peer(phone, "Cai Lin");
        try {
            SearchFriendActivity screen = open(SearchFriendActivity.class);
            RecyclerView results = screen.findViewById(R.id.search_recycler_view);
            search(screen, phone);
            await(() -> results.getAdapter().getItemCount() == 1 && screen.mEmptyView.getVisibility() == View.GONE);

            search(screen, SavedSession.freshPhone());
            await(() -> results.getAdapter().getItemCount() == 0 && screen.mEmptyView.getVisibility() == View.VISIBLE);
        } finally {
            cai.close();
        }
    }

    @Test
    public void aTooShortSearchOnlyShowsItsMessage() throws Exception {
        startLoggedIn();
        SearchFriendActivity screen = open(SearchFriendActivity.class);
        search(screen, "ab");
        assertEquals(screen.getString(R.string.str_search_empty_friend), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myQrCodeCarriesTheLoggedInUser() throws Exception {
        startLoggedIn();
        MyQrCodeActivity screen = open(MyQrCodeActivity.class);
        android.widget.ImageView image = screen.findViewById(R.id.qrCode);
        await(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(text, text.contains(String.valueOf(me())));
    }

    @Test
    public void theAddFriendGuideGoesOnOnlyByItsButton() throws Exception {
        StartScreens.toMain();
        // opened after a profile is completed (PersonalProfileActivity)
        AddFriendGuideActivity guide = StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), AddFriendGuideActivity.class));
        guide.onBackPressed();
        assertTrue(!guide.isFinishing());
        StartScreens.click(guide.findViewById(R.id.continue_btn));
        assertEquals("cn.talnerex.moment.activity.MainActivity", StartScreens.next(guide).getComponent().getClassName());
    }
}
