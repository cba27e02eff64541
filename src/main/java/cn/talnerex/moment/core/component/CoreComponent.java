/*
 * Declares the shared app-level services that DaggerCoreComponent supplies: preferences, an
 * executor, an EventBus, an i_2 instance and three Glide-package objects. The concrete methods at
 * the end add no logic of their own. Each forwards to one abstract getter, so all four EventBus
 * aliases return whatever getCacheManager returns, and the three SharedPreferences aliases return
 * whatever getPreferences returns.
 */
package cn.talnerex.moment.core.component;

import android.content.SharedPreferences;

import f.i_2;

import java.util.concurrent.ExecutorService;

public abstract class CoreComponent {

    public abstract SharedPreferences getPreferences();

    public abstract ExecutorService getExecutor();

    public abstract i_2 getImageLoader();

    public abstract cn.event.bus.EventBus getCacheManager();

    public abstract com.bumptech.glide.load.b.b.b_2 getGlideEngine();

    public abstract com.bumptech.glide.load.b.b.a_2 getGlideMemory();

    public abstract com.bumptech.glide.load.b.b.o getGlideOptions();

    // Other names the callers use for the getters above.
    public cn.event.bus.EventBus getEventBus() { return getCacheManager(); }
    public cn.event.bus.EventBus getUserRepository() { return getCacheManager(); }
    public cn.event.bus.EventBus session() { return getCacheManager(); }
    public cn.event.bus.EventBus getDatabase() { return getCacheManager(); }
    public SharedPreferences getInstance() { return getPreferences(); }
    public SharedPreferences getSharedPreferences() { return getPreferences(); }
    public SharedPreferences sharedPreferences() { return getPreferences(); }
    /**
     * Same object as getGlideMemory, under a second name.
     */
    public com.bumptech.glide.load.b.b.a_2 getCacheRepository() { return getGlideMemory(); }

}
