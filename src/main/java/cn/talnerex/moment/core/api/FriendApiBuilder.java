package cn.talnerex.moment.core.api;

import cn.net.request.RpcAdapterFactory;

public final class FriendApiBuilder {
    RpcAdapterFactory client;

    FriendApiBuilder() {
    }

    /**
     * A builder with no client gives an API whose calls all return null.
     */
    public FriendApi build() {
        return new FriendApiImpl(this);
    }

    public FriendApiBuilder setClient(RpcAdapterFactory client) {
        this.client = client;
        return this;
    }
}
