/*
 * Maps DownloadData records to and from rows of one SQLite table holding a url, a file path and a
 * start position. Each static method takes a DBHelper and runs one query, insert, update or
 * delete. Rows are looked up by url, though the schema declares no key or uniqueness. Errors the
 * methods catch are printed, not rethrown, so callers get null, an empty list or a silent no-op
 * instead.
 */
package com.elvodex.middlemodule.update;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

public class BreakPointDownloadTable{
	public static String tableName = "downloaddata";
	
	public static String urlColumn = "url";
	public static String filePathColumn = "filepath";
	public static String startPosColumn = "startpos";

	/**
	 * Stores url and file path as text and the start position as numeric; with no unique
	 * constraint, inserting the same url twice leaves two rows.
	 */
	public static String createTableSql = "create table " + tableName + " ("
			+ urlColumn + " text, " + filePathColumn + " text, "
			+ startPosColumn + " numeric)";
	
	public static ContentValues toContentValues(DownloadData data) {
		ContentValues cv = new ContentValues();
		cv.put(urlColumn, data.url);
		cv.put(filePathColumn, data.filePath);
		cv.put(startPosColumn, data.startPos);
		return cv;
	}

	/**
	 * Returns null for a null url, a null cursor or no match; column indexes 0 to 2 follow the
	 * order of the columns array.
	 */
	public static DownloadData queryByUrl(DBHelper dbHelper, String url) {
		if (url == null) {
			return null;
		}
		DownloadData result = null;
		String[] columns = new String[] { urlColumn, filePathColumn,
				startPosColumn };
		String selection = urlColumn + "=?";
		String[] selectionArgs = { url };
		Cursor c = dbHelper.query(tableName, columns, selection, selectionArgs, null);
		if (c == null)
			return null;
		try {
			// Only the first matching row is read, so any duplicate rows for the url are ignored.
			if (c.moveToFirst()) {
				result = new DownloadData();
				result.url = c.getString(0);
				result.filePath = c.getString(1);
				result.startPos = c.getLong(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return result;
	}

	/**
	 * Never returns null: a null cursor or an empty table gives an empty list, and if reading a
	 * row throws, the rows already read are kept.
	 */
	public static ArrayList<DownloadData> queryAll(DBHelper dbHelper) {
		ArrayList<DownloadData> results = new ArrayList<DownloadData>();
		String[] columns = new String[] { urlColumn, filePathColumn,
				startPosColumn };
		Cursor c = dbHelper.query(tableName, columns, null, null, null);
		if (c == null)
			return results;
		try {
			if (c.moveToFirst()) {
				do {
					DownloadData result = new DownloadData();
					result.url = c.getString(0);
					result.filePath = c.getString(1);
					result.startPos = c.getLong(2);
					results.add(result);
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return results;
	}

	public static void insert(DBHelper dbHelper, DownloadData data) {
		if (data == null) {
			return;
		}
		try {
			dbHelper.insert(tableName, toContentValues(data));
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs every insert in one transaction. setTransactionSuccessful is reached only if no insert
	 * throws; a DatabaseException ends the transaction without marking it successful.
	 */
	public static void insertAll(DBHelper dbHelper, ArrayList<DownloadData> list) {
		if (list == null) {
			return;
		}
		try {
			dbHelper.beginTransaction();
			for (DownloadData data : list) {
				dbHelper.insert(tableName, toContentValues(data));
			}
			dbHelper.setTransactionSuccessful();
			dbHelper.endTransaction();
		} catch (DatabaseException e) {
			e.printStackTrace();
			dbHelper.endTransaction();
		}
	}

	/**
	 * Rewrites all three columns of every row whose url equals data.url; when no row matches,
	 * nothing is written, since this does not insert.
	 */
	public static void update(DBHelper dbHelper, DownloadData data) {
		if (data == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put(urlColumn, data.url);
		cv.put(filePathColumn, data.filePath);
		cv.put(startPosColumn, data.startPos);
		String whereClause = urlColumn + "=?";
		String[] whereArgs = { data.url };
		try {
			dbHelper.update(tableName, cv, whereClause, whereArgs);
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes every row with this url, duplicates included; a null url does nothing.
	 */
	public static void deleteByUrl(DBHelper dbHelper, String url) {
		if (url == null) {
			return;
		}
		String whereClause = urlColumn + "=?";
		String[] whereArgs = { url };
		try {
			dbHelper.delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Passing no where clause removes every row in the table.
	 */
	public static void deleteAll(DBHelper dbHelper) {
		try {
			dbHelper.delete(tableName, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
