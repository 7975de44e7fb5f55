/*
 * Supplies SQL for upgrading the comments table, keyed by the database version being upgraded
 * from. The constructor fills three maps from old version to statement lists (before, upgrade,
 * after), each with an empty list for versions 0 through 15, plus a set of versions whose upgrade
 * drops and re-creates the table. The getters only look these up, so versions 0 to 15 yield a
 * list, possibly empty, and any other version yields null.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CommentUpgradeController implements UpgradeController {

	private Map<Integer, ArrayList<String>> upgradeStatements;
	private Map<Integer, ArrayList<String>> beforeStatements;
	private Map<Integer, ArrayList<String>> afterStatements;
	private HashSet<Integer> destructiveUpgrades;

	public CommentUpgradeController() {
		upgradeStatements = getAllUpgradeStatements();
		beforeStatements = getAllBeforeStatements();
		afterStatements = getAllAfterStatements();
		destructiveUpgrades = getDestructiveUpgrades();
		handleRemoveStatements();
	}

	@Override
	public ArrayList<String> getUpgradeStatements( int oldVersion ) {
		return upgradeStatements.get( oldVersion );
	}

	@Override
	public ArrayList<String> getBeforeStatements( int oldVersion ) {
		return beforeStatements.get( oldVersion );
	}

	@Override
	public ArrayList<String> getAfterStatements( int oldVersion ) {
		return afterStatements.get( oldVersion );
	}

	@Override
	public boolean shouldCreateTable( int oldVersion ) {
		// Version 1 and the destructive versions 8 and 15 get a fresh table through createTable.
		return oldVersion == 1 || destructiveUpgrades.contains( oldVersion );
	}

	@Override
	public void createTable( SQLiteDatabase db ) {
		// Dropping before creating means existing rows are discarded and the table always ends up
		// in the current schema.
		CommentDao.dropTable( db, true );
		CommentDao.createTable( db, true );
	}

	/*
	 * Old versions listed here get a destructive upgrade: the table is
	 * dropped and re-created.
	 */
	private HashSet<Integer> getDestructiveUpgrades() {
		HashSet<Integer> result = new HashSet<Integer>();
		result.add( 8 );
		result.add( 15 );
		return result;
	}

	private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
		Map<Integer, ArrayList<String>> result = new HashMap<Integer, ArrayList<String>>( 16 );
		// Prefilling every key lets the result.get calls below add without a null check; a version
		// above 15 would need a larger loop bound.
		for ( int i = 0; i <= 15; i++ ) {
			result.put( i, new ArrayList<String>() );
		}
		result.get( 1 ).add( "ALTER TABLE comments ADD comment TEXT NOT NULL" );
		result.get( 1 ).add( "ALTER TABLE comments ADD create_date INTEGER" );
		result.get( 1 ).add( "ALTER TABLE comments ADD user_name TEXT" );
		result.get( 1 ).add( "ALTER TABLE comments ADD user_image TEXT" );
		result.get( 5 ).add( "ALTER TABLE comments ADD source TEXT" );
		result.get( 1 ).add( "ALTER TABLE comments ADD offer_id TEXT NOT NULL" );
		return result;
	}

	private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
		Map<Integer, ArrayList<String>> result = new HashMap<Integer, ArrayList<String>>( 16 );
		for ( int i = 0; i <= 15; i++ ) {
			result.put( i, new ArrayList<String>() );
		}
		// For version 8 the old rows are renamed aside here, and the after statements copy them,
		// mapping createDate, userName, userImage and couponId to the new columns, then drop the
		// copy, so the rename must run before the table is re-created and the copy after it.
		result.get( 8 ).add( "ALTER TABLE comment RENAME TO comment_old" );
		return result;
	}

	private Map<Integer, ArrayList<String>> getAllAfterStatements() {
		Map<Integer, ArrayList<String>> result = new HashMap<Integer, ArrayList<String>>( 16 );
		for ( int i = 0; i <= 15; i++ ) {
			result.put( i, new ArrayList<String>() );
		}
		result.get( 8 ).add(
				"INSERT INTO comments (_id, comment, create_date, user_name, user_image, source, offer_id) "
						+ "SELECT _id, comment, createDate, "
						+ " userName, "
						+ " userImage, "
						+ " source, "
						+ "couponId FROM comment_old" );
		result.get( 8 ).add( "DROP TABLE comment_old" );
		return result;
	}

	public void handleRemoveStatements() {
	}

}
