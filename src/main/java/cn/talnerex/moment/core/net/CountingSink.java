/*
 * Forwards each write to the wrapped sink first, then adds the chunk to a running total and
 * reports it, with the owner's stored length, to the owning body and to its listener when one is
 * set.
 */
package cn.talnerex.moment.core.net;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class CountingSink extends ForwardingSink {

    final ProgressRequestBody owner;
    long bytesWritten = 0;
    long contentLength = 0;

    CountingSink(ProgressRequestBody owner, Sink origin) {
        super(origin);
        this.owner = owner;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Fetched lazily on the first write, and asked again on each write while owner.b() yields
        // 0. Example: chunks of 600 and 400 against 1000 report (600, 1000) then (1000, 1000).
        if (contentLength == 0) {
            contentLength = owner.b();
        }
        bytesWritten += byteCount;
        owner.onProgress(bytesWritten, contentLength);
        if (owner.listener != null) owner.listener.onProgress(bytesWritten, contentLength);
    }

}
