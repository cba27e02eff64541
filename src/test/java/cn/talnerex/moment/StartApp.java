package cn.talnerex.moment;

import android.app.Activity;
import android.os.SystemClock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

import standin.server.StandInServer;

/**
 * The start command (not a test: surefire's default patterns leave it out of {@code mvn test}):
 *
 * <pre>mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.session=new|complete|incomplete]</pre>
 *
 * Robolectric is the host. It boots MomentApplication from the manifest (with -Dstart.session
 * complete or incomplete, on top of a saved login, see SavedSession), starts the manifest's
 * launcher activity, prints the screen and its texts, runs the main looper past the splash's 2 s
 * and prints the screen the splash opens. The stand-in server runs on localhost meanwhile.
 */
@RunWith(StartApp.Host.class)
public class StartApp {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Before any app class reads the URL settings.
        server = SharedServer.get();
    }

    @Test
    public void start() throws Exception {
        SavedSession saved = SavedSession.fromProperty();
        print("Stand-in server: " + server.apiUrl() + ", " + server.webSocketUrl());
        print("Saved session: " + describe(saved));
        print("Application: " + MomentApplication.getInstance().getClass().getName()
                + (saved == SavedSession.NEW_INSTALL ? "" : " (MomentApplication, after the saved login was written)"));

        long startedAt = SystemClock.uptimeMillis();
        ActivityController<? extends Activity> launcher = StartScreens.start(StartScreens.launcherIntent());
        show(launcher.get());

        StartScreens.Next next = StartScreens.awaitNext(launcher.get(), startedAt);
        if (next == null) {
            print("No other screen opened within " + StartScreens.LIMIT.getSeconds() + " s.");
            return;
        }
        print("After " + next.afterMillis + " ms " + simpleName(launcher.get().getClass().getName())
                + " opens " + next.screen() + (launcher.get().isFinishing() ? " and finishes." : "."));
        try {
            show(StartScreens.start(next.intent).get());
        } catch (Throwable e) {
            print(simpleName(next.screen()) + " cannot be shown here: " + e);
        }
    }

    private static void show(Activity activity) {
        print("Screen: " + activity.getClass().getName());
        for (String text : StartScreens.texts(activity)) {
            print("    " + text);
        }
    }

    private static String describe(SavedSession saved) {
        switch (saved) {
            case COMPLETE_PROFILE:
                return "logged in, profile complete";
            case INCOMPLETE_PROFILE:
                return "logged in, profile incomplete";
            default:
                return "none (new install)";
        }
    }

    private static String simpleName(String className) {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    private static void print(String line) {
        System.out.println(line);
    }

    /** Robolectric, with the application swapped for SavedSession.App when a saved login is asked for. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Host::globalConfig).build());
        }

        private static Config globalConfig() {
            Config.Builder config = Config.Builder.defaults();
            if (!"new".equals(System.getProperty(SavedSession.PROPERTY, "new"))) {
                config.setApplication(SavedSession.App.class);
            }
            return config.build();
        }
    }
}
