/*
 * Keeps a per-component row of name, version and timestamp in the DataLoggerInfoTable of the
 * "Denali" SQLite database. The nested helper creates or upgrades that table, and open must be
 * called before any query method, because they all use _database, which stays null until then.
 * Each lookup runs a parameterized query on component_name and uses only the first matching row.
 * recordComponentVersion inserts or refreshes a component's version. updateComponentTimestamp
 * rewrites the row with a new timestamp and then reports the change through the notifier given to
 * the constructor. drop deletes the whole database file by the same name the helper uses.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.common.log.Logger;
import com.common.log.LoggerFactory;

public class DenaliDBAdapter {
    public static final Logger privateLogger = LoggerFactory.getLogger(DenaliDBAdapter.class);

    /**
     * Null until open runs; every query method dereferences it directly.
     */
    public SQLiteDatabase _database;
    private final DenaliDBAdapter$DatabaseHelper helper;
    private final Context context;
    private DenaliDBNotifier notifier;

    /**
     * DenaliDBAdapter constructor
     */
    public DenaliDBAdapter(Context context, DenaliDBNotifier cb) {
        this.context = context;
        helper = new DenaliDBAdapter$DatabaseHelper(context);
        notifier = cb;
    }

    /**
     * Open database connection.
     */
    public DenaliDBAdapter open() {
        privateLogger.debug("open()");
        // Creates the table through the helper's onCreate on first use, or drops and recreates it
        // through onUpgrade when the stored version differs from 1.
        _database = helper.getWritableDatabase();
        _database.setLockingEnabled(true);
        return this;
    }

    /**
     * Close database connection.
     */
    public void close() {
        privateLogger.debug("close()");
        helper.close();
    }

    /**
     * Drop the database. This operation is final!
     */
    public void drop() {
        // Uses the same name passed to the helper, so this removes the file that open works on; a
        // later open recreates an empty table.
        context.deleteDatabase("Denali");
    }

    // logging and data acquisition functions
    public long recordComponentVersion(String componentName, String componentVersion) {
        privateLogger.debug("recordComponentVersion(): " + componentName + " " + componentVersion);

        ContentValues values = new ContentValues();
        // Stays 0 when the row exists with the same version, so 0 means nothing was written.
        long startId = 0;

        values.put("component_name", componentName);
        values.put("version", componentVersion);

        String whereClause = "component_name= ?";
        // String.valueOf turns a null name into the literal string "null", which is then matched
        // like any other name.
        String[] whereArgs = new String[]{String.valueOf(componentName)};

        Cursor cursor = _database.query(true, "DataLoggerInfoTable",
                new String[]{"rowid", "component_name", "version"}, whereClause, whereArgs, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                // Index 2 is version because the projection is rowid, component_name, version.
                String previousVersion = cursor.getString(2);
                // A plain string inequality test, so "1.0.0a1" against "1.0.0a1" writes nothing,
                // while any other string counts as a change, not only a higher one.
                if (previousVersion.compareTo(componentVersion) != 0) {
                    // component version has changed
                    privateLogger.debug("Component has been upgraded!");
                    // update returns the number of rows changed (1 here), not a rowid, so the
                    // returned value means something different on this path.
                    startId = _database.update("DataLoggerInfoTable", values,
                            "rowid" + " =" + cursor.getInt(0), null);
                }
            } else {
                // component not registered
                privateLogger.debug("New component!");
                // insert returns the new rowid, or -1 if the insert failed.
                startId = _database.insert("DataLoggerInfoTable", null, values);
            }
            cursor.close();
        } else {
            privateLogger.error("Error writing component version!");
        }

        return startId;
    }

    public String getComponentVersion(String componentName) {
        privateLogger.debug("getComponentVersion(): " + componentName);
        String componentVersion = null;

        String whereClause = "component_name= ?";
        String[] whereArgs = new String[]{String.valueOf(componentName)};

        Cursor cursor = _database.query(true, "DataLoggerInfoTable",
                new String[]{"component_name", "version"},
                whereClause, whereArgs, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                // Index 1 is version in this two-column projection; the result stays null when the
                // component has no row.
                componentVersion = cursor.getString(1);
            } else {
                privateLogger.error("Component " + componentName + " has not properly registered!");
            }
            cursor.close();
        } else {
            privateLogger.error("Error reading version!");
        }

        return componentVersion;
    }

    public int getComponentTimestamp(final String componentName) {
        privateLogger.debug("getComponentTimestamp(): " + componentName);
        // -1 is returned when the component has no row or the query fails.
        int timestamp = -1;

        String whereClause = "component_name= ?";
        String[] whereArgs = new String[]{String.valueOf(componentName)};

        Cursor cursor = _database.query(true, "DataLoggerInfoTable",
                new String[]{"component_name", "timestamp"},
                whereClause, whereArgs, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                timestamp = cursor.getInt(1);
            } else {
                privateLogger.error("Component " + componentName + " has not properly registered!");
            }
            cursor.close();
        } else {
            privateLogger.error("Error reading timestamp!");
        }
        return timestamp;
    }

    /*
     * Updates the timestamp of a registered component, keeping its version, and notifies the listener.
     */
    public void updateComponentTimestamp(final String componentName, final long timestamp) {
        privateLogger.debug("updateComponentTimestamp(): " + componentName + " " + timestamp);

        String whereClause = "component_name= ?";
        String[] whereArgs = new String[]{String.valueOf(componentName)};

        Cursor cursor = _database.query(true, "DataLoggerInfoTable",
                new String[]{"rowid", "component_name",
                        "version", "timestamp"}, whereClause,
                whereArgs, null, null, null, null);

        if (cursor != null) {
            try {
                cursor.moveToFirst();

                if (!cursor.isAfterLast()) {
                    ContentValues values = new ContentValues();
                    values.put("component_name", componentName);
                    // Copies the stored version into the update so that rewriting the row keeps it
                    // unchanged.
                    String latestVersion = cursor.getString(2);
                    values.put("version", latestVersion);
                    values.put("timestamp", timestamp);
                    // The row is targeted by the rowid read from column 0 rather than by name.
                    _database.update("DataLoggerInfoTable", values,
                            "rowid" + " =" + cursor.getInt(0), null);
                } else {
                    privateLogger.error("Component " + componentName + " has not properly registered!");
                }

            } catch (SQLiteException ex) {
                privateLogger.error("Error udpating timestamp! " + ex.getMessage());
            } finally {
                cursor.close();
            }
            // notify database has chaned.
            notifier.DatabaseChanged(componentName);
        } else {
            privateLogger.error("Error udpating timestamp!");
        }
    }
}
