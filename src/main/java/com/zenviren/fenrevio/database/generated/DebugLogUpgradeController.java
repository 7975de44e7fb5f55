/*
 * Holds the migration SQL for the debug_log table by target database version. Version 14 is the
 * only version with upgrade statements, adding the five data columns, and the only one for which
 * shouldCreateTable returns true, because no version is marked destructive. The before and after
 * maps stay empty. Keys run from 0 through 14, so the three getters return a list for those
 * versions and null for any version above 14.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Upgrade statements for the debug_log table, keyed by database version.
 */
public class DebugLogUpgradeController implements UpgradeController {
	
	private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
	private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
	private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
	/**
	 * Built empty, so it never adds a version to shouldCreateTable.
	 */
	private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();
	
	public DebugLogUpgradeController() {
		// The maps above are already built by the field initializers when this runs.
		handleRemoveStatements();
	}

	@Override
	public ArrayList<String> getUpgradeStatements(int newVersion) {
		// Returns the stored list itself, not a copy; newVersion 15 or higher gives null here.
		return upgradeStatements.get(newVersion);
	}
	
	@Override
	public ArrayList<String> getBeforeStatements(int newVersion) {
		return beforeStatements.get(newVersion);
	}
	
	@Override
	public ArrayList<String> getAfterStatements(int newVersion) {
		return afterStatements.get(newVersion);
	}
	
	@Override
	public boolean shouldCreateTable(int newVersion) {
		// Since destructiveUpgrades is empty, this is true only for 14; for example 15 returns
		// false.
		return newVersion == 14 || destructiveUpgrades.contains(newVersion);
	}
	
	@Override
	public void createTable(SQLiteDatabase db) {
		// Drops any existing debug_log first, so the table is rebuilt from scratch and its rows
		// are lost.
		DebugLogDao.dropTable(db, true);
		DebugLogDao.createTable(db, true);
	}
	
	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
		// Keys stop at 14, unlike the other two controllers, which cover 0 through 15.
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(15);
		for(int i = 0; i <= 14; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// Only type is added with NOT NULL; the other four added columns are nullable, matching
		// createTable.
		statements.get(14).add("ALTER TABLE debug_log ADD type TEXT NOT NULL");
		statements.get(14).add("ALTER TABLE debug_log ADD tag TEXT");
		statements.get(14).add("ALTER TABLE debug_log ADD message TEXT");
		statements.get(14).add("ALTER TABLE debug_log ADD stacktrace TEXT");
		statements.get(14).add("ALTER TABLE debug_log ADD time_stamp INTEGER");
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(15);
		for(int i = 0; i <= 14; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// Every list here stays empty, so no version runs a statement before the upgrade.
		return statements;
	}	
	
	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(15);
		for(int i = 0; i <= 14; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// Likewise empty for all versions 0 through 14.
		return statements;
	}
	
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();
		return destructiveUpgrades;
	}
	
	/** No column removals are registered for this table. */
	public void handleRemoveStatements() {
	}
}
