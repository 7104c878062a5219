package com.elvodex.middlemodule.update;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * A SQLite database of the app's own: subclasses create the schema and fill in the SQL of each
 * upgrade step between versions, which is then run in order; the table classes read and write
 * through these methods.
 */
public abstract class DBHelper {
    private final SQLiteOpenHelper helper;

    public DBHelper(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DBHelper.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                ArrayList<UpgradeDB> steps = new ArrayList<>();
                for (int v = oldVersion + 1; v <= newVersion; v++) steps.add(new UpgradeDB(v, null));
                DBHelper.this.onUpgrade(steps);
                for (UpgradeDB step : steps) if (step.sql != null) db.execSQL(step.sql);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(ArrayList<UpgradeDB> list);

    public abstract int getVersion();

    public abstract String getDbName();

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        try {
            return helper.getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
        } catch (Exception e) {
            return null;
        }
    }

    public long insert(String table, ContentValues values) throws DatabaseException {
        try {
            return helper.getWritableDatabase().insertOrThrow(table, null, values);
        } catch (Exception e) {
            throw new DatabaseException(e);
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) throws DatabaseException {
        try {
            return helper.getWritableDatabase().update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            throw new DatabaseException(e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return helper.getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public void beginTransaction() {
        helper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        helper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        helper.getWritableDatabase().endTransaction();
    }
}
