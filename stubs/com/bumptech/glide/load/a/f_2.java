// Stand-in: the shortened name com.bumptech.glide.load.a.f_2 for com.bumptech.glide.load.data.HttpUrlFetcher (glide 3.7.0).
package com.bumptech.glide.load.a;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

public class f_2 extends HttpUrlFetcher implements c_2<InputStream> {
    public f_2(GlideUrl url) {
        super(url);
    }
}
