/*
 * Loads user avatars into image views with Glide and picks the source by user id. Ids of 10000 or
 * less never go to the network and get a bundled drawable instead. Larger ids are requested as an
 * Avatar model. The registered AvatarModule maps that model to an InputStream through
 * AvatarModelLoaderFactory, and an AvatarCacheKey for the user is the signature. After an upload,
 * or on evict, the Glide memory store held by the app component is updated under that same
 * AvatarCacheKey.
 */
package cn.talnerex.moment.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.io.FileCopier;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.GlideModule;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Avatar {

    /**
     * Single shared instance passed to animate() on every network avatar load.
     */
    private static final com.bumptech.glide.g.a.n clearTarget = AvatarClearTarget.getInstance();

    /**
     * The only identity of the model: equals and hashCode use just this id, so two Avatar objects
     * for one user are the same Glide model.
     */
    public final int userId;


    static void clear(View imageView) {
    }

    public Avatar(int userId) {
        this.userId = userId;
    }

    public static AvatarImageTarget load(Activity activity, int userId, ImageView imageView) {
        return load(Glide.with(activity), userId, imageView);
    }

    public static AvatarImageTarget load(Fragment fragment, int userId, ImageView imageView) {
        return load(Glide.with(fragment), userId, imageView);
    }

    public static AvatarImageTarget load(RequestManager glide, int userId, ImageView imageView) {
        return load(glide, userId, new AvatarImageTarget(imageView), false);
    }

    public static AvatarImageTarget load(RequestManager glide, int userId, ImageView imageView, boolean skipMemory) {
        return load(glide, userId, new AvatarImageTarget(imageView), skipMemory);
    }

    private static AvatarImageTarget load(RequestManager glide, int userId, AvatarImageTarget target, boolean skipMemory) {
        // ids up to 10000 are built-in accounts with local drawables
        if (userId <= 10000) {
            return Avatar.load(userId, target);
        }
        // Network path. The caller decides whether to skip the memory cache, and the disk cache
        // keeps the source data. The AvatarCacheKey signature is part of the cache key, so a
        // different key for the user no longer matches entries cached earlier.
        return glide.load(new Avatar(userId)).asBitmap().animate(clearTarget).placeholder(ResourceUtils.getDrawable(R.drawable.avatar_default)).skipMemoryCache(skipMemory).signature(new AvatarCacheKey(userId)).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);

    }

    /**
     * Bundled path, also reached for negative system ids: -10002 and -10001 map to system
     * drawables, 10000 to the official one, and any other id, for example 5 or -3, gets the
     * default avatar.
     */
    public static AvatarImageTarget load(int userId, AvatarImageTarget target) {
        // drawable resource ids
        int resId = R.drawable.avatar_default;
        switch (userId) {
            case -10002:
                resId = R.drawable.avatar_system_notice;
                break;
            case -10001:
                resId = R.drawable.avatar_system_helper;
                break;
            case 10000:
                resId = R.drawable.avatar_official;
                break;
        }
        // Clearing first cancels any earlier Glide request on this target, so a slow network load
        // can't later replace the drawable set here.
        Glide.clear(target);
        target.onLoadStarted(ResourceUtils.getDrawable(resId));
        return target;
    }

    public static AvatarImageTarget load(RequestManager glide, Uri uri, ImageView imageView) {
        // Local URIs, such as a freshly picked photo, skip both disk and memory cache, so the view
        // shows the file's current content.
        return glide.load(uri).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new AvatarImageTarget(imageView));
    }

    public static void saveToCache(int userId, File file) {
        AvatarCacheKey key = new AvatarCacheKey(userId);
        // Stored under the same key type that network loads use as their signature.
        MomentApplication.getComponent().getGlideMemory().put(key, AvatarFileFilter.create(file));
    }

    /**
     * Returns FileCopier's own result; the caller gets the same false for a thrown IOException as
     * for a copy that reports failure.
     */
    static boolean copyFile(File source, File dest) {
        boolean success = false;
        try {
            success = FileCopier.copy(source, dest);
        } catch (IOException e) {
            // a failed copy is reported as false
        }
        return success;
    }

    public static f.c_2<ApiResult<String>> uploadAvatar(int userId, File file) {
        return AppComponent.getInstance().getSessionRepository().upload(userId, file, ImageType.AVATAR)
                .d(result -> cacheDownloaded(userId, result));
    }

    /**
     * Applied to each upload result. Only a successful result whose file exists as a regular file
     * is put in the cache, and the result is returned unchanged either way.
     */
    static ApiResult cacheDownloaded(int userId, ApiResult result) {
        if (result != null && result.isSuccess()) {
            File file = result.getFile();
            if (file != null && file.exists() && file.isFile()) {
                saveToCache(userId, file);
            }
        }
        return result;
    }

    /**
     * Removes the memory entry for the user. When the id is positive and belongs to the logged-in
     * user, it also increments the static AvatarCacheKey.counter.
     */
    public static void evict(int userId) {
        AvatarCacheKey key = new AvatarCacheKey(userId);
        MomentApplication.getComponent().getGlideMemory().delete(key);
        if (userId > 0) {
            if (SessionManager.getDefaultInstance().getLoginUserId() == userId) {
                AvatarCacheKey.counter.incrementAndGet();
            }
        }
    }

    public String getUrl() {
        return FileServiceApi.getDownloadUrl(userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Avatar avatar = (Avatar) o;
        return userId == avatar.userId;

    }

    @Override
    public int hashCode() {
        return userId;
    }

    /**
     * Glide module that registers the Avatar model loader; applyOptions leaves the builder
     * settings as they are.
     */
    public static class AvatarModule implements GlideModule {

        @Override
        public void registerComponents(Context context, Glide glide) {
            glide.register(Avatar.class, InputStream.class, new AvatarModelLoaderFactory());
        }

        @Override
        public void applyOptions(Context context, GlideBuilder glideBuilder) {

        }
    }
}
