/*
 * Supplies the migration SQL for the geofence_activity table by target database version. Version 6
 * adds the five data columns and also makes shouldCreateTable true, and versions 8 and 15 are
 * destructive, so they make it true as well. Version 8 also has after statements that copy rows in
 * and drop the source table. Each map has keys 0 through 15, so getters return a list in that
 * range and null outside it.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Upgrade statements for the geofence_activity table, keyed by database version.
 */
public class GeofenceActivityUpgradeController implements UpgradeController {
	
	private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
	private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
	private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
	/**
	 * Holds 8 and 15, the versions at which the table is dropped and recreated.
	 */
	private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();
	
	public GeofenceActivityUpgradeController() {
		// Runs after the field initializers, so all four structures already exist.
		handleRemoveStatements();
	}

	@Override
	public ArrayList<String> getUpgradeStatements(int newVersion) {
		// Returns the stored list itself, not a copy; any version outside 0 to 15 gives null.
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
		// True for 6, 8 and 15; for example newVersion 7 returns false and 8 returns true.
		return newVersion == 6 || destructiveUpgrades.contains(newVersion);
	}
	
	@Override
	public void createTable(SQLiteDatabase db) {
		// Drop then create, so the rebuilt table has the current schema and no rows.
		GeofenceActivityDao.dropTable(db, true);
		GeofenceActivityDao.createTable(db, true);
	}
	
	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		// Pre-filling 0 through 15 keeps get(6) below from returning null.
		for(int i = 0; i <= 15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		statements.get(6).add("ALTER TABLE geofence_activity ADD geofence_id TEXT NOT NULL");
		statements.get(6).add("ALTER TABLE geofence_activity ADD transaction_key TEXT NOT NULL");
		statements.get(6).add("ALTER TABLE geofence_activity ADD is_entry INTEGER NOT NULL");
		statements.get(6).add("ALTER TABLE geofence_activity ADD time_spent INTEGER NOT NULL");
		statements.get(6).add("ALTER TABLE geofence_activity ADD date INTEGER NOT NULL");
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i = 0; i <= 15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// No version runs a statement before the upgrade for this table.
		return statements;
	}	
	
	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i = 0; i <= 15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// Copies every column, in the same order and under the same names, from a table named
		// geofenceActivity into geofence_activity.
		statements.get(8).add("INSERT INTO geofence_activity (_id, geofence_id, transaction_key, is_entry, time_spent, date) SELECT _id, geofence_id, transaction_key, is_entry, time_spent, date FROM geofenceActivity");
		// Runs after the copy, once the rows have been moved into geofence_activity.
		statements.get(8).add("DROP TABLE geofenceActivity");
		return statements;
	}
	
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();
		// Same destructive versions as the datasets controller.
		destructiveUpgrades.add(8);
		destructiveUpgrades.add(15);
		return destructiveUpgrades;
	}
	
	/** No column removals are registered for this table. */
	public void handleRemoveStatements() {
	}
}
