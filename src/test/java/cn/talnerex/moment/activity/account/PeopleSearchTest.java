package cn.talnerex.moment.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.chat.ChatPeer;

/** The search from the chat page: friends by name or pinyin, chats by their text, sticky headers, a result opens the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class PeopleSearchTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static GlobalSearchActivity openSearch(MainActivity main) throws InterruptedException {
        StartScreens.click(main.findViewById(R.id.search));
        return StartScreens.open(StartScreens.next(main));
    }

    static void type(GlobalSearchActivity search, String text) throws InterruptedException {
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StartScreens.await(() -> true);
    }

    @Test
    public void aFriendIsFoundByPinyinAndAChatByItsTextAndTheResultOpensTheChat() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "王芳");
        try {
            assertEquals(0, peer.sendText(SavedSession.userId, "lunch at noon"));
            // Friends: the request from the other's space, accepted by the other (a push).
            SpaceActivity space = PeopleSpaceTest.openSpace(main, peer.userId);
            View root = space.getWindow().getDecorView();
            assertTrue(StartScreens.await(() -> StartScreens.withText(root, space.getString(R.string.add_friend)) != null));
            StartScreens.click(StartScreens.withText(root, space.getString(R.string.add_friend)));
            assertTrue(PeopleSpaceTest.click(ShadowDialog.getLatestDialog(), space.getString(R.string.text_confirm)));
            assertNotNull(peer.awaitPush("friend.sms.add"));
            assertEquals(1030011, peer.addFriend(SavedSession.userId, ""));

            GlobalSearchActivity search = openSearch(main);
            View list = search.findViewById(R.id.list);
            type(search, "fang");
            assertTrue(StartScreens.await(() -> StartScreens.withText(list, "王芳") != null));
            assertNotNull(StartScreens.withText(list, search.getString(R.string.searched_friends)));

            type(search, "noon");
            assertTrue(StartScreens.await(() -> StartScreens.withText(list, search.getString(R.string.recent_messages)) != null));
            assertNull(StartScreens.withText(list, search.getString(R.string.searched_friends)));

            type(search, "王");
            assertTrue(StartScreens.await(() -> StartScreens.withText(list, "王芳") != null));
            StartScreens.click(StartScreens.withText(list, "王芳"));
            android.content.Intent chat = StartScreens.next(search);
            assertEquals("cn.talnerex.moment.activity.message.MessageActivity", chat.getComponent().getClassName());
        } finally {
            peer.close();
        }
    }

    @Test
    public void anEmptySearchShowsTheTipAndNoResults() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        GlobalSearchActivity search = openSearch(main);
        type(search, "nobody");
        assertEquals(View.GONE, search.mTipView.getVisibility());
        assertEquals(0, search.adapter.getCount());

        type(search, "");
        assertEquals(View.VISIBLE, search.mTipView.getVisibility());
        assertEquals(0, search.adapter.getCount());
    }
}
