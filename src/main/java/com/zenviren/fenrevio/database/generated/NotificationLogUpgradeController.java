/*
 * Supplies the SQL that migrates the notification_log table for each old schema version, and says
 * whether that table must be dropped and recreated. The four lookup structures are built once, by
 * field initializers. Each map has an empty list for every version from 0 through 16, so lookups
 * in that range return a list rather than null. Only the upgrade map has content, at version 16.
 * shouldCreateTable is true for version 16 and otherwise consults the destructive set, and
 * createTable rebuilds the table through NotificationLogDao.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class NotificationLogUpgradeController implements UpgradeController {
    /**
     * Field initializers run before the constructor body, so all four structures are filled by the
     * time handleRemoveStatements is called.
     */
    private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
    private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
    private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
    private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();

    // 0 based
    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
        // Keys run 0 to 16 inclusive, hence a capacity of 17; a version outside that range, such
        // as 17, gets null from the getters below.
        Map<Integer, ArrayList<String>> map = new HashMap<>(16 + 1);
        for (int i = 0; i <= 16; i++) {
            map.put(i, new ArrayList<String>());
        }

        // These eight column additions apply to a database at old version 16 and are returned in
        // list order.
        map.get(16).add("ALTER TABLE notification_log ADD alert_text TEXT NOT NULL");
        map.get(16).add("ALTER TABLE notification_log ADD title_text TEXT NOT NULL");
        map.get(16).add("ALTER TABLE notification_log ADD time_sent INTEGER NOT NULL");
        map.get(16).add("ALTER TABLE notification_log ADD time_received INTEGER NOT NULL");
        map.get(16).add("ALTER TABLE notification_log ADD type TEXT");
        map.get(16).add("ALTER TABLE notification_log ADD action TEXT");
        map.get(16).add("ALTER TABLE notification_log ADD bundle_info BLOB");
        map.get(16).add("ALTER TABLE notification_log ADD uri TEXT");

        return map;
    }

    // 0 based
    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> map = new HashMap<>(16 + 1);
        for (int i = 0; i <= 16; i++) {
            map.put(i, new ArrayList<String>());
        }

        return map;
    }

    // 0 based
    private Map<Integer, ArrayList<String>> getAllAfterStatements() {
        Map<Integer, ArrayList<String>> map = new HashMap<>(16 + 1);
        for (int i = 0; i <= 16; i++) {
            map.put(i, new ArrayList<String>());
        }

        return map;
    }

    // Include here only OLD versions that are destructive (Upgradable versions are checked separately)
    private HashSet<Integer> getDestructiveUpgrades() {
        // Left empty, so shouldCreateTable answers true only for version 16.
        HashSet<Integer> set = new HashSet<>();

        return set;
    }

    public NotificationLogUpgradeController() {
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
        // Version 16 is tested apart from the destructive set; for example oldVersion 16 returns
        // true, while 5 returns false because the set is empty.
        if (oldVersion == 16) {
            return true;
        } else {
            return destructiveUpgrades.contains(oldVersion);
        }
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dropping with IF EXISTS and then creating with IF NOT EXISTS rebuilds the table from the
        // current schema whether or not it existed, and any rows it held are lost.
        NotificationLogDao.dropTable(db, true);
        NotificationLogDao.createTable(db, true);
    }
}
