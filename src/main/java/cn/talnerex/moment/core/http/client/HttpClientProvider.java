package cn.talnerex.moment.core.http.client;

/**
 * The one HTTP client of the uploads, built on first use.
 */
public final class HttpClientProvider {

    private static final HttpClientProvider INSTANCE = new HttpClientProvider();

    private e.al client;

    private HttpClientProvider() {
    }

    public static HttpClientProvider getInstance() {
        return INSTANCE;
    }

    public synchronized e.al getClient() {
        if (client == null) {
            client = new e.an().a();
        }
        return client;
    }
}
