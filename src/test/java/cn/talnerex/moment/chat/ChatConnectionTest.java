package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.message.MessageManager;
import standin.server.StandInServer;

import java.lang.reflect.Field;

/**
 * CoreService keeps the socket: its heartbeat alarm sends alive, a socket the server drops is
 * logged in again (at most six tries while the server is down), and without a network it stays
 * offline until ConnectivityChangeReceiver hears that the network is back; a text sent meanwhile
 * goes out after the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatConnectionTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    private static boolean online() {
        return SessionManager.getDefaultInstance().isOnline();
    }

    private static String session() {
        return SessionManager.getDefaultInstance().getLoginSession().getLoginSession();
    }

    /** The IM manager's queue of messages to send again on the next login. */
    private static java.util.Queue<?> waiting() {
        try {
            Field connection = MessageManager.class.getDeclaredField("connection");
            connection.setAccessible(true);
            Object im = connection.get(SessionManager.getCore().session());
            Field pending = im.getClass().getDeclaredField("pendingMessages");
            pending.setAccessible(true);
            return (java.util.Queue<?>) pending.get(im);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void heartbeatReachesTheServerAndADroppedSocketLogsInAgain() throws Exception {
        StartScreens.toMain();
        int me = SavedSession.userId;
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm heartbeat = alarms.getScheduledAlarms().stream()
                .filter(a -> "CoreService.ACTION_APP_HEARTBEAT".equals(shadowOf(a.operation).getSavedIntent().getAction()))
                .findFirst().get();
        alarms.fireAlarm(heartbeat);
        assertTrue(StartScreens.await(() -> SharedServer.get().lastAlive(me) > 0));

        String before = session();
        assertTrue(SharedServer.get().drop(me));
        assertTrue(StartScreens.await(() -> online() && !before.equals(session())));
    }

    @Test
    public void withoutANetworkADroppedSocketStaysOfflineAndAFailedTextIsResentWhenTheNetworkIsBack() throws Exception {
        StartScreens.toMain();
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Yun");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity chat = StartScreens.open(new Intent(app, MessageActivity.class)
                    .putExtra("KEY_PEER", (long) peer.userId).putExtra("KEY_NAME", "Yun"));
            View send = chat.findViewById(R.id.btn_send);
            assertTrue(StartScreens.await(send::isEnabled));
            ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
            NetworkInfo active = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            network.setActiveNetworkInfo(null);
            assertTrue(SharedServer.get().drop(SavedSession.userId));
            assertTrue(StartScreens.await(() -> !online()));

            ((EditText) chat.findViewById(R.id.message_input_box)).setText("sent while offline");
            send.performClick();
            // The send fails on the app's thread and the message waits in the IM manager's queue.
            assertTrue(StartScreens.await(() -> !waiting().isEmpty()));
            assertNull(peer.awaitPushNow("recvsms"));

            network.setActiveNetworkInfo(active);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(StartScreens.await(ChatConnectionTest::online));
            JsonObject[] got = new JsonObject[1];
            assertTrue(StartScreens.await(() -> (got[0] = peer.awaitPushNow("recvsms")) != null));
            assertEquals("sent while offline", got[0].getAsJsonArray("data").get(0).getAsJsonObject()
                    .getAsJsonObject("sms").get("c").getAsString());
        } finally {
            peer.close();
        }
    }

    @Test
    public void whileTheServerIsDownADroppedSocketIsTriedSixTimesThenLeftUntilTheNetworkChanges() throws Exception {
        StartScreens.toMain();
        StandInServer server = SharedServer.get();
        server.refusedSockets.set(0);
        server.socketsDown = true;
        try {
            assertTrue(server.drop(SavedSession.userId));
            assertTrue(StartScreens.await(() -> server.refusedSockets.get() == 6 && !online()));
            int[] rounds = {0};
            StartScreens.await(() -> ++rounds[0] > 20 || server.refusedSockets.get() > 6);
            assertEquals(6, server.refusedSockets.get());
        } finally {
            server.socketsDown = false;
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(StartScreens.await(ChatConnectionTest::online));
    }
}
