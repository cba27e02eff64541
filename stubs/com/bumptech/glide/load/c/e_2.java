// Stand-in: the shortened name com.bumptech.glide.load.c.e_2 for com.bumptech.glide.load.model.GlideUrl (glide 3.7.0).
package com.bumptech.glide.load.c;

import com.bumptech.glide.load.model.GlideUrl;

public class e_2 extends GlideUrl {
    public e_2(String url) {
        super(url);
    }
}
