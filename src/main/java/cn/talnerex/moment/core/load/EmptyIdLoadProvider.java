/*
 * A load provider built from the given encoder and decoder whose a() always reports an empty
 * string.
 */
package cn.talnerex.moment.core.load;

final class EmptyIdLoadProvider extends com.bumptech.glide.load.c.k {
    EmptyIdLoadProvider(com.bumptech.glide.load.b_2 sourceEncoder, com.bumptech.glide.load.b_2 cacheDecoder) {
        super(sourceEncoder, cacheDecoder);
    }

    @Override public String a() {
        return "";
    }
}
