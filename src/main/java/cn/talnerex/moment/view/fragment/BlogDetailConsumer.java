/*
 * Casts each received value to DynamicList and passes it to BlogFragment.onNextPageLoaded; a value
 * of any other type makes the cast throw ClassCastException.
 */
package cn.talnerex.moment.view.fragment;

import cn.talnerex.moment.model.DynamicList;

final class BlogDetailConsumer implements f.c.b_2 {
    private final BlogFragment fragment;

    private BlogDetailConsumer(BlogFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(BlogFragment fragment) {
        return new BlogDetailConsumer(fragment);
    }

    @Override
    public void a(Object value) {
        fragment.onNextPageLoaded((DynamicList) value);
    }
}
