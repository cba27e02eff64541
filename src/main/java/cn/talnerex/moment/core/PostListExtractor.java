/*
 * Shared stateless first step of loadMoments' chain: a() passes its input to
 * MomentManager.queryPostInfos, which ignores it and returns the stored posts.
 */
package cn.talnerex.moment.core;

import f.c.f_2;

final class PostListExtractor implements f_2 {

    private static final PostListExtractor INSTANCE = new PostListExtractor();

    private PostListExtractor() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object unused) {
        return MomentManager.queryPostInfos(unused);
    }
}
