package cn.talnerex.moment.activity.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.MomentsScreens;
import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.SessionManager;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.io.File;

/** The send screen of a moment: nothing to send, and an upload that fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.CompleteProfileApp.class)
public class MomentsSendTest extends MomentsScreens {

    @BeforeClass
    public static void useSharedServer() {
        SavedSession.useServer(SharedServer.get());
    }

    @Test
    public void withNothingCapturedThereIsNoMomentsEntryAndNoSend() throws Exception {
        open(MainActivity.class, null);
        runCoreService(() -> SessionManager.getDefaultInstance().isOnline());
        Activity send = open(SendActivity.class, new Intent());
        ListView rows = ((StickyListHeadersListView) send.findViewById(R.id.privacy_list_view)).getWrappedList();
        await(() -> rows.getAdapter() != null);
        assertTrue(rows.getCount() == 0);
        assertFalse(send.findViewById(R.id.submit_view).isEnabled());
    }

    @Test
    public void aFailedUploadShowsPostFailedAndDeleteRemovesTheRow() throws Exception {
        Activity main = open(MainActivity.class, null);
        runCoreService(() -> SessionManager.getDefaultInstance().isOnline());
        MediaFiles files = twoPictures("Lost moment");
        files.packaged = new File(files.packaged.getParentFile(), "gone.zip");
        Intent intent = new Intent().putExtra("KEY_CAPTURE_3D_PICTURE", true).putExtra("KEY_POST_BEAN", files);
        Activity send = open(SendActivity.class, intent);
        View submit = send.findViewById(R.id.submit_view);
        await(submit::isEnabled);
        submit.performClick();
        await(() -> find(main.getWindow().getDecorView(), "Post failed") != null);
        click(find(main.getWindow().getDecorView(), "Delete"));
        await(() -> find(main.getWindow().getDecorView(), "Post failed") == null
                && SessionManager.getCore().getMomentManager().getMoments().isEmpty());
    }
}
