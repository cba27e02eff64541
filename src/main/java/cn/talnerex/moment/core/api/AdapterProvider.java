/*
 * Wraps a supplied provider of SessionAwareAdapterFactory. get passes that provider, plus a new
 * factory made on each call, to a.a.d_2.a and returns the result; c simply delegates to get.
 */
package cn.talnerex.moment.core.api;

public final class AdapterProvider implements a.a.b_2 {
    private final a.a_2<SessionAwareAdapterFactory> provider;

    @Override
    public Object c() {
        return get();
    }

    public AdapterProvider(a.a_2<SessionAwareAdapterFactory> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public SessionAwareAdapterFactory get() {
        return a.a.d_2.a(provider, new SessionAwareAdapterFactory());
    }

    public static a.a.b_2<SessionAwareAdapterFactory> of(a.a_2<SessionAwareAdapterFactory> delegate) {
        return new AdapterProvider(delegate);
    }

}
