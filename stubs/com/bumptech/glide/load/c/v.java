// Stand-in: the shortened name com.bumptech.glide.load.c.v for com.bumptech.glide.load.model.StreamEncoder (glide 3.7.0).
package com.bumptech.glide.load.c;

import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.model.StreamEncoder;

import java.io.InputStream;

public class v extends StreamEncoder implements b_2<InputStream> {
}
