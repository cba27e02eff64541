package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;

/**
 * From the chat list into a conversation: the history from the database, a text sent with
 * sendsms that reaches the other user by push, and an empty box that sends nothing (the send
 * button opens the camera screen instead).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatMessageTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void conversationShowsHistoryAndSendsTextButNotAnEmptyBox() throws Exception {
        Activity main = StartScreens.toMain();
        int me = SavedSession.userId;
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Tao");
        try {
            assertEquals(0, peer.sendText(me, "are you there"));
            assertTrue(StartScreens.await(() -> StartScreens.texts(main).contains("are you there")));
            RecyclerView list = main.findViewById(R.id.message_list);
            list.getChildAt(0).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals("cn.talnerex.moment.activity.message.MessageActivity", open.getComponent().getClassName());

            Activity chat = StartScreens.open(open);
            assertTrue(StartScreens.await(() -> StartScreens.texts(chat).contains("are you there")));

            View send = chat.findViewById(R.id.btn_send);
            send.performClick();
            Intent camera = shadowOf(chat).getNextStartedActivity();
            assertNotNull(camera);
            assertTrue(camera.getComponent().getClassName().endsWith("CaptureActivity"));

            // ButterKnife's click debouncing lets the next click through once the looper ran.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) chat.findViewById(R.id.message_input_box)).setText("yes, here");
            send.performClick();
            assertEquals("", ((EditText) chat.findViewById(R.id.message_input_box)).getText().toString());
            JsonObject[] got = new JsonObject[1];
            assertTrue(StartScreens.await(() -> (got[0] = peer.awaitPushNow("recvsms")) != null));
            JsonObject sms = got[0].getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("yes, here", sms.getAsJsonObject("sms").get("c").getAsString());
            assertEquals(me, sms.get("sender_id").getAsInt());
            assertEquals("", ((EditText) chat.findViewById(R.id.message_input_box)).getText().toString());
            assertNull(peer.awaitPushNow("recvsms"));
        } finally {
            peer.close();
        }
    }
}
