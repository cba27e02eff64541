/*
 * Stateless shared instance that casts every received value to Throwable and passes it to the
 * static BlogFragment.ignoreError.
 */
package cn.talnerex.moment.view.fragment;

final class BlogThrowableConsumer implements f.c.b_2 {
    private static final BlogThrowableConsumer instance = new BlogThrowableConsumer();

    private BlogThrowableConsumer() { }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object value) {
        BlogFragment.ignoreError((java.lang.Throwable) value);
    }
}
