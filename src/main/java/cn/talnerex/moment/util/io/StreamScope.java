package cn.talnerex.moment.util.io;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Collects the streams opened in one block and closes them together, the last opened first.
 * Failures while closing are ignored.
 */
public final class StreamScope implements Closeable {

    private final Deque<Closeable> tracked = new ArrayDeque<>();

    private StreamScope() {
    }

    public static StreamScope create() {
        return new StreamScope();
    }

    /**
     * Returns the same stream, to be closed with this scope.
     */
    public <C extends Closeable> C track(C closeable) {
        if (closeable != null) {
            tracked.push(closeable);
        }
        return closeable;
    }

    /**
     * Gives an unchecked exception carrying the failure, for the caller to throw.
     */
    public RuntimeException wrap(IOException e) {
        return new RuntimeException(e);
    }

    @Override
    public void close() {
        while (!tracked.isEmpty()) {
            Closeable closeable = tracked.pop();
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * The same as close.
     */
    public void release() {
        close();
    }
}
