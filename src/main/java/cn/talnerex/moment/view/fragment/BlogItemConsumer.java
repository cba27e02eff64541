/*
 * Casts each received value to DynamicList and hands it to BlogFragment.onPageLoaded; instances
 * come only from create, as the constructor is private.
 */
package cn.talnerex.moment.view.fragment;

import cn.talnerex.moment.model.DynamicList;

final class BlogItemConsumer implements f.c.b_2 {
    private final BlogFragment fragment;

    private BlogItemConsumer(BlogFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(BlogFragment fragment) {
        return new BlogItemConsumer(fragment);
    }

    @Override
    public void a(Object value) {
        fragment.onPageLoaded((DynamicList) value);
    }
}
