/*
 * Holds an AdapterFactory set through setClient and builds a LoginApiImpl from it; the
 * package-private constructor keeps creation inside this package.
 */
package cn.talnerex.moment.core.api;

import cn.rpc.adapter.AdapterFactory;

/**
 * 默认只允许在此包内实例化
 */
public final class LoginApiBuilder {

    AdapterFactory client;

    LoginApiBuilder() {
    }

    public LoginApi build() {
        return new LoginApiImpl(this);
    }

    public LoginApiBuilder setClient(AdapterFactory client) {
        this.client = client;
        return this;
    }

}
