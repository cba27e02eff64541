// Stand-in: the shortened name com.bumptech.glide.load.c.h_2 for com.bumptech.glide.load.model.ImageVideoModelLoader (glide 3.7.0).
package com.bumptech.glide.load.c;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ImageVideoModelLoader;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class h_2<A> extends ImageVideoModelLoader<A> {
    public h_2(ModelLoader<A, InputStream> streamLoader, ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader) {
        super(streamLoader, fileDescriptorLoader);
    }
}
