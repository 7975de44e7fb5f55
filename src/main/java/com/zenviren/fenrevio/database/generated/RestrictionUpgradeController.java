package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Supplies the per-version SQL for the "restrictions" table. Each of the three maps holds a list,
 * possibly empty, for every version from 0 through 15.
 */
public class RestrictionUpgradeController implements UpgradeController {

	private Map<Integer, ArrayList<String>> upgradeStatements;
	private Map<Integer, ArrayList<String>> beforeStatements;
	private Map<Integer, ArrayList<String>> afterStatements;
	private HashSet<Integer> destructiveUpgrades;
	
	public RestrictionUpgradeController() {
		// Populate the Map containing all the Upgrade SQL for every version
		upgradeStatements = getAllUpgradeStatements();
		
		// Populate the Map containing all the SQL that should be run before upgrading to the new version
		beforeStatements = getAllBeforeStatements();
		
		// Populate the Map containing all the SQL that should be run after upgrading to the new version
		afterStatements = getAllAfterStatements();
		
		// Populate the HashSet reflecting which versions should correspond to destructive upgrades
		destructiveUpgrades = getDestructiveUpgrades();
		
		// Runs after all maps are filled and currently leaves them unchanged.
		handleRemoveStatements();
	}
	
	@Override
	public ArrayList<String> getUpgradeStatements(int version) {
		// Returns null for any version outside 0 through 15, since only those keys are filled.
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
		// True for version 4 and for the destructive versions 8, 10 and 15; in those cases
		// createTable rebuilds the table.
		return (version == 4 || destructiveUpgrades.contains(version));
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		// Dropping first means a rebuild replaces the existing table, which CREATE IF NOT EXISTS
		// alone would keep.
		RestrictionDao.dropTable(db, true);
		RestrictionDao.createTable(db, true);
	}
	
	
	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		// Pre-filling every version with an empty list lets callers use the result without a null
		// check and lets the lines below call get(n) directly.
		for(int i=0; i<=15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		
		// Adds the miles radius column
		statements.get(5).add("ALTER TABLE " + "restrictions" + " ADD radius_miles REAL");
		
		// Adds the offer_id column
		statements.get(4).add("ALTER TABLE " + "restrictions" + " ADD offer_id TEXT NOT NULL");
		
		// Adds a place_id column to restrictions
		statements.get(10).add("ALTER TABLE " + "restrictions" + " ADD place_id TEXT");
		
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i=0; i<=15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		
		// Keeps the old restrictions and maps them to the places of their stores through a temporary view
		statements.get(10).add("ALTER TABLE " + "restrictions" + " RENAME TO restrictions_old");
		// Must run after the rename because the view reads restrictions_old. A restriction whose
		// store has several places yields one row per place.
		statements.get(10).add("CREATE TEMP VIEW place_restriction_mappings AS SELECT r._id, r.offer_id, p.place_id, r.radius_miles, r.address, r.contact FROM ((("
				+ "restrictions_old AS r INNER JOIN offers AS o ON r.offer_id = o._id) INNER JOIN stores AS s ON o.store_id = s._id)"
				+ " INNER JOIN place AS p ON p.store_id = s._id)");
		
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i=0; i<=15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		
		// Copies address and contact of the mapped restrictions onto the places, then drops the old data
		statements.get(10).add("UPDATE place SET address = (SELECT address FROM place_restriction_mappings as prm WHERE place.place_id = prm.place_id), contact = (SELECT contact FROM place_restriction_mappings as prm WHERE place.place_id = prm.place_id)");
		// These run after the version-10 rebuild, so the UPDATE above still reads the old rows
		// through the view before they are dropped.
		statements.get(10).add("DROP TABLE restrictions_old");
		statements.get(10).add("DROP VIEW place_restriction_mappings");
		
		// Moves restrictions data from the restriction table to the restrictions table
		statements.get(8).add("INSERT INTO restrictions (_id, type, location_lat, location_long, offer_id, radius_miles, address, contact)"
				+ " SELECT _id, "
				+ " type, "
				+ " location_lat, location_long, couponId, radiusMiles, address, contact"
				+ " FROM restriction");
		// Copies rows from the old "restriction" table into the rebuilt "restrictions" table, so
		// the copy has to come before this drop.
		statements.get(8).add("DROP TABLE restriction");
		
		return statements;
	}
	
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> hash = new HashSet<Integer>();
		hash.add(8);
		hash.add(10);
		hash.add(15);
		return hash;
	}
	
	public void handleRemoveStatements() {
		// No statements to remove
	}
}
