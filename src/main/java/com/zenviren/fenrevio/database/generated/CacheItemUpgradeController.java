/*
 * Supplies the SQL that brings the cache table up from an older schema version, keyed by that old
 * version from 0 to 13. The constructor builds every map once; the getters only look up lists, and
 * createTable drops and rebuilds the table when shouldCreateTable says so. The upgrade lists hold
 * column additions for versions 8 and 13, while the before, after and destructive collections are
 * empty.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CacheItemUpgradeController implements UpgradeController {

	private Map<Integer, ArrayList<String>> upgradeStatements;
	private Map<Integer, ArrayList<String>> beforeStatements;
	private Map<Integer, ArrayList<String>> afterStatements;
	private HashSet<Integer> destructiveUpgrades;

	public CacheItemUpgradeController() {
		upgradeStatements = getAllUpgradeStatements();
		beforeStatements = getAllBeforeStatements();
		afterStatements = getAllAfterStatements();
		destructiveUpgrades = getDestructiveUpgrades();
        handleRemoveStatements();
	}

    @Override
    public ArrayList<String> getUpgradeStatements(int oldVersion) {
        // Versions 0 through 13 return a list, possibly empty; any other version returns null.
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
		// Version 8 is hard-wired to recreate and the destructive set is empty, so 8 is the only
		// version that returns true.
		return (oldVersion == 8 || destructiveUpgrades.contains(oldVersion));
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		// Dropping first with IF EXISTS discards any existing rows and works whether or not the
		// table is present, so the create that follows never meets an existing table.
		CacheItemDao.dropTable(db, true);
		CacheItemDao.createTable(db, true);
	}

	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
	    Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(14);
        // Pre-filling every version with an empty list lets the additions below call get(8) and
        // get(13) without null checks.
        for (int oldVersion = 0; oldVersion <= 13 ; oldVersion++) {
            statements.put(oldVersion, new ArrayList<String>());
        }

    
		statements.get(8).add("ALTER TABLE cache ADD key TEXT NOT NULL UNIQUE");
		statements.get(8).add("ALTER TABLE cache ADD last_update INTEGER NOT NULL");
		statements.get(8).add("ALTER TABLE cache ADD last_update_lat REAL");
		statements.get(8).add("ALTER TABLE cache ADD last_update_lng REAL");
		statements.get(13).add("ALTER TABLE cache ADD api_slices TEXT");

        return statements;
	}

	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(14);
        for (int oldVersion = 0; oldVersion <= 13 ; oldVersion++) {
            statements.put(oldVersion, new ArrayList<String>());
        }
		return statements;
	}

	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(14);
        for (int oldVersion = 0; oldVersion <= 13 ; oldVersion++) {
            statements.put(oldVersion, new ArrayList<String>());
        }
		return statements;
	}

	private HashSet<Integer> getDestructiveUpgrades() {
	    HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();

	    return destructiveUpgrades;
	}

    /**
     * Runs last in the constructor, after all maps exist; its body is empty, so the maps stay as
     * built.
     */
    public void handleRemoveStatements() {
    }
}
