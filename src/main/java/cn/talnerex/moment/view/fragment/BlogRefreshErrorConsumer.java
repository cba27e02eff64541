/*
 * Casts each received value to Throwable and passes it to BlogFragment.onFirstPageError, whereas
 * BlogLoadErrorConsumer routes to onNextPageError.
 */
package cn.talnerex.moment.view.fragment;

final class BlogRefreshErrorConsumer implements f.c.b_2 {
    private final BlogFragment fragment;

    private BlogRefreshErrorConsumer(BlogFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(BlogFragment fragment) {
        return new BlogRefreshErrorConsumer(fragment);
    }

    @Override
    public void a(Object value) {
        fragment.onFirstPageError((java.lang.Throwable) value);
    }
}
