package cn.talnerex.moment.util.io;

import android.database.Cursor;

/**
 * Closes a cursor that may be null or already closed. The code also names this class
 * util.FileUtils.CursorCloser and util.db.CursorCloser; their callers point here.
 */
public class CursorCloser {

    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Like close, but an exception thrown while closing is dropped.
     */
    public static void closeQuietly(Cursor cursor) {
        try {
            close(cursor);
        } catch (RuntimeException ignored) {
            // Nothing to do: the cursor is being discarded.
        }
    }
}
