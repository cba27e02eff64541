/*
 * Casts each received value to a raw List and passes it to BlogFragment.showBlogs; the element
 * type is not checked here.
 */
package cn.talnerex.moment.view.fragment;

import java.util.List;

final class BlogListConsumer implements f.c.b_2 {
    private final BlogFragment fragment;

    private BlogListConsumer(BlogFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(BlogFragment fragment) {
        return new BlogListConsumer(fragment);
    }

    @Override
    public void a(Object value) {
        fragment.showBlogs((List) value);
    }
}
