/*
 * Supplies per-version schema SQL for the shopping_centers table to a caller that steps through
 * database versions. The constructor builds three maps from version to statement lists, labelled
 * upgrade, before and after, plus a set of destructive versions; the getters return one list per
 * version. shouldCreateTable and createTable tell the caller when to drop and recreate the table.
 * At version 8 the after statements copy rows from an older shoppingCenter table into
 * shopping_centers and then drop that table.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ShoppingCenterUpgradeController implements UpgradeController {

	/**
	 * Each map holds a list, possibly empty, for every version from 0 through 15. A version
	 * outside that range makes the getters return null.
	 */
	private Map<Integer, ArrayList<String>> upgradeStatements;
	private Map<Integer, ArrayList<String>> beforeStatements;
	private Map<Integer, ArrayList<String>> afterStatements;
	private HashSet<Integer> destructiveUpgrades;
	
	public ShoppingCenterUpgradeController() {
		// Populate the Map containing all the Upgrade SQL for every version
		upgradeStatements = getAllUpgradeStatements();
		
		// Populate the Map containing all the SQL that should be run before upgrading to the new version
		beforeStatements = getAllBeforeStatements();
		
		// Populate the Map containing all the SQL that should be run after upgrading to the new version
		afterStatements = getAllAfterStatements();
		
		// Populate the HashSet reflecting which versions should correspond to destructive upgrades
		destructiveUpgrades = getDestructiveUpgrades();
		
		handleRemoveStatements();
	}
	
	@Override
	public ArrayList<String> getUpgradeStatements(int version) {
		return upgradeStatements.get(version);
	}

	@Override
	public ArrayList<String> getBeforeStatements(int version) {
		return beforeStatements.get(version);
	}
	
	@Override
	public ArrayList<String> getAfterStatements(int version) {
		return afterStatements.get(version);
	}
	
	@Override
	public boolean shouldCreateTable(int version) {
		// True at version 2 and at the destructive versions 8 and 15. createTable then drops the
		// table if it exists and creates it empty.
		return (version == 2 || destructiveUpgrades.contains(version));
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		ShoppingCenterDao.dropTable(db, true);
		ShoppingCenterDao.createTable(db, true);
	}
	
	
	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
		// Keys 0 to 15 are filled with empty lists first, so the get(n).add calls below never hit
		// a null list.
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i=0; i<=15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		
		statements.get(2).add("ALTER TABLE " + "shopping_centers" + " ADD name TEXT NOT NULL");
		statements.get(2).add("ALTER TABLE " + "shopping_centers" + " ADD geofence_id TEXT NOT NULL");
		statements.get(2).add("ALTER TABLE " + "shopping_centers" + " ADD longitude REAL NOT NULL");
		statements.get(2).add("ALTER TABLE " + "shopping_centers" + " ADD latitude REAL NOT NULL");
		statements.get(4).add("ALTER TABLE " + "shopping_centers" + " ADD place_type INTEGER NOT NULL");
		statements.get(2).add("ALTER TABLE " + "shopping_centers" + " ADD last_updated INTEGER NOT NULL");
		
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i=0; i<=15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i=0; i<=15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		
		// Migrate old Shopping Centers into the new table
		statements.get(8).add("INSERT INTO shopping_centers (_id, name, geofence_id, longitude, latitude, place_type, last_updated)"
				+ " SELECT _id,"
				+ " name, geofenceId, "
				+ " longitude, latitude, placeType, "
				+ " lastUpdated"
				+ " FROM shoppingCenter");
		// Queued after the INSERT, so rows are copied before the source table is removed. The
		// INSERT maps camelCase columns such as geofenceId onto snake_case ones such as
		// geofence_id.
		statements.get(8).add("DROP TABLE shoppingCenter");
		
		return statements;
	}
	
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> hash = new HashSet<Integer>();
		hash.add(8);
		hash.add(15);
		return hash;
	}
	
	/**
	 * Runs last in the constructor, after all maps are built. Its body is empty, so the maps stay
	 * as built.
	 */
	public void handleRemoveStatements() {
		// No statements to remove
	}
}
