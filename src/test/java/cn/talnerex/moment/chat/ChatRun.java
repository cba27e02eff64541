package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.SessionManager;

/**
 * The host's part of a chat run: the app from its start (the splash, on a saved login) to the
 * main screen, and CoreService run for every startService the app makes, as the system would.
 */
final class ChatRun {

    private static ServiceController<CoreService> core;

    private ChatRun() {
    }

    /** From the splash to the main screen, with CoreService logged in on the socket. */
    static Activity startToMain() throws Exception {
        core = null;
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        StartScreens.Next next = StartScreens.awaitNext(splash, createdAt);
        assertNotNull(next);
        assertEquals("cn.talnerex.moment.activity.MainActivity", next.screen());
        Activity main = StartScreens.start(next.intent).get();
        await(() -> SessionManager.getDefaultInstance().isOnline());
        return main;
    }

    /** Runs the services the app started, then the main looper, until the condition holds (10 s). */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; service " + (core != null) + ", socket " + cn.talnerex.moment.core.net.SocketManager.getInstance().isConnected() + ", logged in " + SessionManager.getDefaultInstance().isLoggedIn());
            }
            Thread.sleep(10);
        }
    }

    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (!CoreService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (core == null) {
                core = Robolectric.buildService(CoreService.class, intent).create();
            }
            core.withIntent(intent).startCommand(0, 1);
        }
    }

    static CoreService coreService() {
        return core == null ? null : core.get();
    }

    static void destroy() {
        if (core != null) {
            core.destroy();
            core = null;
        }
    }
}
