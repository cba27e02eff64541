/*
 * toObservable wraps an open cursor in a CursorAction, whose a(...) calls emitRows. A cursor that
 * is already closed yields f.c_2.b with an EmptyCursorException instead.
 */
package cn.talnerex.moment.util;

import android.database.Cursor;

import cn.talnerex.moment.util.io.CursorCloser;

public final class CursorHelper {

    public static f.c_2<Cursor> toObservable(Cursor cursor, boolean closeOnFinished) {
        return cursor.isClosed() ? f.c_2.<Cursor>b(new EmptyCursorException())
                : f.c_2.a(CursorAction.create(cursor, closeOnFinished));
    }

    static void emitRows(Cursor cursor, boolean closeOnFinished, f.l<? super Cursor> subscriber) {
        // Returning here also skips the close, even when closeOnFinished is true.
        if (subscriber.c()) return;

        subscriber.d();
        try {
            int rowCount = cursor.getCount();
            for (int row = 0; row < rowCount && cursor.moveToPosition(row); ++row) {
                // The same Cursor instance is passed for every row, moved to that row, so a
                // receiver must read its columns during this call.
                subscriber.a(cursor);
            }
            subscriber.a_();
        } finally {
            if (closeOnFinished)
                CursorCloser.closeQuietly(cursor);
        }
    }
}
