package cn.talnerex.moment;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talnerex.moment.core.database.MomentDaoMaster;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.MomentDevOpenHelper;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.Profile;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import standin.server.StandInServer;

/**
 * What an earlier run of the app leaves behind when a user logged in: the login id in the app
 * preferences, the token in the user's preferences, and the user's profile row in the user's
 * database. A user is registered on the stand-in server first, so the saved id and token are the
 * server's. Written through the app's own database classes, before MomentApplication.onCreate
 * runs (see {@link App}).
 */
public enum SavedSession {
    /** Nothing saved: a new install. */
    NEW_INSTALL,
    /** Logged in, and the profile has a name. */
    COMPLETE_PROFILE,
    /** Logged in, and the profile has no name yet. */
    INCOMPLETE_PROFILE;

    /** The system property StartApp reads: new, complete or incomplete. */
    public static final String PROPERTY = "start.session";

    static final String PHONE = "13800138000";
    static final String NAME = "Lin Yue";

    public static SavedSession fromProperty() {
        String value = System.getProperty(PROPERTY, "new").trim().toLowerCase(Locale.US);
        switch (value) {
            case "new":
                return NEW_INSTALL;
            case "complete":
                return COMPLETE_PROFILE;
            case "incomplete":
                return INCOMPLETE_PROFILE;
            default:
                throw new IllegalArgumentException(PROPERTY + " must be new, complete or incomplete, not " + value);
        }
    }

    /** The password every saved user has. */
    public static final String PASSWORD = "secret";

    /** The user of the current start's saved login, and its phone number. */
    public static int userId;
    public static String phone;

    private static final java.util.concurrent.atomic.AtomicInteger NEXT_PHONE =
            new java.util.concurrent.atomic.AtomicInteger((int) (System.nanoTime() % 1000000));

    /** A phone number no user of the shared server has yet. */
    public static String freshPhone() {
        return String.format("136%08d", NEXT_PHONE.incrementAndGet());
    }

    /** Registers the user on the stand-in server and writes the saved login into the app's files. */
    void writeTo(Context context) {
        if (this == NEW_INSTALL) {
            return;
        }
        saveLogin(context, PHONE, this == COMPLETE_PROFILE ? NAME : null);
    }

    /** Registers a user (password {@link #PASSWORD}) and writes its login as an earlier run leaves it. */
    public static int saveLogin(Context context, String phoneNumber, String name) {
        StandInServer server = SharedServer.get();
        userId = server.addUser(phoneNumber, md5Hex(PASSWORD), name);
        phone = phoneNumber;
        String token = server.loginToken(userId);

        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putInt("login_user_id", userId)
                .putInt("last_login_user_id", userId)
                .commit();
        SharedPreferences.Editor user = context.getSharedPreferences(FileNames.getPrefsName(userId), Context.MODE_PRIVATE).edit();
        user.putString("login_token", token)
                .putInt("user_account_type", AccountType.PHONE_NUMBER.ordinal())
                .putLong("login_time", System.currentTimeMillis())
                .commit();

        MomentDevOpenHelper helper = new MomentDevOpenHelper(context, FileNames.getDatabaseFileName(userId), null);
        try {
            MomentDaoSession session = new MomentDaoMaster(helper.getWritableDatabase()).newSession();
            ProfileDao profiles = new ProfileDao(session.createDaoConfig(ProfileDao.class), session);
            Profile profile = new Profile();
            profile.setUserId(userId);
            profile.setPhoneNumber(phoneNumber);
            profile.setName(name);
            profiles.insertOrReplace(profile);
        } finally {
            helper.close();
        }
        return userId;
    }

    /** The password as the app sends it: MD5, in hex. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric keeps the app's static fields from one test to the next, where a real start is a
     * new process. Clears the singleton that holds the previous run's context and login, turns
     * butterknife's click debouncing back on, forgets the services the system ran, and closes the
     * socket singleton: its listener and its requests still waiting belong to the ended run (their
     * timeouts were on the ended run's main looper), and the next start must find it closed.
     */
    public static void forgetProcessState() {
        StartScreens.forgetServices();
        try {
            Field instance = Class.forName("cn.talnerex.moment.core.SessionManager").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // Butterknife's click debouncing is static and re-enabled by a post to the main
            // looper, which the next test's fresh looper never runs.
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            cn.talnerex.moment.core.net.SocketManager socket = cn.talnerex.moment.core.net.SocketManager.getInstance();
            socket.setConnectionListener(null);
            if (MomentApplication.getInstance() != null) {
                socket.disconnect();
            }
            Field pending = socket.getClass().getDeclaredField("pendingRequests");
            pending.setAccessible(true);
            ((java.util.Map<?, ?>) pending.get(socket)).clear();
            long end = System.currentTimeMillis() + 5000;
            while (socket.isConnected() && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            // The ended run's worker and HTTP threads still run (the close, push tags, replies): a
            // late task calling SessionManager.getDefaultInstance() would make the session again
            // on the ended run's application, preferences and user, and the next start would find
            // it. That application is gone, as in a new process; the session is cleared again.
            instance.set(null, null);
            Field app = MomentApplication.class.getDeclaredField("instance");
            app.setAccessible(true);
            app.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The real MomentApplication, started on top of a saved login: the files are written, then
     * MomentApplication.onCreate runs as it would on the next start of the app.
     */
    public static class App extends MomentApplication {
        SavedSession saved() {
            return fromProperty();
        }

        @Override
        public void onCreate() {
            forgetProcessState();
            SharedServer.get(); // started before the app's classes read its URLs
            saved().writeTo(this);
            super.onCreate();
        }
    }

    /** App with the saved login of a new user (its own phone number, a name), on the shared server. */
    public static class FreshUserApp extends MomentApplication {
        @Override
        public void onCreate() {
            forgetProcessState();
            String number = freshPhone();
            saveLogin(this, number, "User " + number.substring(7));
            super.onCreate();
        }
    }

    /** App with a saved login whose profile is complete. */
    public static class CompleteProfileApp extends App {
        @Override
        SavedSession saved() {
            return COMPLETE_PROFILE;
        }
    }

    /** App with a saved login whose profile is incomplete. */
    public static class IncompleteProfileApp extends App {
        @Override
        SavedSession saved() {
            return INCOMPLETE_PROFILE;
        }
    }
}
