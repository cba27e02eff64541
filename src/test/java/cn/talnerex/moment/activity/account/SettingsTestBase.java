package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import butterknife.internal.DebouncingOnClickListener;
import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.core.SessionManager;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.database.MomentDaoMaster;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.MomentDevOpenHelper;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.Md5Utils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the settings tests: a fresh user (its own phone number) logged in from an earlier
 * run, the app started from its launcher up to the main screen, and bounded waits.
 */
public abstract class SettingsTestBase {

    static final String PASSWORD = "secret1";
    static final String NAME = "Settings User";
    private static final AtomicInteger NEXT_PHONE = new AtomicInteger(1);

    /** The phone and id of the user the current test's app logged in. */
    static String phone;
    static int userId;

    /** The real app on top of a saved login of a new user. */
    public static class App extends MomentApplication {
        @Override
        public void onCreate() {
            SavedSession.forgetProcessState();
            phone = String.format("1370000%04d", NEXT_PHONE.getAndIncrement());
            userId = SharedServer.get().addUser(phone, Md5Utils.md5(PASSWORD), NAME);
            getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                    .putInt("login_user_id", userId).putInt("last_login_user_id", userId).commit();
            getSharedPreferences(FileNames.getPrefsName(userId), Context.MODE_PRIVATE).edit()
                    .putString("login_token", SharedServer.get().loginToken(userId))
                    .putInt("user_account_type", AccountType.PHONE_NUMBER.ordinal())
                    .putLong("login_time", System.currentTimeMillis()).commit();
            MomentDevOpenHelper helper = new MomentDevOpenHelper(this, FileNames.getDatabaseFileName(userId), null);
            try {
                MomentDaoSession session = new MomentDaoMaster(helper.getWritableDatabase()).newSession();
                Profile profile = new Profile();
                profile.setUserId(userId);
                profile.setPhoneNumber(phone);
                profile.setName(NAME);
                new ProfileDao(session.createDaoConfig(ProfileDao.class), session).insertOrReplace(profile);
            } finally {
                helper.close();
            }
            super.onCreate();
        }
    }

    @BeforeClass
    public static void useSharedServer() {
        SavedSession.useServer(SharedServer.get());
    }

    /** Butterknife's one-tap guard is static; a test ending mid-tap must not leave it shut. */
    @Before
    public void openTapGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The host's part for services: the start commands the app sent so far reach the service. */
    static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(CoreService.class).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    private static ServiceController<CoreService> service;

    @After
    public void endProcess() {
        service = null;
        // The socket outlives a test (a real start is a new process): close it.
        SocketManager.getInstance().setConnectionListener(null);
        SocketManager.getInstance().disconnect();
        SavedSession.forgetProcessState();
    }

    /** From the launcher (the splash) to the main screen, which is returned. */
    static Activity startToMain() throws Exception {
        long createdAt = SystemClock.uptimeMillis();
        Activity splash = StartScreens.start(StartScreens.launcherIntent()).get();
        StartScreens.Next next = StartScreens.awaitNext(splash, createdAt);
        assertNotNull(next);
        assertEquals("cn.talnerex.moment.activity.MainActivity", next.screen());
        Activity main = StartScreens.start(next.intent).get();
        runStartedServices();
        // The core service logs in on the socket; commands go out once it has a session.
        assertTrue(await(() -> SessionManager.getDefaultInstance().getLoginSession() != null
                && SessionManager.getDefaultInstance().getLoginSession().hasLoginSession()));
        // What the main screen loads once logged in (its first commands) comes back first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity the intent names, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The next screen the activity started, within the limit. */
    static Intent next(Activity activity) throws Exception {
        StartScreens.Next next = StartScreens.awaitNext(activity, SystemClock.uptimeMillis());
        assertNotNull("no screen opened", next);
        shadowOf(Looper.getMainLooper()).idle();
        return next.intent;
    }

    /** Runs the main looper until the condition holds, at most 20 s. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
