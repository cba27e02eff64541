package cn.talnerex.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.enums.LineState;

import java.time.Duration;
import java.util.List;

/**
 * The three ways the app starts: MomentApplication as Robolectric boots it, the manifest's
 * launcher activity (the splash), and the screen the splash opens after 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** The new-install start runs the manifest's own application, which starts no server itself. */
    @BeforeClass
    public static void startServer() {
        SharedServer.get();
    }

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    @Config(application = MomentApplication.class)
    public void newInstallShowsTheSplashThenLoginOrRegisterAfterTwoSeconds() throws Exception {
        assertSame(MomentApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertTrue(MomentApplication.isMainProcess(RuntimeEnvironment.getApplication()));
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        assertEquals("cn.talnerex.moment.activity.SplashActivity", splash.getClass().getName());

        // The splash moves on 2 s after it was created, not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        StartScreens.Next next = new StartScreens.Next(shadowOf(splash).getNextStartedActivity(), 2000);
        assertNotNull(next.intent);
        assertEquals("cn.talnerex.moment.activity.SelectLoginOrRegisterActivity", next.screen());
        assertTrue(splash.isFinishing());

        List<String> texts = StartScreens.texts(StartScreens.start(next.intent).get());
        assertTrue(texts.toString(), texts.contains("Log in"));
        assertTrue(texts.toString(), texts.contains("Sign up"));
    }

    @Test
    @Config(application = SavedSession.CompleteProfileApp.class)
    public void savedLoginWithCompleteProfileGoesFromTheSplashToMain() throws Exception {
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();

        StartScreens.Next next = StartScreens.awaitNext(splash, createdAt);
        assertNotNull(next);
        assertEquals("cn.talnerex.moment.activity.MainActivity", next.screen());
        assertTrue(next.afterMillis >= 2000);
        assertTrue(splash.isFinishing());
        assertTrue(SessionManager.getDefaultInstance().isLoggedIn());
        assertEquals(SavedSession.NAME, SessionManager.getDefaultInstance().getUser().getName());
    }

    @Test
    @Config(application = SavedSession.IncompleteProfileApp.class)
    public void savedLoginWithIncompleteProfileGoesFromTheSplashToTheProfileScreen() throws Exception {
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();

        StartScreens.Next next = StartScreens.awaitNext(splash, createdAt);
        assertNotNull(next);
        assertEquals("cn.talnerex.moment.activity.account.PersonalProfileActivity", next.screen());
        assertTrue(next.afterMillis >= 2000);
        assertTrue(splash.isFinishing());
        assertTrue(SessionManager.getDefaultInstance().isLoggedIn());
        assertNull(SessionManager.getDefaultInstance().getUser().getName());
    }

    @Test
    public void aLineBreakOutPostedOnTheBusKeepsTheSplashWhereItIs() throws Exception {
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();

        // SplashActivity$$SubRegister subscribes onLineStateChanged under the tag "" on the
        // DEFAULT thread, so the event arrives on one of the bus's executor threads.
        MomentApplication.getComponent().getEventBus().post(new Object[]{LineState.BREAK_OUT});
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
