package cn.talnerex.moment.activity.blog;

import static cn.talnerex.moment.StartScreens.await;
import static cn.talnerex.moment.StartScreens.click;
import static cn.talnerex.moment.StartScreens.next;
import static cn.talnerex.moment.StartScreens.open;
import static cn.talnerex.moment.StartScreens.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;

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
import cn.talnerex.moment.view.fragment.MomentsFeedTest;
import cn.talnerex.moment.widget.ActionableTitleBar;

import java.io.File;

/** A moment's detail screen: a reader reports it, its author saves its picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class MomentsDetailTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    static void tap(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(text, await(() -> (found[0] = withText(root, text)) != null));
        click(found[0]);
    }

    /** The main screen's feed, the moment with that text tapped: its detail screen. */
    static Activity detailOf(String text) throws Exception {
        Activity main = StartScreens.toMain();
        ((MainActivity) main).switchPage(2, false);
        tap(main.findViewById(R.id.recyclerview), text);
        return open(next(main));
    }

    static void menu(Activity detail, String... taps) throws InterruptedException {
        click(((ActionableTitleBar) detail.findViewById(R.id.actionbar)).getRightActionView());
        for (String text : taps) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
    }

    @Test
    public void aReaderReportsAMomentAndASecondReportCountsAsDone() throws Exception {
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Eve");
        MomentsFeedTest.peerPosts(peer, "Report me");
        peer.close();
        Activity detail = detailOf("Report me");
        View root = detail.getWindow().getDecorView();
        menu(detail, "Report", "Violence");
        assertTrue(await(() -> withText(root, "Reported") != null));
        // The server answers the second report with "already reported", which the screen takes as done.
        assertTrue(await(() -> withText(root, "Reported") == null));
        menu(detail, "Report", "Rumor");
        assertTrue(await(() -> withText(root, "Reported") != null));
    }

    @Test
    public void theAuthorSavesThePictureOnlyWithTheStoragePermission() throws Exception {
        Activity main = StartScreens.toMain();
        Activity send = MomentsFeedTest.sendScreen(main, MomentsFeedTest.twoPictures("Save me"));
        click(send.findViewById(R.id.submit_view));
        tap(main.findViewById(R.id.recyclerview), "Save me");
        Activity detail = open(next(main));
        View root = detail.getWindow().getDecorView();
        // Without the storage permission nothing is saved.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(detail, "Save");
        assertTrue(await(() -> withText(root, "Download failed") != null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(detail, "Save");
        assertTrue(await(() -> withText(root, "Saved to Movies") != null));
        File[] movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertTrue(movies != null && movies.length == 1 && movies[0].getName().startsWith("M-"));
    }
}
