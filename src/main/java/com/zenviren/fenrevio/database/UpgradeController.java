package com.zenviren.fenrevio.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One table's steps for moving a database from an older schema version: the SQL to run before the
 * table is (re)created, the upgrade SQL itself and the SQL to run after it, each keyed by the old
 * version, and whether that version needs the table rebuilt.
 */
public interface UpgradeController {

    ArrayList<String> getUpgradeStatements(int oldVersion);

    ArrayList<String> getBeforeStatements(int oldVersion);

    ArrayList<String> getAfterStatements(int oldVersion);

    boolean shouldCreateTable(int oldVersion);

    void createTable(SQLiteDatabase db);
}
