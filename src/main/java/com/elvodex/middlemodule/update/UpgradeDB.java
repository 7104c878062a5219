package com.elvodex.middlemodule.update;

/**
 * One schema step handed to DBHelper.onUpgrade: the version it leads to and its SQL.
 */
public class UpgradeDB {
    public int version;
    public String sql;

    public UpgradeDB(int version, String sql) {
        this.version = version;
        this.sql = sql;
    }
}
