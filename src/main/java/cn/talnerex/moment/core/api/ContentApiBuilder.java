/*
 * Holds an AdapterFactory set through setClient and builds a ContentApiImpl from it; only this
 * package can create one.
 */
package cn.talnerex.moment.core.api;

import cn.rpc.adapter.AdapterFactory;

public final class ContentApiBuilder {

    AdapterFactory client;

    ContentApiBuilder() {
    }

    public MomentApi build() {
        return new ContentApiImpl(this);
    }

    public ContentApiBuilder setClient(AdapterFactory client) {
        this.client = client;
        return this;
    }
}
