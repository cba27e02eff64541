package cn.talnerex.moment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start, on Robolectric: the launcher intent from the manifest, its
 * activity, the main looper's clock, and what is on screen.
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
