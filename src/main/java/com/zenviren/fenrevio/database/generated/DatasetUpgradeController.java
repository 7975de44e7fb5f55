/*
 * Supplies the per-version SQL used to migrate the datasets table. For a target version it returns
 * the statements to run before, during and after the upgrade, and reports whether the table is
 * dropped and rebuilt instead. All four lookup structures are built once, by field initializers,
 * and each map holds a list for every version from 0 through 15, so a lookup in that range returns
 * a list, possibly empty, while any other version returns null.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Upgrade statements for the datasets table, keyed by database version.
 */
public class DatasetUpgradeController implements UpgradeController {
	
	/**
	 * Field initializers run before the constructor body, so these maps are filled by the time
	 * handleRemoveStatements is called.
	 */
	private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
	private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
	private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
	private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();
	
	public DatasetUpgradeController() {
		handleRemoveStatements();
	}

	@Override
	public ArrayList<String> getUpgradeStatements(int newVersion) {
		// Returns the stored mutable list itself, so changes a caller makes persist in this
		// controller; versions outside 0 to 15 give null.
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
		// True for version 1 and for versions 8 and 15 from destructiveUpgrades; for example
		// newVersion 3 gives false, so that version relies on its two ALTER statements.
		return newVersion == 1 || destructiveUpgrades.contains(newVersion);
	}
	
	@Override
	public void createTable(SQLiteDatabase db) {
		// Dropping first means the rebuild always starts from the current schema, whatever version
		// of the table existed; any rows in it are discarded.
		DatasetDao.dropTable(db, true);
		DatasetDao.createTable(db, true);
	}
	
	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		// Pre-filling versions 0 through 15 means the get(1) and get(3) calls below never return
		// null.
		for(int i = 0; i <= 15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		statements.get(1).add("ALTER TABLE datasets ADD tag TEXT NOT NULL");
		statements.get(1).add("ALTER TABLE datasets ADD item_id TEXT NOT NULL");
		statements.get(1).add("ALTER TABLE datasets ADD display_order INTEGER NOT NULL");
		statements.get(3).add("ALTER TABLE datasets ADD placement TEXT");
		statements.get(3).add("ALTER TABLE datasets ADD placement_override_personalization INTEGER NOT NULL");
		return statements;
	}
	
	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i = 0; i <= 15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// Version 8 is the only version with a before statement; it pairs with the copy and drop
		// registered under version 8 in the after statements.
		statements.get(8).add("ALTER TABLE dataset RENAME TO dataset_old");
		return statements;
	}	
	
	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
		for(int i = 0; i <= 15; i++) {
			statements.put(i, new ArrayList<String>());
		}
		// The select list reads displayOrder and placementOverridePersonalization and inserts them
		// into display_order and placement_override_personalization, mapping the camel-case column
		// names onto the snake-case ones.
		statements.get(8).add("INSERT INTO datasets (_id, tag, item_id, display_order, placement, placement_override_personalization) SELECT _id, tag, item_id, displayOrder,  placement, placementOverridePersonalization FROM dataset_old");
		statements.get(8).add("DROP TABLE dataset_old");
		return statements;
	}
	
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();
		// Versions 8 and 15 make shouldCreateTable return true, which leads to a full drop and
		// recreate through createTable.
		destructiveUpgrades.add(8);
		destructiveUpgrades.add(15);
		return destructiveUpgrades;
	}
	
	/** No column removals are registered for this table. */
	public void handleRemoveStatements() {
	}
}
