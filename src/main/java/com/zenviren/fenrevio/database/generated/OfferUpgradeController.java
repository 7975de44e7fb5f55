/*
 * Supplies the SQL that migrates the offers table through schema versions 0 to 15 under the
 * UpgradeController interface, using per-version lists of before, upgrade and after statements
 * built in the constructor. Version 1 and the destructive versions 8 and 15 drop and recreate the
 * table from OfferDao. At version 8 the after statements pull rows from the old coupon table. At
 * version 15 the table is snapshotted into offers_old beforehand and copied back afterwards.
 * handleRemoveStatements is empty, so no version gets extra rename-and-copy statements.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class OfferUpgradeController implements UpgradeController {

    /**
     * Each map holds a list for every version from 0 to 15, so its getter returns null only
     * outside that range.
     */
    private Map<Integer, ArrayList<String>> upgradeStatements;
    private Map<Integer, ArrayList<String>> beforeStatements;
    private Map<Integer, ArrayList<String>> afterStatements;
    /**
     * Holds versions 8 and 15; nothing adds to it later.
     */
    private HashSet<Integer> destructiveUpgrades;

    public OfferUpgradeController() {

        this.upgradeStatements = getAllUpgradeStatements();
        this.beforeStatements = getAllBeforeStatements();
        this.afterStatements = getAllAfterStatements();
        this.destructiveUpgrades = getDestructiveUpgrades();
        // This method does nothing for this table, so the maps stay exactly as the three builders
        // left them.
        handleRemoveStatements();
    }

    @Override
    public ArrayList<String> getUpgradeStatements(int version) {
        // Returns null for any version outside 0 to 15.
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

        /*
         * Any destructive upgrades results in the Offer being recreated in OfferDao,
         * and then data being inserted from a temporary, backup table.
         */
        if (version == 1 || destructiveUpgrades.contains(version)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dropping first makes the IF NOT EXISTS create build the current OfferDao schema.
        OfferDao.dropTable(db, true);
        OfferDao.createTable(db, true);
    }


    /*
     * map of upgrade statements
     */
    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {

        // Most columns arrive at version 1. The super-feature window and geofence flag arrive at
        // 2, comment_count at 6, terms through source at 7 and long_id at 14. Versions 0, 3 to 5,
        // 8 to 13 and 15 have no ALTER statements.
        Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);

        // Initialize the statements array.
        for (int i = 0; i <= 15; i++) {
            statements.put(i, new ArrayList<String>());
        }

        // longId
        statements.get(14).add("ALTER TABLE offers ADD long_id TEXT");

        // title
        statements.get(1).add("ALTER TABLE offers ADD title TEXT");

        // description
        statements.get(1).add("ALTER TABLE offers ADD description TEXT");

        // type
        statements.get(1).add("ALTER TABLE offers ADD type TEXT NOT NULL");

        // code
        statements.get(1).add("ALTER TABLE offers ADD code TEXT");

        // printableUrl
        statements.get(1).add("ALTER TABLE offers ADD printable_url TEXT");

        // startDate
        statements.get(1).add("ALTER TABLE offers ADD start_date INTEGER NOT NULL");

        // endDate
        statements.get(1).add("ALTER TABLE offers ADD end_date INTEGER NOT NULL");

        // isNew
        statements.get(1).add("ALTER TABLE offers ADD is_new INTEGER NOT NULL");

        // isSuperFeature
        statements.get(1).add("ALTER TABLE offers ADD is_super_feature INTEGER NOT NULL");

        // superFeatureStart
        statements.get(2).add("ALTER TABLE offers ADD super_feature_start INTEGER NOT NULL");

        // superFeatureEnd
        statements.get(2).add("ALTER TABLE offers ADD super_feature_end INTEGER NOT NULL");

        // isSaved
        statements.get(1).add("ALTER TABLE offers ADD is_saved INTEGER NOT NULL");

        // successRate
        statements.get(1).add("ALTER TABLE offers ADD success_rate INTEGER NOT NULL");

        // outclickUrl
        statements.get(1).add("ALTER TABLE offers ADD outclick_url TEXT");

        // isGeofenceFeatured
        statements.get(2).add(
                "ALTER TABLE offers ADD is_geofence_featured INTEGER NOT NULL");

        // lastUpdated
        statements.get(1).add("ALTER TABLE offers ADD last_updated INTEGER NOT NULL");

        // commentCount
        statements.get(6).add("ALTER TABLE offers ADD comment_count INTEGER NOT NULL");

        // terms
        statements.get(7).add("ALTER TABLE offers ADD terms TEXT");

        // redeemInstructions
        statements.get(7).add("ALTER TABLE offers ADD redeem_instructions TEXT");

        // disclaimer
        statements.get(7).add("ALTER TABLE offers ADD disclaimer TEXT");

        // dayExclusions
        statements.get(7).add("ALTER TABLE offers ADD day_exclusions TEXT");

        // dateExclusions
        statements.get(7).add("ALTER TABLE offers ADD date_exclusions TEXT");

        // monthExclusions
        statements.get(7).add("ALTER TABLE offers ADD month_exclusions TEXT");

        // source
        statements.get(7).add("ALTER TABLE offers ADD source TEXT");

        // storeId
        statements.get(1).add("ALTER TABLE offers ADD store_id TEXT");

        return statements;

    }

    /*
     * map of before queries to be run pre upgrade
     */
    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);
        for (int i = 0; i <= 15; i++) {
            statements.put(i, new ArrayList<String>());
        }
        // Version 15 rebuilds the table: its rows are kept in offers_old until the after statements
        // copy them back.
        statements.get(15).add("CREATE TABLE offers_old AS SELECT * FROM offers");
        return statements;
    }

    /*
     * map of after queries to be run post upgrade
     */
    private Map<Integer, ArrayList<String>> getAllAfterStatements() {

        Map<Integer, ArrayList<String>> statements =
                new HashMap<Integer, ArrayList<String>>(16);
        for (int i = 0; i <= 15; i++) {
            statements.put(i, new ArrayList<String>());
        }

        /*
         * Migrate data from the old coupon table into offers as created by OfferDao.
         */
        statements.get(8).add("INSERT INTO offers ("
                + "_id, "
                + "title, "
                + "description, "
                + "type, "
                + "code, "
                + "printable_url, "
                + "start_date, "
                + "end_date, "
                + "is_new, "
                + "is_super_feature, "
                + "super_feature_start, "
                + "super_feature_end, "
                + "is_saved, "
                + "success_rate, "
                + "outclick_url, "
                + "is_geofence_featured, "
                + "last_updated, "
                + "comment_count, "
                + "terms, "
                + "redeem_instructions, "
                + "disclaimer, "
                + "day_exclusions, "
                + "date_exclusions, "
                + "month_exclusions, "
                + "source, "
                + "store_id"
                + ") "
                + "SELECT "
                + "_id, "
                + "title, "
                + "description, "
                + "type, "
                + "code, "
                + "printableUrl, "
                + " startDate, "
                + " endDate, "
                + " isNew, "
                + " isSuperFeature, "
                + "  superFeatureStart, "
                + "  superFeatureEnd, "
                + "  isSaved, "
                + " successRate, "
                + " outclickUrl, "
                + " isGeofenceFeatured, "
                + "  lastUpdated, "
                + " commentCount, "
                + " terms, "
                + "redeemInstructions, "
                + " disclaimer, "
                + "day_exclusions, "
                + "date_exclusions, "
                + "month_exclusions, "
                + "source, "
                + "storeId "
                + "FROM coupon");
        // Has to follow the copy, because the insert reads from coupon.
        statements.get(8).add("DROP TABLE coupon");

        // The same string lists the insert and select columns, so they match by name; a column
        // missing from this list is not carried over at version 15.
        String columns = "_id, long_id, title, description, type, code, printable_url, start_date, end_date, "
                + "is_new, is_super_feature, super_feature_start, super_feature_end, is_saved, success_rate, "
                + "outclick_url, is_geofence_featured, last_updated, comment_count, terms, redeem_instructions, "
                + "disclaimer, day_exclusions, date_exclusions, month_exclusions, source, store_id";
        // Copies _id along with the other columns, so rows keep their keys after the rebuild.
        statements.get(15).add("INSERT INTO offers (" + columns + ") SELECT " + columns + " FROM offers_old");
        statements.get(15).add("DROP TABLE offers_old");

        return statements;

    }

    /*
     * List of destructive upgrades that must attempted to recreate based on prior upgrades
     */
    private HashSet<Integer> getDestructiveUpgrades() {
        // Both are versions whose after statements refill a table that createTable has just
        // rebuilt.
        HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();
        destructiveUpgrades.add(8);
        destructiveUpgrades.add(15);
        return destructiveUpgrades;
    }


    /**
     * Empty: no removed columns are tracked for offers.
     */
    public void handleRemoveStatements() {

    }
}
