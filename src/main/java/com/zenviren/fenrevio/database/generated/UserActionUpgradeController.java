/*
 * Supplies the SQL that migrates the user_action table from an older schema version, looked up by
 * that old version number. Each statement map holds an empty list for every version from 0 to 15,
 * so a lookup in that range never returns null, while any other version returns null.
 * shouldCreateTable reports the versions whose table createTable rebuilds, which drops it and so
 * loses its rows. For version 15 the rows survive only if the caller runs the before-statements,
 * then createTable, then the after-statements.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class UserActionUpgradeController implements UpgradeController {

    private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
    private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
    private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
    private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();

    public UserActionUpgradeController() {
        handleRemoveStatements();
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
        // True for 3, 8 and 15: 3 is tested directly, and 8 and 15 come from destructiveUpgrades.
        return (oldVersion == 3 || destructiveUpgrades.contains(oldVersion));
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dropping with IF EXISTS first means the table is rebuilt from scratch even when it
        // exists, discarding every row.
        UserActionDao.dropTable(db, true);
        UserActionDao.createTable(db, true);
    }

    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
        Map<Integer, ArrayList<String>> upgradeMap = new HashMap<Integer, ArrayList<String>>(16);
        for (int i = 0; i <= 15; i++) {
            upgradeMap.put(i, new ArrayList<String>());
        }

        // upgrading from version 3
        upgradeMap.get(3).add("ALTER TABLE user_action ADD entity_id TEXT NOT NULL");
        upgradeMap.get(3).add("ALTER TABLE user_action ADD entity_type TEXT NOT NULL");
        upgradeMap.get(3).add("ALTER TABLE user_action ADD action TEXT NOT NULL");
        upgradeMap.get(3).add("ALTER TABLE user_action ADD score INTEGER NOT NULL");
        upgradeMap.get(3).add("ALTER TABLE user_action ADD date INTEGER");

        return upgradeMap;
    }

    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> beforeMap = new HashMap<Integer, ArrayList<String>>(16);
        for (int i = 0; i <= 15; i++) {
            beforeMap.put(i, new ArrayList<String>());
        }

        // upgrading from version 15
        beforeMap.get(15).add("CREATE TABLE user_action_old AS SELECT * FROM user_action");

        return beforeMap;
    }

    private Map<Integer, ArrayList<String>> getAllAfterStatements() {
        Map<Integer, ArrayList<String>> afterMap = new HashMap<Integer, ArrayList<String>>(16);
        for (int i = 0; i <= 15; i++) {
            afterMap.put(i, new ArrayList<String>());
        }

        // upgrading from version 8
        afterMap.get(8).add("INSERT INTO user_action (_id, entity_id, entity_type, action, score, date) SELECT _id,  entity_id,  entity_type, action, score, date FROM userAction");
        // Rows are copied from the table named userAction into the rebuilt user_action, so the
        // INSERT must run before this drop.
        afterMap.get(8).add("DROP TABLE userAction");

        // upgrading from version 15
        afterMap.get(15).add("INSERT INTO user_action (_id, entity_id, entity_type, action, score, date) " +
                "SELECT _id, entity_id, entity_type, action, score, date FROM user_action_old");

        // Dropped only after the INSERT above has moved its rows back into the recreated
        // user_action.
        afterMap.get(15).add("DROP TABLE user_action_old");
        return afterMap;
    }

    private HashSet<Integer> getDestructiveUpgrades() {
        HashSet<Integer> destructiveList = new HashSet<Integer>();
        destructiveList.add(8);
        destructiveList.add(15);
        return destructiveList;
    }

    public void handleRemoveStatements() {
    }
}
