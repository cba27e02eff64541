/*
 * Binds a blog key to the outcome of a delete request; a() passes the key and that Boolean to
 * MomentManager.onBlogDeleted.
 */
package cn.talnerex.moment.core;

import f.c.f_2;

final class BlogDeletedMapper implements f_2 {

    private final String blogId;

    private BlogDeletedMapper(String blogId) {
        this.blogId = blogId;
    }

    public static f_2 create(String blogId) {
        return new BlogDeletedMapper(blogId);
    }

    @Override
    public Object a(Object success) {
        return MomentManager.onBlogDeleted(blogId, (Boolean) success);
    }
}
