package cn.talnerex.moment.core.component;

import android.content.SharedPreferences;
import android.util.LruCache;

import cn.talnerex.moment.core.ContactSyncManager;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.message.MessageManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppComponent2 {

    /**
     * AtomicBoolean makes the flag visible to isClosed() across threads. The shutdown steps
     * themselves are not synchronized.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Runs the steps in this order and sets closed only after all three return, so if one throws,
     * isClosed() stays false. closed is not checked first, so a second call repeats every step.
     */
    public void shutdown() {
        contactManager().reset();
        session().clearListeners();
        settings().closeAll();
        closed.set(true);
    }

    public boolean isClosed() {
        return closed.get();
    }

    public abstract DatabaseComponent settings();
    public abstract SharedPreferences preferences();
    public abstract MessageManager session();
    public abstract ContactSyncManager contactManager();
    public abstract LruCache<Integer,UserInfo> messageCache();
    public abstract MomentManager moment();

}
