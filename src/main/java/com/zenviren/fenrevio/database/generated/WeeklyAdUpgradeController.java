/*
 * Supplies the SQL that migrates the weekly_ads table from an older schema version, looked up by
 * that old version. Each statement map holds an empty list for versions 0 to 18, so a version in
 * that range never yields null and any other version yields null. Only version 18 has statements:
 * nine ALTER TABLE commands that add every non-key column. shouldCreateTable also returns true for
 * 18, and createTable drops and recreates weekly_ads, losing its rows, with no before- or
 * after-statements to copy them back.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class WeeklyAdUpgradeController implements UpgradeController {

    private Map<Integer, ArrayList<String>> upgradeStatements = getAllUpgradeStatements();
    private Map<Integer, ArrayList<String>> beforeStatements = getAllBeforeStatements();
    private Map<Integer, ArrayList<String>> afterStatements = getAllAfterStatements();
    private HashSet<Integer> destructiveUpgrades = getDestructiveUpgrades();

    public WeeklyAdUpgradeController() {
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
        // Only 18 can match, because destructiveUpgrades is always empty and the contains check
        // never adds a version.
        return (oldVersion == 18 || destructiveUpgrades.contains(oldVersion));
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dropping with IF EXISTS before creating rebuilds the table even when it exists, so any
        // stored ads are discarded.
        WeeklyAdDao.dropTable(db, true);
        WeeklyAdDao.createTable(db, true);
    }

    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {
        Map<Integer, ArrayList<String>> upgradeMap = new HashMap<Integer, ArrayList<String>>(19);
        for (int i = 0; i <= 18; i++) {
            upgradeMap.put(i, new ArrayList<String>());
        }

        // upgrading from version 18
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD offer_end_date INTEGER NOT NULL");
        // The columns are added in the same order as in WeeklyAdDao.createTable, from
        // offer_end_date through display_coupon_badge.
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD cover_image_url TEXT NOT NULL");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD offer_uuid TEXT NOT NULL");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD offer_long_id TEXT NOT NULL");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD store_title TEXT NOT NULL");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD featured_image_url TEXT");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD featured INTEGER");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD paid INTEGER");
        upgradeMap.get(18).add("ALTER TABLE weekly_ads ADD display_coupon_badge INTEGER");

        return upgradeMap;
    }

    private Map<Integer, ArrayList<String>> getAllBeforeStatements() {
        Map<Integer, ArrayList<String>> beforeMap = new HashMap<Integer, ArrayList<String>>(19);
        for (int i = 0; i <= 18; i++) {
            beforeMap.put(i, new ArrayList<String>());
        }

        return beforeMap;
    }

    private Map<Integer, ArrayList<String>> getAllAfterStatements() {
        Map<Integer, ArrayList<String>> afterMap = new HashMap<Integer, ArrayList<String>>(19);
        for (int i = 0; i <= 18; i++) {
            afterMap.put(i, new ArrayList<String>());
        }

        return afterMap;
    }

    private HashSet<Integer> getDestructiveUpgrades() {
        HashSet<Integer> destructiveList = new HashSet<Integer>();
        return destructiveList;
    }

    public void handleRemoveStatements() {
    }
}
