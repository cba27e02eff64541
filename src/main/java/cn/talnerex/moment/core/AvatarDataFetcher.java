package cn.talnerex.moment.core;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * An HttpUrlFetcher for avatar urls that keeps a reference to the loader that created it.
 */
class AvatarDataFetcher extends HttpUrlFetcher {
    final AvatarModelLoader loader;

    AvatarDataFetcher(AvatarModelLoader loader, GlideUrl url) {
        super(url);
        this.loader = loader;
    }

    /**
     * Uses a constant id instead of one derived from the url.
     */
    @Override
    public String getId() {
        return "";
    }
}
