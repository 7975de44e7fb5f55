/*
 * Supplies the SQL that migrates notification_settings from each old schema version from 0 through
 * 15, and names the versions that need the table rebuilt. At version 2, upgrade statements add the
 * three data columns. At version 8, after-statements move rows from a settings table into
 * notification_settings and then drop settings. At version 15, a before-statement snapshots the
 * table into an _old copy, and after-statements restore the rows and drop the copy. Versions 2, 8
 * and 15 report shouldCreateTable as true, and createTable drops and recreates the table through
 * NotificationSettingDao.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class NotificationSettingUpgradeController implements UpgradeController {
    private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
    private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
    private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
    private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();

    // 0 based
    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
        // Keys run 0 to 15 inclusive, hence a capacity of 16; any version above 15 gets null from
        // the getters.
        Map<Integer, ArrayList<String>> map = new HashMap<>(15 + 1);
        for (int i = 0; i <= 15; i++) {
            map.put(i, new ArrayList<String>());
        }

        // The statements are built from TABLENAME, so they track the DAO's table name.
        map.get(2).add("ALTER TABLE " + NotificationSettingDao.TABLENAME + " ADD category TEXT NOT NULL");
        map.get(2).add("ALTER TABLE " + NotificationSettingDao.TABLENAME + " ADD entity_id TEXT NOT NULL UNIQUE");
        map.get(2).add("ALTER TABLE " + NotificationSettingDao.TABLENAME + " ADD value TEXT NOT NULL");

        return map;
    }

    // 0 based
    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> map = new HashMap<>(15 + 1);
        for (int i = 0; i <= 15; i++) {
            map.put(i, new ArrayList<String>());
        }

        // Before the table is rebuilt at version 15, its rows are copied to _old so they survive the
        // drop-and-create. The after statements then copy the rows back and drop _old. Copying to
        // _old must precede createTable and copying back must follow it.
        map.get(15).add("CREATE TABLE " + NotificationSettingDao.TABLENAME + "_old AS SELECT * FROM " + NotificationSettingDao.TABLENAME);

        return map;
    }

    // 0 based
    private Map<Integer, ArrayList<String>> getAllAfterStatements() {
        Map<Integer, ArrayList<String>> map = new HashMap<>(15 + 1);
        for (int i = 0; i <= 15; i++) {
            map.put(i, new ArrayList<String>());
        }

        // Copies the four columns named in order from settings for old version 8, then drops
        // settings; the copy has to run first, or its source is gone.
        map.get(8).add("INSERT INTO " + NotificationSettingDao.TABLENAME + " (_id, category, entity_id, value) SELECT _id, category, entity_id, value FROM settings");
        map.get(8).add("DROP TABLE settings");

        // Restores the snapshot made by the version 15 before-statement, listing the four columns
        // explicitly so the insert matches the recreated table's columns.
        map.get(15).add("INSERT INTO " + NotificationSettingDao.TABLENAME + " (_id, category, entity_id, value) SELECT _id, category, entity_id, value FROM " + NotificationSettingDao.TABLENAME + "_old");
        map.get(15).add("DROP TABLE " + NotificationSettingDao.TABLENAME + "_old");

        return map;
    }

    // Include here only OLD versions that are destructive (Upgradable versions are checked separately)
    private HashSet<Integer> getDestructiveUpgrades() {
        HashSet<Integer> set = new HashSet<>();

        // 8 and 15 are the versions whose after-statements refill the table, so they pair with a
        // rebuild; version 2 is tested directly in shouldCreateTable.
        set.add(8);
        set.add(15);

        return set;
    }

    public NotificationSettingUpgradeController() {
        handleRemoveStatements();
    }

    /**
     * Remove statements if necessary
     */
    public void handleRemoveStatements() {
    }


    @Override
    public ArrayList<String> getUpgradeStatements(int oldVersion) {
        return upgradeStatements.get(oldVersion);
    }

    @Override
    public ArrayList<String> getBeforeStatements(int oldVersion) {
        return beforeStatements.get(oldVersion);
    }

    @Override
    public ArrayList<String> getAfterStatements(int oldVersion) {
        return afterStatements.get(oldVersion);
    }

    @Override
    public boolean shouldCreateTable(int oldVersion) {
        // For example oldVersion 2 returns true by this branch, 8 or 15 return true through the
        // set, and 3 returns false.
        if (oldVersion == 2) {
            return true;
        } else {
            return destructiveUpgrades.contains(oldVersion);
        }
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Drop then create leaves an empty table with the current schema and its category index.
        NotificationSettingDao.dropTable(db, true);
        NotificationSettingDao.createTable(db, true);
    }
}
