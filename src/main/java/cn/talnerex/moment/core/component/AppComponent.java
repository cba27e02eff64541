/*
 * Holds one process-wide graph of the API services and the client that getHttpClient returns. The
 * graph is built lazily on the first getInstance call, from a DaggerAppComponent given a fresh
 * NetworkModule. Callers reach each API interface through the abstract getters, which the
 * generated subclass fills in.
 */
package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.api.FriendApi;
import cn.talnerex.moment.core.api.LoginApi;
import cn.talnerex.moment.core.api.MomentApi;
import cn.talnerex.moment.core.api.RegistrationApi;
import cn.talnerex.moment.core.api.UserApi;
import cn.talnerex.moment.core.inject.NetworkModule;

import e.al;

public abstract class AppComponent {

    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built graph.
     */
    private static volatile AppComponent instance;

    public static AppComponent getInstance() {
        if (instance == null) {
            synchronized (AppComponent.class) {
                // Two threads can both pass the outer check, so this second check under the lock
                // lets only the first one build the graph.
                if (instance == null) {
                    instance = DaggerAppComponent.builder().setCoreComponent(
                            new NetworkModule()).build();
                }
            }
        }
        return instance;
    }

    public abstract al getHttpClient();

    public abstract RegistrationApi getMessageRepository();

    public abstract LoginApi getUserRepository();

    public abstract FriendApi getSettingsRepository();

    public abstract UserApi getCacheRepository();

    public abstract FileServiceApi getSessionRepository();

    public abstract MomentApi getEventRepository();

}
