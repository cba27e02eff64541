/*
 * Binds a cursor and a close flag so that a(...) casts its argument to f.l and hands all three to
 * CursorHelper.emitRows.
 */
package cn.talnerex.moment.util;

import android.database.Cursor;

final class CursorAction implements f.d_2 {

    private final Cursor cursor;
    private final boolean closeOnFinish;
    private CursorAction(Cursor cursor, boolean closeOnFinish) {
        this.cursor = cursor;
        this.closeOnFinish = closeOnFinish;
    }
    
    public static f.d_2 create(Cursor cursor, boolean closeOnFinish) {
        return new CursorAction(cursor, closeOnFinish);
    }
    
    @Override
    public void a(Object subscriber) {
        CursorHelper.emitRows(cursor, closeOnFinish, (f.l)subscriber);
    }

}
