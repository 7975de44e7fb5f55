package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DenaliDBAdapter$DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Instantiates the database helper.
     *
     * @param context The application context.
     */
    DenaliDBAdapter$DatabaseHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops DataLoggerInfoTable and loses every
        // component row.
        super(context, "Denali", null, 1);
    }

    /**
     * Creates a new database.
     *
     * @param db The SQLite database.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        DenaliDBAdapter.privateLogger.debug("Creating common database tables.");
        DBUtil.recreate(db, "DataLoggerInfoTable", DenaliContextEngineConstants.DataLoggerInfoTableSchema);
    }

    /**
     * Upgrades the database from one version to another.
     *
     * @param db      The SQLite database.
     * @param oldVers The current database version.
     * @param newVers The target database version.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVers, int newVers) {
        DenaliDBAdapter.privateLogger.debug("Upgrading database from version " + oldVers + " to " + newVers + ", which will destroy all old data");

        // Every upgrade discards the table regardless of oldVers, then onCreate builds it again.
        db.execSQL("DROP TABLE IF EXISTS DataLoggerInfoTable");
        onCreate(db);
    }
}
