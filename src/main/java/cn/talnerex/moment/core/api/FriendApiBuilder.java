/*
 * Holds the AdapterFactory handed to FriendApiImpl; if it is never set, every built api returns
 * null.
 */
package cn.talnerex.moment.core.api;

import cn.rpc.adapter.AdapterFactory;

public final class FriendApiBuilder {
    AdapterFactory client;

    FriendApiBuilder() {
    }

    public FriendApi build() {
        return new FriendApiImpl(this);
    }

    public FriendApiBuilder setClient(AdapterFactory client) {
        this.client = client;
        return this;
    }
}
