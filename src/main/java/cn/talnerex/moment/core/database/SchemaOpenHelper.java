/*
 * Fixes the database at version 1 and, when SQLiteOpenHelper finds no database, creates every
 * table through MomentDaoMaster; subclasses decide what an upgrade does.
 */
package cn.talnerex.moment.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class SchemaOpenHelper extends SQLiteOpenHelper {
    public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + 1);
        MomentDaoMaster.createAllTables(db, false);
    }
}
