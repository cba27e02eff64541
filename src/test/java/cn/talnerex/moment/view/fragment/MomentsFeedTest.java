package cn.talnerex.moment.view.fragment;

import static cn.talnerex.moment.StartScreens.await;
import static cn.talnerex.moment.StartScreens.click;
import static cn.talnerex.moment.StartScreens.next;
import static cn.talnerex.moment.StartScreens.open;
import static cn.talnerex.moment.StartScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.chat.ChatPeer;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.activity.message.SendActivity;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.widget.ActionableTitleBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Moments with two users: one posts, the other reads and replies, the author deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class MomentsFeedTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    /** A moment as the camera screen hands it on: the picture and its thumbnail, zipped by MomentManager. */
    public static MediaFiles twoPictures(String text) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File picture = new File(dir, "picture.jpg");
        File thumb = new File(dir, "thumb.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Files.write(thumb.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5});
        return MomentManager.prepareUpload(text, picture, thumb, null).toBlocking().single();
    }

    /** The send screen as the feed opens it with the camera screen's result, ready to send. */
    public static Activity sendScreen(Activity main, MediaFiles files) throws InterruptedException {
        Intent intent = new Intent(main, SendActivity.class)
                .putExtra("KEY_CAPTURE_3D_PICTURE", true).putExtra("KEY_POST_BEAN", files);
        Activity send = open(intent);
        ListView rows = ((StickyListHeadersListView) send.findViewById(R.id.privacy_list_view)).getWrappedList();
        assertTrue(await(() -> rows.getCount() == 1));
        return send;
    }

    static View on(Activity screen, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(text + StartScreens.texts(screen), await(() -> (found[0] = withText(screen.getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    static Activity feed() throws InterruptedException {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainActivity) main).switchPage(2, false);
        return main;
    }

    @Test
    public void oneUserPostsTheOtherReadsAndRepliesTheAuthorDeletes() throws Exception {
        // The author posts a moment with two pictures (the picture and its thumbnail).
        Activity main = StartScreens.toMain();
        int author = SavedSession.userId;
        Activity send = sendScreen(main, twoPictures("Hello moments"));
        // The moments entry comes selected.
        assertTrue(send.findViewById(R.id.submit_view).isEnabled());
        click(send.findViewById(R.id.submit_view));
        on(main, "Hello moments");
        assertTrue(await(() -> SessionManager.getCore().getMomentManager().getMoments().isEmpty()));

        // The author's own page lists it (content.mine) from the personal space's album.
        ((MainActivity) main).switchPage(0, false);
        click(on(main, "Album"));
        Activity space = open(next(main));
        on(space, "Hello moments");

        // Another user logs in, sees it in the feed, opens it and replies through the chat.
        String phone = SavedSession.freshPhone();
        int reader = SharedServer.get().addUser(phone, SavedSession.md5Hex(SavedSession.PASSWORD), "Bea");
        StartScreens.switchUser(reader);
        Activity readerMain = feed();
        click(on(readerMain, "Hello moments"));
        Activity detail = open(next(readerMain));
        TextView reads = detail.findViewById(R.id.view_count);
        assertTrue(await(() -> "1".contentEquals(reads.getText())));
        click(detail.findViewById(R.id.chat));
        Intent chatIntent = next(detail);
        assertEquals(MessageActivity.class.getName(), chatIntent.getComponent().getClassName());
        Activity chat = open(chatIntent);
        ((TextView) chat.findViewById(R.id.message_input_box)).setText("Nice picture");
        click(chat.findViewById(R.id.btn_send));
        TextView replies = detail.findViewById(R.id.reply_count);
        assertTrue(await(() -> "1".contentEquals(replies.getText())));

        // The author earned points by the read (1) and the reply (2): the personal space shows them.
        StartScreens.switchUser(author);
        Activity authorMain = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainActivity) authorMain).switchPage(0, false);
        on(authorMain, "3 / 10 points");

        // The author deletes it from its detail screen; the feed no longer lists it.
        ((MainActivity) authorMain).switchPage(2, false);
        click(on(authorMain, "Hello moments"));
        Activity own = open(next(authorMain));
        assertTrue(await(() -> "1".contentEquals(((TextView) own.findViewById(R.id.reply_count)).getText())));
        ActionableTitleBar bar = own.findViewById(R.id.actionbar);
        click(bar.getRightActionView());
        click(on(ShadowDialog.getLatestDialog(), "Delete"));
        assertTrue(await(own::isFinishing));
        assertTrue(await(() -> withText(authorMain.getWindow().getDecorView(), "Hello moments") == null));
    }

    /** Another user posts a moment (text only) through its own socket. */
    public static void peerPosts(ChatPeer peer, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", text);
        body.addProperty("dir", 0);
        assertEquals(0, peer.call("content.publish", body).get("code").getAsInt());
    }

    static View onFeed(Activity main, String text) {
        return withText(main.findViewById(R.id.recyclerview), text);
    }

    @Test
    public void aPullDownReloadsTheFeedWithAMomentPostedMeanwhile() throws Exception {
        // (A peer left idle 10 s loses its socket to its client's read timeout: each is used at once.)
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Cai");
        peerPosts(peer, "Before the pull");
        peer.close();
        Activity main = StartScreens.toMain();
        ((MainActivity) main).switchPage(2, false);
        on(main, "Before the pull");
        assertTrue(await(() -> onFeed(main, "Cai") != null));
        peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Cai");
        peerPosts(peer, "After the pull");
        peer.close();
        assertEquals(null, onFeed(main, "After the pull"));
        // A finger drags the feed down from its top.
        View refresh = main.findViewById(R.id.refresh);
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // Robolectric runs the spinner's animation but, drawing nothing, never tells the spinner
        // view that it ended (View.onAnimationEnd, which a drawn frame calls): the host does.
        View spinner = ((ViewGroup) refresh).getChildAt(1);
        assertTrue(await(() -> spinner.getAnimation() == null || spinner.getAnimation().hasEnded()));
        java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        ended.invoke(spinner);
        on(main, "After the pull");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageByItsFlag() throws Exception {
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Dan");
        // One more than a page (20): the oldest comes with the second page.
        for (int i = 1; i <= 21; i++) {
            peerPosts(peer, "Page moment " + i);
        }
        peer.close();
        Activity main = StartScreens.toMain();
        ((MainActivity) main).switchPage(2, false);
        on(main, "Page moment 21");
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.recyclerview);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(await(() -> onFeed(main, "Page moment 1") != null));
    }

    static View on(android.app.Dialog dialog, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(text, await(() -> (found[0] = withText(dialog.getWindow().getDecorView(), text)) != null));
        return found[0];
    }
}
