/*
 * Declares what a session exposes: a DatabaseComponent, SharedPreferences, a MessageManager, a
 * ContactSyncManager, a user cache and a MomentManager, each as an abstract getter. shutdown tears
 * down three of these and then marks the component closed. Subclasses supply the getters, and the
 * get... methods below are aliases that forward to them.
 */
package cn.talnerex.moment.core.component;

import android.content.SharedPreferences;
import android.util.LruCache;

import cn.talnerex.moment.core.ContactSyncManager;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.message.MessageManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SessionCoreComponent {

    /**
     * Set only by shutdown and never cleared, so isClosed stays true after the first shutdown that
     * finishes.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Resets contacts, clears the message listeners and calls closeAll on the DatabaseComponent,
     * in that order, and sets closed only after all three. If a step throws, closed stays false. A
     * second call runs every step again, because closed is not checked first.
     */
    public void shutdown() {
        contactManager().reset();
        session().clearListeners();
        settings().closeAll();
        closed.set(true);
    }

    /**
     * Becomes true only after a shutdown call has finished all three teardown steps.
     */
    public boolean isClosed() {
        return closed.get();
    }

    public abstract DatabaseComponent settings();
    public abstract SharedPreferences preferences();
    public abstract MessageManager session();
    public abstract ContactSyncManager contactManager();
    public abstract LruCache<Integer,UserInfo> messageCache();
    public abstract MomentManager moment();

    // Other names the callers use for the getters above.
    public DatabaseComponent getDaoSession() { return settings(); }
    public DatabaseComponent getDatabaseComponent() { return settings(); }
    public DatabaseComponent getDaoManager() { return settings(); }
    public DatabaseComponent getDataManager() { return settings(); }
    public DatabaseComponent getDataCenter() { return settings(); }
    public DatabaseComponent getDataStore() { return settings(); }
    public DatabaseComponent getComponent() { return settings(); }
    public DatabaseComponent getDatabase() { return settings(); }
    public DatabaseComponent getDatabaseHelper() { return settings(); }
    public DatabaseComponent getHttpClient() { return settings(); }
    public DatabaseComponent getFriendManager() { return settings(); }
    public SharedPreferences getPreferences() { return preferences(); }
    public MessageManager getMessageManager() { return session(); }
    public MessageManager getChatManager() { return session(); }
    public ContactSyncManager getContactsHelper() { return contactManager(); }
    public LruCache<Integer,UserInfo> getUserCache() { return messageCache(); }
    public MomentManager getMomentManager() { return moment(); }
    public MomentManager getPostManager() { return moment(); }

}
