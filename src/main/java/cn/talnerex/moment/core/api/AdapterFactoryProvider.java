/*
 * Supplies ResponseAdapterFactory instances through the b_2 interface. Both c() and get() build a
 * new ResponseAdapterFactory and pass it, with the wrapped provider, to d_2.a, then return that
 * result.
 */
package cn.talnerex.moment.core.api;

import a.a.b_2;
import a.a.d_2;
import a.a_2;

public final class AdapterFactoryProvider implements b_2 {
    private final a_2<ResponseAdapterFactory> provider;

    @Override
    public Object c() {
        return get();
    }

    public AdapterFactoryProvider(a_2<ResponseAdapterFactory> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public ResponseAdapterFactory get() {
        return d_2.a(provider, new ResponseAdapterFactory());
    }

    public static b_2<ResponseAdapterFactory> of(a_2<ResponseAdapterFactory> delegate) {
        return new AdapterFactoryProvider(delegate);
    }
}
