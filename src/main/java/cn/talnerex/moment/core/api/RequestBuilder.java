/*
 * Collects an al client and a CallAdapterFactory through chained setters, each returning this, and
 * build passes the builder itself to RegistrationApiImpl. The constructor is package-private, so
 * instances are made only within this package.
 */
package cn.talnerex.moment.core.api;

import cn.net.rpc.CallAdapterFactory;
import e.al;

public final class RequestBuilder {

    al client;
    CallAdapterFactory factory;

    RequestBuilder() {
    }

    public RegistrationApi build() {
        return new RegistrationApiImpl(this);
    }

    public RequestBuilder setFactory(CallAdapterFactory factory) {
        this.factory = factory;
        return this;
    }

    public RequestBuilder setClient(al client) {
        this.client = client;
        return this;
    }
}
