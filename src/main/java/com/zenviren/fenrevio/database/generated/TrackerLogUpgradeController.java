/*
 * Supplies per-version SQL for migrating the tracker_log table, looked up by the version being
 * upgraded from. Its lookups cover versions 0 to 14. Only version 14 has statements, four ALTER
 * TABLE additions, while the before and after lists and the destructive set are all empty.
 * shouldCreateTable is true only for version 14; in that case createTable drops and recreates
 * tracker_log through TrackerLogDao and loses its rows.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class TrackerLogUpgradeController implements UpgradeController {
    private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
    private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
    private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
    private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();

    public TrackerLogUpgradeController() {
        handleRemoveStatements();
    }

    @Override
    public ArrayList<String> getUpgradeStatements(int oldVersion) {
        // Null for versions below 0 or above 14, since only keys 0 to 14 exist; inside that range
        // the result is a list, possibly empty.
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
        // The destructive set is empty, so only version 14 triggers a rebuild. For example, 13
        // gives false.
        return oldVersion == 14 || destructiveUpgrades.contains(oldVersion);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        TrackerLogDao.dropTable(db, true);
        TrackerLogDao.createTable(db, true);
    }

    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
        Map<Integer, ArrayList<String>> ret = new HashMap<Integer, ArrayList<String>>(15);
        for(int i = 0; i <= 14; i++) {
            ret.put(i, new ArrayList<String>());
        }

        //Add statements to the correct ones
        ret.get(14).add("ALTER TABLE tracker_log ADD tracker TEXT");
        // Together with the line above, these four statements add every non-key column, all under
        // version 14, the same version that shouldCreateTable rebuilds from scratch.
        ret.get(14).add("ALTER TABLE tracker_log ADD timestamp INTEGER");
        ret.get(14).add("ALTER TABLE tracker_log ADD event TEXT");
        ret.get(14).add("ALTER TABLE tracker_log ADD payload TEXT");

        return ret;
    }

    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> ret = new HashMap<Integer, ArrayList<String>>(15);
        for(int i = 0; i <= 14; i++) {
            ret.put(i, new ArrayList<String>());
        }

        return ret;
    }

    private Map<Integer, ArrayList<String>> getAllAfterStatements() {
        Map<Integer, ArrayList<String>> ret = new HashMap<Integer, ArrayList<String>>(15);
        for(int i = 0; i <= 14; i++) {
            ret.put(i, new ArrayList<String>());
        }

        return ret;
    }

    private HashSet<Integer> getDestructiveUpgrades() {
        HashSet<Integer> ret = new HashSet<Integer>();
        
        return ret;
    }

    /**
     * Called from the constructor once the maps exist; it changes nothing here.
     */
    public void handleRemoveStatements() {
        // Nothing to remove by default
    }

}
