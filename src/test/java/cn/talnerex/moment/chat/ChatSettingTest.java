package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.message.ChatSettingActivity;
import cn.talnerex.moment.activity.message.MessageActivity;

/**
 * The chat's settings, opened from the conversation's title bar: the other user's name and
 * intimacy (raised by a push while the screen shows), pin and mute together, clearing the history (a cancelled dialog keeps it), and the blacklist, after which
 * the server refuses that user's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatSettingTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    /** Taps the switch; true once the server holds the relate flags and the switch takes taps again. */
    static boolean toggle(CompoundButton button, int me, int other, int relate) throws InterruptedException {
        button.performClick();
        return StartScreens.await(() -> SharedServer.get().relate(me, other) == relate
                && ReflectionHelpers.getField(button, "mOnCheckedChangeListener") != null);
    }

    @Test
    public void settingsShowTheUserClearTheHistoryAndBlacklist() throws Exception {
        Activity main = StartScreens.toMain();
        int me = SavedSession.userId;
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Hua");
        ChatPeer other = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Lei");
        try {
            assertEquals(0, peer.sendText(me, "ping"));
            assertTrue(StartScreens.await(() -> StartScreens.texts(main).contains("ping")));
            Activity chat = StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                    .putExtra("KEY_PEER", (long) peer.userId).putExtra("KEY_NAME", "Hua"));
            RecyclerView messages = chat.findViewById(R.id.recycler_view);
            assertTrue(StartScreens.await(() -> StartScreens.texts(chat).contains("ping")));

            StartScreens.click(((cn.talnerex.moment.widget.ActionableTitleBar) chat.findViewById(R.id.message_title_bar)).getRightActionView());
            Intent open = StartScreens.next(chat);
            assertEquals(ChatSettingActivity.class.getName(), open.getComponent().getClassName());
            Activity settings = StartScreens.open(open);
            TextView name = settings.findViewById(R.id.name);
            assertTrue(StartScreens.await(() -> "Hua".contentEquals(name.getText())));
            TextView intimacy = settings.findViewById(R.id.intimacy);
            assertEquals("Intimacy 0", intimacy.getText().toString());
            // Ten messages make the server push a closer intimacy (intimate.chg); the screen shows it.
            for (int i = 1; i < 10; i++) {
                assertEquals(0, peer.sendText(me, "ping " + i));
            }
            assertTrue(StartScreens.await(() -> "Intimacy 1".contentEquals(intimacy.getText())));

            // Pin, then mute on this screen: the server keeps both (relate 3); unpin keeps the mute.
            CompoundButton pin = settings.findViewById(R.id.cb_stick);
            CompoundButton mute = settings.findViewById(R.id.cb_no_interruption);
            assertTrue(toggle(pin, me, peer.userId, 1));
            assertTrue(toggle(mute, me, peer.userId, 3));
            // Still pinned, the chat stays above a newer one.
            assertEquals(0, other.sendText(me, "newer"));
            RecyclerView chats = main.findViewById(R.id.message_list);
            assertTrue(StartScreens.await(() -> chats.getChildCount() == 2 && StartScreens.withText(chats.getChildAt(0), "Hua") != null));
            assertTrue(toggle(pin, me, peer.userId, 2));
            assertTrue(mute.isChecked());

            // Clear the history: Cancel keeps it, Confirm empties the conversation.
            StartScreens.click(settings.findViewById(R.id.pure_chat_log));
            assertTrue(ChatPushTest.clickInDialog("Cancel"));
            int[] rounds = {0};
            StartScreens.await(() -> ++rounds[0] > 20 || messages.getAdapter().getItemCount() == 0);
            assertTrue(messages.getAdapter().getItemCount() > 0);
            StartScreens.click(settings.findViewById(R.id.pure_chat_log));
            assertTrue(ChatPushTest.clickInDialog("Confirm"));
            assertTrue(StartScreens.await(() -> messages.getAdapter().getItemCount() == 0));

            StartScreens.click(settings.findViewById(R.id.action_add_black));
            assertTrue(StartScreens.await(() -> "Done".equals(ShadowToast.getTextOfLatestToast())));
            assertNotEquals(0, peer.sendText(me, "still there?"));
        } finally {
            peer.close();
            other.close();
        }
    }
}
