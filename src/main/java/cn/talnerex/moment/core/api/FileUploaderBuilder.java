/*
 * Collects the e.al call factory and the CallAdapterFactory for FileUploader; both setters return
 * this for chaining, and either may stay null.
 */
package cn.talnerex.moment.core.api;

import cn.net.rpc.CallAdapterFactory;

public final class FileUploaderBuilder {
    e.al callFactory;
    CallAdapterFactory client;

    FileUploaderBuilder() {
    }

    /**
     * Each build makes a new uploader from the current fields.
     */
    public FileServiceApi build() {
        return new FileUploader(this);
    }

    public FileUploaderBuilder setFactory(e.al factory) {
        this.callFactory = factory;
        return this;
    }

    public FileUploaderBuilder setClient(CallAdapterFactory client) {
        this.client = client;
        return this;
    }
}
