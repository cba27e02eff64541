package cn.talnerex.moment.core.net;

import e.ak;
import e.aw;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps another request body and delegates a() and b() to it. Its bytes are routed through a
 * CountingSink, so progress reaches onProgress and the listener.
 */
public class ProgressRequestBody extends aw {

    private final aw body;
    final ProgressListener listener;

    public ProgressRequestBody(aw body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public ak a() {
        return body.a();
    }

    @Override
    public long b() throws IOException {
        return body.b();
    }

    @Override
    public void a(BufferedSink sink) throws IOException {
        // A new counting sink on every write, so a second write (a retry) reaches its own sink.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));

        body.a(bufferedSink);
        // Pushes out bytes still held in the buffered wrapper; without it the tail of the body
        // would never reach the counting sink or the real sink.
        bufferedSink.flush();
    }

    public void onProgress(long progress, long total) throws IOException {

    }

    private Sink wrapSink(Sink origin) {
        return new CountingSink(this, origin);
    }

}
