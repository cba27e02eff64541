/*
 * A singleton factory that turns a String model into a fetcher through MJpegLoader.buildFetcher. A
 * non-String model fails the cast.
 */
package cn.talnerex.moment.core.load;

final class UrlFetcherFactory implements com.bumptech.glide.load.c.b.g_2 {
    private static final UrlFetcherFactory INSTANCE = new UrlFetcherFactory();

    private UrlFetcherFactory() {}

    public static com.bumptech.glide.load.c.b.g_2 getInstance() {
        return INSTANCE;
    }

    @Override public com.bumptech.glide.load.a.c_2 a(Object model, int width, int height) {
        return MJpegLoader.buildFetcher((String) model, width, height);
    }
}
