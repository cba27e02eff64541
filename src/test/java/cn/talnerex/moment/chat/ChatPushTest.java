package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.net.SocketManager;

/**
 * CoreService logs in on the socket after the start; another user's message arrives by push
 * (recvsms), is stored, and shows in the chat list with its sender's name and one unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.CompleteProfileApp.class)
public class ChatPushTest {

    @BeforeClass
    public static void useSharedServer() {
        SavedSession.useServer(SharedServer.get());
    }

    @After
    public void endProcess() {
        ChatRun.destroy();
        SocketManager.getInstance().disconnect();
        SavedSession.forgetProcessState();
    }

    @Test
    public void messageFromAnotherUserShowsInTheChatList() throws Exception {
        Activity main = ChatRun.startToMain();
        int me = SessionManager.getDefaultInstance().getLoginUserId();
        ChatPeer peer = new ChatPeer(SharedServer.get(), "13811110001", "Mei");
        try {
            assertEquals(0, peer.sendText(me, "hello there"));
            ChatRun.await(() -> StartScreens.texts(main).containsAll(Arrays.asList("hello there", "Mei")));
            assertTrue(StartScreens.texts(main).contains("1"));
        } finally {
            peer.close();
        }
    }
}
