/*
 * Casts each received value to Throwable and passes it to BlogFragment.onNextPageError; any other
 * type makes the cast throw.
 */
package cn.talnerex.moment.view.fragment;

final class BlogLoadErrorConsumer implements f.c.b_2 {
    private final BlogFragment fragment;

    private BlogLoadErrorConsumer(BlogFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(BlogFragment fragment) {
        return new BlogLoadErrorConsumer(fragment);
    }

    @Override
    public void a(Object value) {
        fragment.onNextPageError((java.lang.Throwable) value);
    }
}
