/*
 * Upgrade policy that discards data: any version change drops every table and rebuilds the schema
 * through the inherited onCreate.
 */
package cn.talnerex.moment.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MomentDevOpenHelper extends SchemaOpenHelper {
    public MomentDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version "
                + oldVersion + " to " + newVersion + " by dropping all tables");
        // IF EXISTS stops the drop from failing on tables absent from the old schema. Recreation
        // can then run without IF NOT EXISTS, because every table has just been dropped.
        MomentDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
