/*
 * Holds an AdapterFactory set through setClient and builds a UserApiImpl from it; the
 * package-private constructor keeps creation inside this package.
 */
package cn.talnerex.moment.core.api;

import cn.rpc.adapter.AdapterFactory;

/**
 * 默认只允许在此包内实例化
 */
public final class ApiServiceBuilder {

    AdapterFactory client;

    ApiServiceBuilder() {
    }

    public UserApi build() {
        return new UserApiImpl(this);
    }

    public ApiServiceBuilder setClient(AdapterFactory client) {
        this.client = client;
        return this;
    }
}
