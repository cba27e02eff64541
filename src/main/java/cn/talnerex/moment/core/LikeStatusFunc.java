/*
 * Captures an article key so a() can pass each reply response to MomentManager.updateLikeStatus,
 * which raises the stored reply count on success and yields the success flag.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

import f.c.f_2;

final class LikeStatusFunc implements f_2 {

    private final String key;

    private LikeStatusFunc(String key) {
        this.key = key;
    }

    public static f_2 create(String key) {
        return new LikeStatusFunc(key);
    }

    @Override
    public Object a(Object response) {
        return MomentManager.updateLikeStatus(key, (Response) response);
    }
}
