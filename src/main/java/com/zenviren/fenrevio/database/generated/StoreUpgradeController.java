/*
 * Supplies per-version SQL for migrating the stores table, looked up by the schema version being
 * upgraded from. Four lookups are built by field initializers, which run before the constructor
 * body: ALTER statements, statements to run before and after them, and the set of versions that
 * need a full rebuild. shouldCreateTable chooses the rebuild path, and createTable carries it out
 * by dropping and recreating stores through StoreDao. Each statement lookup holds a list for every
 * version from 0 to 18, so its getter returns null only outside that range.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class StoreUpgradeController implements UpgradeController {
    /**
     * Field initializers run in declaration order before the constructor body, so
     * handleRemoveStatements always sees filled maps.
     */
    private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
    private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
    private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
    private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();

    public StoreUpgradeController() {
        handleRemoveStatements();
    }

    @Override
    public ArrayList<String> getUpgradeStatements(int oldVersion) {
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
        // True for version 1 or a destructive version (8 or 15). For example, 7 gives false and 15
        // gives true.
        return oldVersion == 1 || destructiveUpgrades.contains(oldVersion);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dropping first throws away every existing stores row and index, so this rebuild keeps no
        // data.
        StoreDao.dropTable(db, true);
        StoreDao.createTable(db, true);
    }

    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
        // 19 entries, one list per old version from 0 to 18; versions with no statements keep an
        // empty list rather than a missing key.
        Map<Integer, ArrayList<String>> ret = new HashMap<Integer, ArrayList<String>>(19);
        for(int i = 0; i <= 18; i++) {
            ret.put(i, new ArrayList<String>());
        }

        //Add statements to the correct ones
        ret.get(14).add("ALTER TABLE stores ADD long_id TEXT");
        // Statements are added in column order, not version order; each version's list keeps the
        // order of its add calls, so version 1 holds five additions in the order written here.
        ret.get(1).add("ALTER TABLE stores ADD title TEXT NOT NULL");
        ret.get(1).add("ALTER TABLE stores ADD description TEXT");
        ret.get(1).add("ALTER TABLE stores ADD domain TEXT");
        ret.get(1).add("ALTER TABLE stores ADD coupon_count INTEGER NOT NULL");
        ret.get(2).add("ALTER TABLE stores ADD rank REAL");
        ret.get(3).add("ALTER TABLE stores ADD saved_date INTEGER NOT NULL");
        ret.get(3).add("ALTER TABLE stores ADD user_score INTEGER NOT NULL");
        ret.get(1).add("ALTER TABLE stores ADD last_updated INTEGER NOT NULL");
        ret.get(5).add("ALTER TABLE stores ADD email_alerts INTEGER NOT NULL");
        ret.get(7).add("ALTER TABLE stores ADD image_domain TEXT");
        ret.get(7).add("ALTER TABLE stores ADD has_qsr TEXT");
        ret.get(17).add("ALTER TABLE stores ADD app_to_app_enabled INTEGER");
        ret.get(17).add("ALTER TABLE stores ADD app_to_app_package_name TEXT");
        ret.get(17).add("ALTER TABLE stores ADD app_to_app_name TEXT");
        ret.get(18).add("ALTER TABLE stores ADD metadata TEXT");

        return ret;
    }

    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> ret = new HashMap<Integer, ArrayList<String>>(19);
        for(int i = 0; i <= 18; i++) {
            ret.put(i, new ArrayList<String>());
        }

        ret.get(8).add("ALTER TABLE store RENAME TO store_old");

        return ret;
    }

    private Map<Integer, ArrayList<String>> getAllAfterStatements() {
        Map<Integer, ArrayList<String>> ret = new HashMap<Integer, ArrayList<String>>(19);
        for(int i = 0; i <= 18; i++) {
            ret.put(i, new ArrayList<String>());
        }

        // Copies rows from store_old, mapping its camel-case column names onto the snake_case
        // ones. long_id and the app_to_app and metadata columns are not listed, so copied rows get
        // NULL there.
        ret.get(8).add("INSERT INTO stores (_id, title, description, domain, coupon_count, rank, saved_date, user_score, last_updated, email_alerts, image_domain, has_qsr) SELECT _id, title, description, domain, couponCount,  rank, savedDate,  userScore,  lastUpdated,  emailAlerts,  imageDomain,  hasQSR FROM store_old");
        ret.get(8).add("DROP TABLE store_old");

        return ret;
    }

    private HashSet<Integer> getDestructiveUpgrades() {
        HashSet<Integer> ret = new HashSet<Integer>();
        ret.add(8); ret.add(15);
        return ret;
    }

    /**
     * Empty here; it runs from the constructor after the maps exist, so an override could remove
     * entries from them.
     */
    public void handleRemoveStatements() {
        // Nothing to remove by default
    }

}
