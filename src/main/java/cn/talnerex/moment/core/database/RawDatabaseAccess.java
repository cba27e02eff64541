/*
 * Base for helpers that run hand-written SQL. queryRaw binds no arguments, so values must already
 * be in the string, and callers must close the returned cursor.
 */
package cn.talnerex.moment.core.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class RawDatabaseAccess {

    private final SQLiteDatabase database;

    public RawDatabaseAccess(SQLiteDatabase database) {
        this.database = database;
    }

    protected Cursor queryRaw(String sql) {
        Cursor cursor = database.rawQuery(sql, null);
        return cursor;
    }

}
