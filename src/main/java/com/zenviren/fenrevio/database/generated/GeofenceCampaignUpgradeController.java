/*
 * Supplies per-version SQL for the geofence_campaigns table across schema versions 0 to 15. It
 * keeps statement lists keyed by version for the before, upgrade and after phases, plus the set of
 * versions at which the table is rebuilt. The constructor builds all four lookups once and then
 * calls handleRemoveStatements, so that hook sees complete maps.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class GeofenceCampaignUpgradeController implements UpgradeController {

	private Map<Integer, ArrayList<String>> upgradeStatements;
	private Map<Integer, ArrayList<String>> beforeStatements;
	private Map<Integer, ArrayList<String>> afterStatements;
	private HashSet<Integer> destructiveUpgrades;
	
	public GeofenceCampaignUpgradeController() {
		upgradeStatements = getAllUpgradeStatements();
		beforeStatements = getAllBeforeStatements();
		afterStatements = getAllAfterStatements();
		destructiveUpgrades = getDestructiveUpgrades();

		handleRemoveStatements();
	}
	
	/**
	 * Empty here; it runs as the constructor's last step.
	 */
	public void handleRemoveStatements() {}

	@Override
	public ArrayList<String> getUpgradeStatements(int version) {
		// Versions 0 to 15 return a list, often empty, and any other version returns null because
		// only those keys exist. For example, 6 yields the seven ALTER statements below and 16
		// yields null.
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
		// True for 6, 8 and 15, with 8 and 15 coming from destructiveUpgrades.
		return version == 6 || destructiveUpgrades.contains(version);
	}
	
	@Override
	public void createTable(SQLiteDatabase db) {
		// Dropping first discards existing rows and columns, then the current schema and its
		// indexes are created.
		GeofenceCampaignDao.dropTable(db, true);
		GeofenceCampaignDao.createTable(db, true);
	}
	
	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
	    Map<Integer, ArrayList<String>> statementMap;
	
	    statementMap = new HashMap<Integer, ArrayList<String>>(16);
	    for (int version = 0; version <= 15; version++) {
	        statementMap.put(version, new ArrayList<String>());
	    }
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD geofence_id TEXT NOT NULL");
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD start_date INTEGER NOT NULL");
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD end_date INTEGER NOT NULL");
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD priority INTEGER NOT NULL");
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD data TEXT NOT NULL");
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD meta TEXT NOT NULL");
	    statementMap.get(6).add("ALTER TABLE geofence_campaigns ADD last_updated INTEGER NOT NULL");
	
	    return statementMap;
	}
	
	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statementMap = new HashMap<Integer, ArrayList<String>>(16);
		for (int version = 0; version <= 15; version++) {
			statementMap.put(version, new ArrayList<String>());
		}
		return statementMap;
	}
	
	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statementMap = new HashMap<Integer, ArrayList<String>>(16);
		for (int version = 0; version <= 15; version++) {
			statementMap.put(version, new ArrayList<String>());
		}
		
		// At version 8, rows are copied from the old geofenceCampaign table, with its lastUpdated
		// column mapped to last_updated, and the old table is dropped. The copy must run before
		// the drop.
		statementMap.get(8).add("INSERT INTO geofence_campaigns (_id, geofence_id, start_date, end_date, priority, data, meta, last_updated) SELECT _id, geofence_id, start_date, end_date, priority, data, meta, lastUpdated FROM geofenceCampaign");
		statementMap.get(8).add("DROP TABLE geofenceCampaign");
		
		return statementMap;
	}
	
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> set = new HashSet<Integer>();
		set.add(8);
		set.add(15);
		return set;
	}

}
