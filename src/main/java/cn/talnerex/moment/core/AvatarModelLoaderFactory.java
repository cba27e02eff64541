/*
 * Factory that Glide calls to build the Avatar-to-InputStream loader; each build returns a new
 * AvatarModelLoader, ignoring the context and the other registered factories.
 */
package cn.talnerex.moment.core;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class AvatarModelLoaderFactory implements ModelLoaderFactory<Avatar, InputStream> {
    @Override
    public ModelLoader<Avatar, InputStream> build(Context context, GenericLoaderFactory factories) {
        return new AvatarModelLoader();
    }

    @Override
    public void teardown() {

    }
}
