// Stand-in: the shortened name com.bumptech.glide.load.c.k for com.bumptech.glide.load.model.ImageVideoWrapperEncoder (glide 3.7.0); Glide's getId() reaches a().
package com.bumptech.glide.load.c;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.model.ImageVideoWrapperEncoder;

import java.io.InputStream;

public class k extends ImageVideoWrapperEncoder {
    @SuppressWarnings("unchecked")
    public k(b_2 streamEncoder, b_2 fileDescriptorEncoder) {
        super((b_2<InputStream>) streamEncoder, (b_2<ParcelFileDescriptor>) fileDescriptorEncoder);
    }

    public String a() {
        return super.getId();
    }

    @Override
    public String getId() {
        return a();
    }
}
