/*
 * Model loader that turns an Avatar into a stream fetcher for the avatar's URL; the requested
 * width and height are ignored, so every size fetches the same resource.
 */
package cn.talnerex.moment.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

class AvatarModelLoader implements StreamModelLoader<Avatar> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(Avatar avatar, int width, int height) {
        return new AvatarDataFetcher(this, new GlideUrl(avatar.getUrl()));
    }
}
