package cn.talnerex.moment.core.component;

import android.content.SharedPreferences;

import f.i_2;

import java.util.concurrent.ExecutorService;

/**
 * Accessors for shared app services such as preferences, the executor and image-related objects.
 */
public abstract class CoreComponent {

    public abstract SharedPreferences getPreferences();

    public abstract ExecutorService getExecutor();

    public abstract i_2 getImageLoader();

    public abstract cn.a.b.b_2 getCacheManager();

    public abstract com.bumptech.glide.load.b.b.b_2 getGlideEngine();

    public abstract com.bumptech.glide.load.b.b.a_2 getGlideMemory();

    public abstract com.bumptech.glide.load.b.b.o getGlideOptions();

}
