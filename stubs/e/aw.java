// Stand-in: the shortened name e.aw for okhttp3.RequestBody (com.squareup.okhttp3:okhttp 3.4.2).
// It is a real RequestBody: OkHttp's contentType(), contentLength() and writeTo() call the
// shortened a(), b() and a(BufferedSink) that subclasses (core/net/ProgressRequestBody) override.
package e;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public abstract class aw extends RequestBody {

    /** contentType() */
    public abstract ak a();

    /** contentLength() */
    public abstract long b() throws IOException;

    /** writeTo(BufferedSink) */
    public abstract void a(BufferedSink sink) throws IOException;

    @Override
    public MediaType contentType() {
        ak type = a();
        return type == null ? null : type.real;
    }

    @Override
    public long contentLength() throws IOException {
        return b();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        a(sink);
    }

    /** create(MediaType, byte[]) */
    public static aw a(ak contentType, byte[] content) {
        return of(RequestBody.create(contentType == null ? null : contentType.real, content));
    }

    /** create(MediaType, File) */
    public static aw a(ak contentType, File file) {
        return of(RequestBody.create(contentType == null ? null : contentType.real, file));
    }

    private static aw of(final RequestBody real) {
        return new aw() {
            @Override
            public ak a() {
                return ak.of(real.contentType());
            }

            @Override
            public long b() throws IOException {
                return real.contentLength();
            }

            @Override
            public void a(BufferedSink sink) throws IOException {
                real.writeTo(sink);
            }
        };
    }
}
