package cn.talnerex.moment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.enums.AccountType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the moments tests: the screens a test opens, the core service the app
 * starts (one instance, given each intent, as the system would), waits, and taps on views by
 * their text.
 */
public class MomentsScreens {

    /** Idles the main looper (background work runs on its own threads) until done, up to 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The core service, one instance, given each intent the app sends it, as the system would. */
    private ServiceController<CoreService> core;

    public void runCoreService(BooleanSupplier until) throws InterruptedException {
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().equals(CoreService.class.getName())) {
                    if (core == null) {
                        core = Robolectric.buildService(CoreService.class, next).create();
                    }
                    core.withIntent(next).startCommand(0, 1);
                }
            }
            return until.getAsBoolean();
        });
    }

    /** Closes the screens and logs out, so the next test finds no socket open; then ends the process. */
    @After
    public void endProcess() throws InterruptedException {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        SessionManager session = SessionManager.getDefaultInstance();
        if (session != null && session.isLoggedIn()) {
            session.stopCoreService();
            runCoreService(() -> !session.isLoggedIn() && !SocketManager.getInstance().isConnected());
        }
        SavedSession.forgetProcessState();
    }

    /** Logs out (as the settings screen does), then in as the given user (as the login screen does). */
    public void switchUser(int uid) throws InterruptedException {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        SessionManager session = SessionManager.getDefaultInstance();
        session.stopCoreService();
        runCoreService(() -> !session.isLoggedIn() && !SocketManager.getInstance().isConnected());
        session.startCoreService(uid, SharedServer.get().loginToken(uid), AccountType.PHONE_NUMBER);
        runCoreService(() -> session.isOnline() && session.getLoginUserId() == uid);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A moment as the capture screen hands it on: the picture and its thumbnail, zipped by MomentManager. */
    public static MediaFiles twoPictures(String text) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File picture = new File(dir, "picture.jpg");
        File thumb = new File(dir, "thumb.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Files.write(thumb.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5});
        return MomentManager.prepareUpload(text, picture, thumb, null).toBlocking().single();
    }
}
