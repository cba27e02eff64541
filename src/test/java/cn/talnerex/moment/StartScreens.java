package cn.talnerex.moment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import cn.talnerex.moment.core.SessionManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a start, on Robolectric: the launcher intent from the manifest, its
 * activity, the main looper's clock, the services the app starts (run as the system would),
 * and what is on screen.
 */
public final class StartScreens {

    /** How long, on the main looper's clock, to wait for a screen to open the next one. */
    static final Duration LIMIT = Duration.ofSeconds(10);
    private static final long STEP_MILLIS = 50;

    private StartScreens() {
    }

    /** The manifest's MAIN/LAUNCHER intent, as the home screen would send it. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, and shows it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs the main looper, advancing its clock in small steps (background work such as loading
     * the saved login runs meanwhile on its own threads), until the activity starts another one.
     * Returns that intent and how long after {@code since} (the clock when the activity was
     * started) it came, or null after LIMIT.
     */
    public static Next awaitNext(Activity activity, long since) throws InterruptedException {
        long start = since;
        while (SystemClock.uptimeMillis() - start <= LIMIT.toMillis()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return new Next(next, SystemClock.uptimeMillis() - start);
            }
            Thread.sleep(5);
            // Steps of at most 50 ms, landing on the next delayed task so its time is exact.
            long now = SystemClock.uptimeMillis();
            long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            long step = due > now ? Math.min(STEP_MILLIS, due - now) : STEP_MILLIS;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        return null;
    }

    /** The texts of the visible text views of the activity's window, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The screens open() opened in this run of the app (a logout's new task closes them). */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** The activity the intent names, created, started, resumed and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<? extends Activity> screen = start(intent);
            OPEN.add(screen);
            return (T) screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher (the splash, on a saved login) to the main screen, online on the socket. */
    public static Activity toMain() throws InterruptedException {
        long at = SystemClock.uptimeMillis();
        Activity splash = open(launcherIntent());
        Next next = awaitNext(splash, at);
        if (next == null || !next.screen().equals("cn.talnerex.moment.activity.MainActivity")) {
            throw new AssertionError("the splash opened " + (next == null ? "nothing" : next.screen()));
        }
        // The core service the app started logs in during the splash's 2 s, as on a device.
        if (!await(() -> SessionManager.getDefaultInstance().isOnline())) {
            throw new AssertionError("the core service did not log in on the socket");
        }
        return open(next.intent);
    }

    /** Logs out as the settings screen does (its new task closes the open screens), then in as the given user as the login screen does; online on the socket. */
    public static void switchUser(int uid) throws InterruptedException {
        for (ActivityController<? extends Activity> screen : OPEN) {
            screen.pause().stop().destroy();
        }
        OPEN.clear();
        SessionManager session = SessionManager.getDefaultInstance();
        session.stopCoreService();
        if (!await(() -> !session.isLoggedIn() && !cn.talnerex.moment.core.net.SocketManager.getInstance().isConnected())) {
            throw new AssertionError("the logout did not end the session");
        }
        session.startCoreService(uid, SharedServer.get().loginToken(uid), cn.talnerex.moment.enums.AccountType.PHONE_NUMBER);
        if (!await(() -> session.isOnline() && session.getLoginUserId() == uid)) {
            throw new AssertionError("the login of user " + uid + " did not go online");
        }
    }

    /**
     * Runs the services the app started and the main looper (its clock in 20 ms steps; background
     * work runs meanwhile on its own threads) until the condition holds, up to 10 s.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + LIMIT.toMillis();
        while (true) {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(5);
        }
    }

    /** The next screen the activity starts within the limit (passing over permission requests), or null. */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent;
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    private static Application servicesOf;
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static int startId;

    /** The system's part for startService: creates each service once, then hands it each start. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) {
            servicesOf = app;
            SERVICES.clear();
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = SERVICES.get(name);
            try {
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    SERVICES.put(name, service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** The running service of that class, or null when the app has not started it. */
    public static <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> service = SERVICES.get(type.getName());
        return service == null || servicesOf != RuntimeEnvironment.getApplication() ? null : type.cast(service.get());
    }

    /** What the end of the process does to the services: they are gone. */
    static void forgetServices() {
        servicesOf = null;
        SERVICES.clear();
        OPEN.clear();
    }

    /** The visible view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the view, or on the nearest parent that takes taps; then the main looper idles. */
    public static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen opened by another one. */
    public static final class Next {
        public final Intent intent;
        public final long afterMillis;

        Next(Intent intent, long afterMillis) {
            this.intent = intent;
            this.afterMillis = afterMillis;
        }

        public String screen() {
            return intent.getComponent().getClassName();
        }
    }
}
