package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.core.SessionManager;

/**
 * A friend's message while the app is in the background shows a notification (through
 * NotificationService) whose tap starts the app; a stranger's message shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatNotificationTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void aFriendsMessageInTheBackgroundIsNotifiedAndAStrangersIsNot() throws Exception {
        long at = SystemClock.uptimeMillis();
        ActivityController<? extends Activity> splash = StartScreens.start(StartScreens.launcherIntent());
        ActivityController<? extends Activity> main = StartScreens.start(StartScreens.awaitNext(splash.get(), at).intent);
        assertTrue(StartScreens.await(() -> SessionManager.getDefaultInstance().isOnline()));
        int me = SavedSession.userId;
        ChatPeer friend = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Lan");
        ChatPeer stranger = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Ke");
        try {
            // A friend request from the chat's settings, with a remark; the other user accepts it.
            ActivityController<? extends Activity> chat = StartScreens.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                    .putExtra("KEY_PEER", (long) friend.userId).putExtra("KEY_NAME", "Lan"));
            StartScreens.click(((ActionableTitleBar) chat.get().findViewById(R.id.message_title_bar)).getRightActionView());
            ActivityController<? extends Activity> settings = StartScreens.start(StartScreens.next(chat.get()));
            View add = settings.get().findViewById(R.id.action_add_friend);
            // The row reads its label from the layout; it takes taps once the user has loaded.
            assertTrue(StartScreens.await(add::hasOnClickListeners));
            StartScreens.click(add);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            editIn(dialog).setText("Lanlan");
            assertTrue(ChatPushTest.clickInDialog("OK"));
            assertNotNull(friend.awaitPush("friend.sms.add"));
            assertEquals(1030011, friend.addFriend(me, null));
            assertTrue(StartScreens.await(() -> SessionManager.getCore().settings().getFriendsDao().b((long) friend.userId) != null));
            ShadowNotificationManager notifications = shadowOf(
                    RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

            // The user leaves the app: every screen stops.
            settings.pause().stop();
            chat.pause().stop();
            main.pause().stop();
            splash.pause().stop();
            assertEquals(0, stranger.sendText(me, "who am I"));
            assertEquals(0, friend.sendText(me, "see you"));
            assertTrue(StartScreens.await(() -> notifications.getAllNotifications().size() == 1));
            Notification shown = notifications.getAllNotifications().get(0);
            assertEquals("Lan:see you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(StartScreens.launcherIntent().getComponent(), tap.getComponent());
        } finally {
            friend.close();
            stranger.close();
        }
    }

    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
