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

    /** The server the saved user is registered on; set by the test before the app starts. */
    static StandInServer server;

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

    public static void useServer(StandInServer standInServer) {
        server = standInServer;
    }

    /** Registers the user on the stand-in server and writes the saved login into the app's files. */
    void writeTo(Context context) {
        if (this == NEW_INSTALL) {
            return;
        }
        if (server == null) {
            throw new IllegalStateException("SavedSession.useServer must be called before the app starts");
        }
        String name = this == COMPLETE_PROFILE ? NAME : null;
        int userId = server.addUser(PHONE, md5Hex("secret"), name);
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
            profile.setPhoneNumber(PHONE);
            profile.setName(name);
            profiles.insertOrReplace(profile);
        } finally {
            helper.close();
        }
    }

    /** The password as the app sends it: MD5, in hex. */
    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric keeps the app's static fields from one test to the next, where a real start is a
     * new process. Clears the singleton that holds the previous run's context and login, and
     * turns butterknife's click debouncing back on.
     */
    public static void forgetProcessState() {
        try {
            Field instance = Class.forName("cn.talnerex.moment.core.SessionManager").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // Butterknife's click debouncing is static and re-enabled by a post to the main
            // looper, which the next test's fresh looper never runs.
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // The socket is a static singleton too: a connection left open keeps the next test offline.
            cn.talnerex.moment.core.net.SocketManager.getInstance().disconnect();
        } catch (ReflectiveOperationException e) {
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
            saved().writeTo(this);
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
