/*
 * Opens the bpdownload.db database at version 1 through DBHelper and creates the breakpoint table
 * when the database is first created.
 */
package com.elvodex.middlemodule.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DownloadDBHelper extends DBHelper {

	private static final int dbVersion = 1;
	private static final String dbName = "bpdownload.db";

	public DownloadDBHelper(Context context) {
		super(context, dbName, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(BreakPointDownloadTable.createTableSql);
	}

	/**
	 * With a single schema version there are no upgrade steps to run.
	 */
	@Override
	public void onUpgrade(ArrayList<UpgradeDB> list) {
		
	}

	@Override
	public int getVersion() {
		return dbVersion;
	}

	@Override
	public String getDbName() {
		return dbName;
	}

}
