package cn.talnerex.moment.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.enums.LineState;
import cn.talnerex.moment.StartScreens;

/** The main screen, reached from the app's start with a saved login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class PeopleMainTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void mainOpensOnTheChatPage() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        assertEquals(3, main.mViewPager.getAdapter().getCount());
        assertEquals(1, main.mViewPager.getCurrentItem());
        // The chat page loads its conversations on the app's workers.
        assertTrue(StartScreens.await(() -> StartScreens.texts(main).contains("No chats yet")));

        // A page event switches pages; a line-state event reaches the screen on the same bus.
        MomentApplication.getComponent().getEventBus().post("main_page_event", 2);
        MomentApplication.getComponent().getEventBus().post(LineState.OFFLINE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.mViewPager.getCurrentItem());
        MomentApplication.getComponent().getEventBus().post("main_page_event", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.mViewPager.getCurrentItem());
    }

    @Test
    public void drawerTestItemOpensTheTestScreenWhoseFabShowsTheDialogThatMarksAChoice() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(R.id.item_test, 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());

        TestActivity test = Robolectric.buildActivity(TestActivity.class, next).setup().get();
        test.mFab.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A tapped choice is marked, then the dialog closes.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.CompoundButton b = (android.widget.CompoundButton) StartScreens.withText(dialog.getWindow().getDecorView(), "B");
        StartScreens.click(b);
        assertTrue(b.isChecked());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerSqlItemHandsACopyOfTheDatabaseToTheSqlEditor() throws Exception {
        MainActivity main = (MainActivity) StartScreens.toMain();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(R.id.item_sql, 0));
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.intent.action.EDIT", editor.getAction());
        assertEquals("com.speedsoftware.sqleditor", editor.getComponent().getPackageName());
        File copy = new File(editor.getData().getPath());
        assertEquals(SavedSession.userId + ".db", copy.getName());
        assertEquals(main.getDatabasePath(FileNames.getDatabaseFileName(SavedSession.userId)).length(), copy.length());
        assertTrue(editor.getStringExtra("make_writeable_cmd").startsWith("chmod 666 "));
    }
}
