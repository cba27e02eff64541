package cn.talnerex.moment.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.core.database.MomentDaoMaster;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.MomentDevOpenHelper;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.Profile;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The people tests' start: a fresh user (new phone number each start) registered on the shared
 * stand-in server and saved as logged in, then the real MomentApplication starts. A second user,
 * {@link #other}, is registered beside it for the pages that show another user.
 */
public final class PeopleSession {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));
    public static int me;
    public static int other;
    public static String otherName;

    private PeopleSession() {
    }

    static String freshPhone() {
        return String.format("139%08d", NEXT.incrementAndGet());
    }

    static int addUser(String name) {
        return SharedServer.get().addUser(freshPhone(), "5ebe2294ecd0e0f08eab7690d2a6ee69", name);
    }

    /** Writes the saved login of a fresh user, as SavedSession does for its fixed one. */
    static void save(Context context) {
        String phone = freshPhone();
        me = SharedServer.get().addUser(phone, "5ebe2294ecd0e0f08eab7690d2a6ee69", "Me " + phone);
        otherName = "Zhang Wei";
        other = addUser(otherName);
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putInt("login_user_id", me).putInt("last_login_user_id", me).commit();
        context.getSharedPreferences(FileNames.getPrefsName(me), Context.MODE_PRIVATE).edit()
                .putString("login_token", SharedServer.get().loginToken(me))
                .putInt("user_account_type", AccountType.PHONE_NUMBER.ordinal())
                .putLong("login_time", System.currentTimeMillis()).commit();
        MomentDevOpenHelper helper = new MomentDevOpenHelper(context, FileNames.getDatabaseFileName(me), null);
        try {
            MomentDaoSession session = new MomentDaoMaster(helper.getWritableDatabase()).newSession();
            Profile profile = new Profile();
            profile.setUserId(me);
            profile.setPhoneNumber(phone);
            profile.setName("Me " + phone);
            new ProfileDao(session.createDaoConfig(ProfileDao.class), session).insertOrReplace(profile);
        } finally {
            helper.close();
        }
    }

    /** Idles the main looper in small steps until the condition holds, up to 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (SystemClock.uptimeMillis() > end) {
                return false;
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }

    /** The view of the window whose text is the given one, or null. */
    public static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The real application, started on a fresh saved login. */
    public static class App extends MomentApplication {
        @Override
        public void onCreate() {
            SavedSession.forgetProcessState();
            SavedSession.useServer(SharedServer.get());
            save(this);
            super.onCreate();
        }
    }
}
