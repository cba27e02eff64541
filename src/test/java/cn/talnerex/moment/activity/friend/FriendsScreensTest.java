package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.chat.ChatPeer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.CoreService;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** The friend screens, logged in from the app's start, against the shared stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.CompleteProfileApp.class)
public class FriendsScreensTest {

    @BeforeClass
    public static void useSharedServer() {
        SavedSession.useServer(SharedServer.get());
    }

    private static ServiceController<CoreService> core;

    @After
    public void endProcess() {
        if (core != null) {
            core.destroy();
            core = null;
        }
        cn.talnerex.moment.core.net.SocketManager.getInstance().disconnect();
        SavedSession.forgetProcessState();
    }

    /** Starts the app from its launcher and waits until the splash opens the main screen. */
    static void startLoggedIn() throws Exception {
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        StartScreens.Next next = StartScreens.awaitNext(splash, createdAt);
        assertNotNull(next);
        assertEquals("cn.talnerex.moment.activity.MainActivity", next.screen());
        StartScreens.start(next.intent);
        await(() -> SessionManager.getDefaultInstance().isOnline());
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Idles the main looper (background threads run meanwhile) until the condition holds, up to 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            runStartedServices();
            assertTrue("timed out; service " + (core != null) + ", socket " + cn.talnerex.moment.core.net.SocketManager.getInstance().isConnected() + ", logged in " + SessionManager.getDefaultInstance().isLoggedIn(), System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs CoreService for every startService the app makes, as the system would (after ChatRun). */
    static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (CoreService.class.getName().equals(intent.getComponent().getClassName())) {
                if (core == null) {
                    core = Robolectric.buildService(CoreService.class, intent).create();
                }
                core.withIntent(intent).startCommand(0, 1);
            }
        }
    }

    @Test
    public void friendListWithNoFriendsShowsTheEmptyState() throws Exception {
        startLoggedIn();
        FriendActivity friends = open(FriendActivity.class);
        View empty = friends.findViewById(R.id.empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    private static final AtomicLong PHONES = new AtomicLong(13700001000L);

    static ChatPeer peer(String name) {
        return new ChatPeer(SharedServer.get(), String.valueOf(PHONES.incrementAndGet()), name);
    }

    static int me() {
        return SessionManager.getDefaultInstance().getUser().getUserId();
    }

    @Test
    public void aRequestPushedByAnotherUserIsListedAndAcceptedBackToThatUser() throws Exception {
        startLoggedIn();
        ChatPeer bo = peer("Bo Wen");
        try {
            assertEquals(0, bo.addFriend(me(), "hello from Bo"));
            await(() -> !SessionManager.getCore().getDaoManager().getFriendNotificationDao().queryFriendNotifications().isEmpty());
            NewFriendActivity requests = open(NewFriendActivity.class);
            RecyclerView list = requests.findViewById(R.id.search_recycler_view);
            await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            assertEquals("hello from Bo", ((TextView) list.getChildAt(0).findViewById(R.id.txt_new_friend_reason)).getText().toString());
            list.getChildAt(0).findViewById(R.id.txt_new_friend_action).performClick();
            assertNotNull(bo.awaitPush("friend.sms.add"));
        } finally {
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
        ChatPeer cai = peer("Cai Lin");
        try {
            SearchFriendActivity screen = open(SearchFriendActivity.class);
            RecyclerView results = screen.findViewById(R.id.search_recycler_view);
            search(screen, String.valueOf(PHONES.get()));
            await(() -> results.getAdapter().getItemCount() == 1 && screen.mEmptyView.getVisibility() == View.GONE);

            search(screen, String.valueOf(PHONES.incrementAndGet()));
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
}
