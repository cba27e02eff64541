// Stand-in: the shortened name com.bumptech.glide.load.b_2 for com.bumptech.glide.load.Encoder (glide 3.7.0); a type name only.
package com.bumptech.glide.load;

public interface b_2<T> extends Encoder<T> {
}
