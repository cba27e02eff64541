package cn.talnerex.moment.activity.message;

import static cn.talnerex.moment.StartScreens.await;
import static cn.talnerex.moment.StartScreens.click;
import static cn.talnerex.moment.StartScreens.open;
import static cn.talnerex.moment.StartScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.view.fragment.MomentsFeedTest;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.io.File;

/** The send screen of a moment: nothing to send, and an upload that fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class MomentsSendTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void withNothingCapturedThereIsNoMomentsEntryAndNoSend() throws Exception {
        Activity main = StartScreens.toMain();
        Activity send = open(new Intent(main, SendActivity.class));
        ListView rows = ((StickyListHeadersListView) send.findViewById(R.id.privacy_list_view)).getWrappedList();
        assertTrue(await(() -> rows.getAdapter() != null));
        assertEquals(0, rows.getCount());
        assertFalse(send.findViewById(R.id.submit_view).isEnabled());
    }

    @Test
    public void aFailedUploadShowsPostFailedAndDeleteRemovesTheRow() throws Exception {
        Activity main = StartScreens.toMain();
        MediaFiles files = MomentsFeedTest.twoPictures("Lost moment");
        files.packaged = new File(files.packaged.getParentFile(), "gone.zip");
        Activity send = MomentsFeedTest.sendScreen(main, files);
        View submit = send.findViewById(R.id.submit_view);
        assertTrue(await(submit::isEnabled));
        click(submit);
        View root = main.getWindow().getDecorView();
        assertTrue(await(() -> withText(root, "Post failed") != null));
        click(withText(root, "Delete"));
        assertTrue(await(() -> withText(root, "Post failed") == null
                && SessionManager.getCore().getMomentManager().getMoments().isEmpty()));
    }
}
