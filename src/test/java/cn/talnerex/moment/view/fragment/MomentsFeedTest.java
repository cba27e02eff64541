package cn.talnerex.moment.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.MomentsScreens;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.activity.blog.BlogDetailActivity;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.activity.message.SendActivity;
import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.util.Md5Utils;
import cn.talnerex.moment.widget.ActionableTitleBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Moments with two users: one posts, the other reads and replies, the author deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.CompleteProfileApp.class)
public class MomentsFeedTest extends MomentsScreens {

    @BeforeClass
    public static void useSharedServer() {
        SavedSession.useServer(SharedServer.get());
    }

    @Test
    public void oneUserPostsTheOtherReadsAndRepliesTheAuthorDeletes() throws Exception {
        // The author posts a moment with two pictures (the picture and its thumbnail).
        Activity main = open(MainActivity.class, null);
        int author = SessionManager.getDefaultInstance().getLoginUserId();
        runCoreService(() -> SessionManager.getDefaultInstance().isOnline());
        MediaFiles files = twoPictures("Hello moments");
        Intent intent = new Intent(main, SendActivity.class)
                .putExtra("KEY_CAPTURE_3D_PICTURE", true).putExtra("KEY_POST_BEAN", files);
        Activity send = open(SendActivity.class, intent);
        ListView rows = ((StickyListHeadersListView) send.findViewById(R.id.privacy_list_view)).getWrappedList();
        await(() -> rows.getCount() == 1);
        // The moments entry comes selected.
        assertTrue(send.findViewById(R.id.submit_view).isEnabled());
        send.findViewById(R.id.submit_view).performClick();
        await(() -> find(main.getWindow().getDecorView(), "Hello moments") != null
                && SessionManager.getCore().getMomentManager().getMoments().isEmpty());

        // The author's own page lists it (content.mine) from the personal space's album.
        ((MainActivity) main).switchPage(0, false);
        await(() -> find(main.getWindow().getDecorView(), "Album") != null);
        click(find(main.getWindow().getDecorView(), "Album"));
        Activity space = open(cn.talnerex.moment.activity.account.SpaceActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> find(space.getWindow().getDecorView(), "Hello moments") != null);

        // Another user logs in, sees it in the feed, opens it and replies.
        int reader = SharedServer.get().addUser("139" + System.nanoTime() % 100000000L, Md5Utils.md5("secret"), "Bea");
        switchUser(reader);
        Activity readerMain = open(MainActivity.class, null);
        ((MainActivity) readerMain).switchPage(2, false);
        await(() -> find(readerMain.getWindow().getDecorView(), "Hello moments") != null);
        click(find(readerMain.getWindow().getDecorView(), "Hello moments"));
        Intent detailIntent = shadowOf(readerMain).getNextStartedActivity();
        assertNotNull(detailIntent);
        Activity detail = open(BlogDetailActivity.class, detailIntent);
        TextView reads = detail.findViewById(R.id.view_count);
        await(() -> "1".contentEquals(reads.getText()));
        detail.findViewById(R.id.chat).performClick();
        Intent chatIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chatIntent.getComponent().getClassName());
        Activity chat = open(MessageActivity.class, chatIntent);
        ((TextView) chat.findViewById(R.id.message_input_box)).setText("Nice picture");
        chat.findViewById(R.id.btn_send).performClick();
        TextView replies = detail.findViewById(R.id.reply_count);
        await(() -> "1".contentEquals(replies.getText()));

        // The author deletes it.
        switchUser(author);
        Activity authorMain = open(MainActivity.class, null);
        ((MainActivity) authorMain).switchPage(2, false);
        await(() -> find(authorMain.getWindow().getDecorView(), "Hello moments") != null);
        click(find(authorMain.getWindow().getDecorView(), "Hello moments"));
        Activity own = open(BlogDetailActivity.class, shadowOf(authorMain).getNextStartedActivity());
        await(() -> "1".contentEquals(((TextView) own.findViewById(R.id.reply_count)).getText()));
        ActionableTitleBar bar = own.findViewById(R.id.actionbar);
        bar.getRightActionView().performClick();
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete") != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        await(own::isFinishing);
        Activity after = open(MainActivity.class, null);
        ((MainActivity) after).switchPage(2, false);
        await(() -> find(after.getWindow().getDecorView(), "No moment") != null);
    }
}
