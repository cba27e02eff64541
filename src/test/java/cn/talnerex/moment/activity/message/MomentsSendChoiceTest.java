package cn.talnerex.moment.activity.message;

import static cn.talnerex.moment.StartScreens.await;
import static cn.talnerex.moment.StartScreens.click;
import static cn.talnerex.moment.StartScreens.open;
import static cn.talnerex.moment.StartScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.friend.AddFriendActivity;
import cn.talnerex.moment.chat.ChatPeer;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.view.fragment.MomentsFeedTest;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Who a moment goes to: the blog entry (content.publish) and the friends picked on the send screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class MomentsSendChoiceTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static Activity sendScreen(Activity main, MediaFiles files, int rows) throws InterruptedException {
        Intent intent = new Intent(main, SendActivity.class)
                .putExtra("KEY_CAPTURE_3D_PICTURE", true).putExtra("KEY_POST_BEAN", files);
        Activity send = open(intent);
        ListView list = ((StickyListHeadersListView) send.findViewById(R.id.privacy_list_view)).getWrappedList();
        assertTrue(await(() -> list.getCount() == rows));
        return send;
    }

    static View row(Activity screen, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(text + StartScreens.texts(screen),
                await(() -> (found[0] = withText(screen.getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    @Test
    public void aMomentForTheBlogAndAFriendIsPublishedAndSentToTheFriend() throws Exception {
        ChatPeer meOnAnotherPhone = new ChatPeer(SharedServer.get(), SavedSession.userId);
        ChatPeer bo = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Bo Wen");
        assertEquals(0, meOnAnotherPhone.addFriend(bo.userId, ""));
        assertEquals(1030011, bo.addFriend(SavedSession.userId, ""));
        meOnAnotherPhone.close();
        bo.close();

        Activity main = StartScreens.toMain();
        Activity send = sendScreen(main, MomentsFeedTest.twoPictures("For Bo and the blog"), 2);
        click(row(send, "Bo Wen"));
        bo = new ChatPeer(SharedServer.get(), bo.userId);
        try {
            View submit = send.findViewById(R.id.submit_view);
            assertTrue(submit.isEnabled());
            click(submit);
            // The friend gets the post as chat messages (the picture, then its text)...
            JsonObject text = null;
            for (int i = 0; i < 2 && (text == null || !text.toString().contains("For Bo and the blog")); i++) {
                text = bo.awaitPush("recvsms");
                assertNotNull(text);
            }
            assertTrue(text.toString(), text.toString().contains("For Bo and the blog"));
            // ... and the blog entry publishes it (content.publish carries the text, dir and files, no
            // recipients): the friend's feed lists it.
            ChatPeer reader = bo;
            assertTrue(await(() -> {
                try {
                    return reader.call("content.list", new JsonObject()).toString().contains("For Bo and the blog");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }));
        } finally {
            bo.close();
        }
    }

    @Test
    public void withTheBlogEntryTakenOffThereIsNoSendAndTheTitleBarOpensAddFriend() throws Exception {
        Activity main = StartScreens.toMain();
        Activity send = sendScreen(main, MomentsFeedTest.twoPictures("For nobody"), 1);
        View submit = send.findViewById(R.id.submit_view);
        assertTrue(submit.isEnabled());
        // The blog entry (user id -10002) is labelled as UserInfo names that id.
        click(row(send, "New members"));
        assertFalse(submit.isEnabled());
        // More friends to choose from: the title bar's action opens the add-friend screen.
        click(row(send, "Add friend"));
        assertEquals(AddFriendActivity.class.getName(), StartScreens.next(send).getComponent().getClassName());
    }
}
