/*
 * Captures an article key so that a() can hand each markRead response to
 * MomentManager.incrementCommentCount, which raises the stored read count on success.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

import f.c.f_2;

final class CommentCountFunc implements f_2 {

    private final String key;

    private CommentCountFunc(String key) {
        this.key = key;
    }

    public static f_2 create(String key) {
        return new CommentCountFunc(key);
    }

    @Override
    public Object a(Object response) {
        return MomentManager.incrementCommentCount(key, (Response) response);
    }
}
