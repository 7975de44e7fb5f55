/*
 * Supplies the SQL that migrates the offer_type table through schema versions 0 to 15 under the
 * UpgradeController interface. Each version has a list of before statements, a list of ALTER TABLE
 * upgrade statements and a list of after statements. shouldCreateTable reports whether the table
 * is dropped and rebuilt from OfferTypeDao at that version. The constructor fills the maps and
 * then runs handleRemoveStatements, which adds rename-and-copy statements for versions that drop
 * columns. Rebuilt versions keep their rows only if the before statements run ahead of createTable
 * and the after statements run after it.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OfferTypeUpgradeController implements UpgradeController {

    /**
     * Each version from 0 to 15 is mapped to a list that may be empty, so the getters return null
     * only for versions outside that range.
     */
    private Map<Integer, ArrayList<String>> upgradeStatements;
    private Map<Integer, ArrayList<String>> beforeStatements;
    private Map<Integer, ArrayList<String>> afterStatements;
    /**
     * Starts as versions 8 and 15; handleRemoveStatements adds 11.
     */
    private HashSet<Integer> destructiveUpgrades;

    public OfferTypeUpgradeController() {

        this.upgradeStatements = getAllUpgradeStatements();
        this.beforeStatements = getAllBeforeStatements();
        this.afterStatements = getAllAfterStatements();
        this.destructiveUpgrades = getDestructiveUpgrades();
        // Has to run last, because it writes into beforeStatements, afterStatements and
        // destructiveUpgrades, which are null until the lines above assign them.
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
         * Any destructive upgrades results in the OfferType being recreated in OfferTypeDao,
         * and then data being inserted from a temporary, backup table.
         */
        if (version == 7 || destructiveUpgrades.contains(version)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dropping first makes the IF NOT EXISTS create build the current DAO schema instead of
        // quietly keeping an older table.
        OfferTypeDao.dropTable(db, true);
        OfferTypeDao.createTable(db, true);
    }


    /*
     * map of upgrade statements
     */
    private Map<Integer, ArrayList<String>> getAllUpgradeStatements() {

        // Version 7 adds format, redemption_channel and offer_id, and version 11 adds details;
        // every other version gets an empty list.
        Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(16);

        // Initialize the statements array.
        for (int i = 0; i <= 15; i++) {
            statements.put(i, new ArrayList<String>());
        }

        // format
        statements.get(7).add("ALTER TABLE offer_type ADD format TEXT");

        // redemptionChannel
        statements.get(7).add("ALTER TABLE offer_type ADD redemption_channel TEXT");

        // details
        statements.get(11).add("ALTER TABLE offer_type ADD details TEXT");

        // offerId
        statements.get(7).add("ALTER TABLE offer_type ADD offer_id TEXT NOT NULL");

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
        // Version 15 rebuilds the table: its rows are kept in offer_type_old until the after
        // statements copy them back.
        statements.get(15).add("CREATE TABLE offer_type_old AS SELECT * FROM offer_type");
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

        // Version 10 normalises channel values first; 'omni' becomes the pipe-joined
        // 'instore|online', which the version 11 statements later split into two rows.
        statements.get(10).add(
                "UPDATE offer_type SET redemption_channel = 'instore|online' WHERE redemption_channel = 'omni'");
        statements.get(10).add(
                "UPDATE offer_type SET redemption_channel = 'instore' WHERE redemption_channel = 'in_store'");
        // The LEFT JOIN with offer_type.offer_id IS NULL selects only offers that have no
        // offer_type row, and gives each one a new row whose format is taken from the offer's
        // type.
        statements.get(10).add(
                "INSERT INTO offer_type (format, redemption_channel, location_restricted, qsr, offer_id)"
                        + " SELECT type, NULL, 0, 0, offers._id"
                        + " FROM offers"
                        + " LEFT JOIN offer_type"
                        + " ON offers._id = offer_type.offer_id"
                        + " WHERE offer_type.offer_id IS NULL");
        // Runs after the insert so the new rows, whose channel is NULL, get a default: printable
        // becomes instore, and code or sale becomes online.
        statements.get(10).add(
                "UPDATE offer_type SET redemption_channel = 'instore'"
                        + " WHERE format = 'printable' AND redemption_channel IS NULL");
        statements.get(10).add(
                "UPDATE offer_type SET redemption_channel = 'online'"
                        + " WHERE (format = 'code' OR format = 'sale') AND redemption_channel IS NULL");


        // Copies each row whose channel contains '|' and keeps the part before the pipe: rtrim of
        // 'instore|online' removes the letters to give 'instore|', and a second rtrim removes the
        // pipe to give 'instore'.
        statements.get(11).add(
                "INSERT INTO offer_type (format, redemption_channel, offer_id, details)"
                        + " SELECT rtrim(rtrim(format, 'abcdefghijklmnopqrstuvwxyz'), '|'), rtrim(rtrim(redemption_channel, 'abcdefghijklmnopqrstuvwxyz'), '|'), offer_id, details"
                        + " FROM offer_type where redemption_channel LIKE '%|%'");
        // Has to follow the insert, because it removes the '|' that both statements select on;
        // ltrim turns 'instore|online' into '|online' and then into 'online', so the original row
        // keeps the second channel.
        statements.get(11).add(
                "UPDATE offer_type SET redemption_channel = ltrim(ltrim(redemption_channel, 'abcdefghijklmnopqrstuvwxyz'), '|'),"
                        + " format = ltrim(ltrim(format, 'abcdefghijklmnopqrstuvwxyz'), '|')"
                        + " WHERE redemption_channel LIKE '%|%'");


        /*
         * Migrate data from the old offerType table into offer_type as created by OfferTypeDao.
         */
        statements.get(8).add(
                "INSERT INTO offer_type (_id, offer_id, format, redemption_channel, location_restricted, qsr) "
                        + "SELECT _id, "
                        + " couponId, "
                        + " format, redemptionChannel, locationRestricted, qsr "
                        + "FROM offerType");
        statements.get(8).add("DROP TABLE offerType");

        // Restores the rows saved by the version 15 before statement, copying _id so the keys stay
        // the same.
        statements.get(15).add("INSERT INTO offer_type (_id, format, redemption_channel, details, offer_id) "
                + "SELECT _id, format, redemption_channel, details, offer_id FROM offer_type_old");
        statements.get(15).add("DROP TABLE offer_type_old");

        return statements;

    }

    /*
     * List of destructive upgrades that must attempted to recreate based on prior upgrades
     */
    private HashSet<Integer> getDestructiveUpgrades() {
        // Version 11 is added later by handleRemoveStatements.
        HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();
        destructiveUpgrades.add(8);
        destructiveUpgrades.add(15);
        return destructiveUpgrades;
    }


    /**
     * Rebuilds which columns exist at each of versions 7 to 15, then for each version that drops a
     * column it renames the table before the upgrade and copies back the columns that survive
     * afterwards. For version 11, the columns {format, redemption_channel, details, offer_id} meet
     * version 10's {format, redemption_channel, offer_id, location_restricted, qsr} in three
     * shared columns.
     */
    public void handleRemoveStatements() {

        // Generate a data structure that tells us what columns exist in the different schema versions.
        Map<Integer, HashSet<String>> schemaColumns = new HashMap<Integer, HashSet<String>>();
        for (int i = 7; i <= 15; i++) {
            schemaColumns.put(i, new HashSet<String>());
        }


        // format
        for (int i = 7; i <= 15; i++) {
            (schemaColumns.get(i)).add("format");
        }

        // redemptionChannel
        for (int i = 7; i <= 15; i++) {
            (schemaColumns.get(i)).add("redemption_channel");
        }

        // details
        for (int i = 11; i <= 15; i++) {
            (schemaColumns.get(i)).add("details");
        }

        // offerId
        for (int i = 7; i <= 15; i++) {
            (schemaColumns.get(i)).add("offer_id");
        }

        // locationRestricted
        HashSet<Integer> destructiveVersions = new HashSet<Integer>();
        for (int i = 7; i < 11; i++) {
            (schemaColumns.get(i)).add("location_restricted");
            // Adding 11 on every pass is harmless because the set ignores duplicates.
            destructiveVersions.add(11);
        }

        // qsr
        for (int i = 7; i < 11; i++) {
            (schemaColumns.get(i)).add("qsr");
            destructiveVersions.add(11);
        }

        /*
         * Now we need to see what has removed column.
         */
        for (int version : destructiveVersions) {
            Set<String> previousSchema = schemaColumns.get(version - 1);

            StringBuilder columnNames = new StringBuilder();
            // Keeps only columns that also exist in the previous version, because offer_type_old
            // has no column that was added at this version.
            for (String columnName : schemaColumns.get(version)) {

                if (previousSchema.contains(columnName)) {
                    columnNames.append(columnName).append(", ");
                }
            }
            // Removes the trailing ", ". At least one column has to be shared, since on an empty
            // builder delete(-2, 0) throws StringIndexOutOfBoundsException.
            columnNames.delete(columnNames.length() - 2, columnNames.length());

            // A rename is enough here because createTable builds a fresh offer_type afterwards.
            beforeStatements.get(version).add("ALTER TABLE offer_type RENAME TO offer_type_old");
            destructiveUpgrades.add(version);
            // Inserted at index 0, so the copy-back runs before version 11's split statements,
            // which need the rows present. HashSet iteration order is unspecified, but the same
            // string is used for both column lists, so they line up.
            afterStatements.get(version).add(0, "INSERT INTO offer_type (" + columnNames.toString()
                    + ") SELECT " + columnNames.toString() + " FROM offer_type_old");
            // Index 1 places the drop right after the copy and ahead of the statements that were
            // already in the list.
            afterStatements.get(version).add(1, "DROP TABLE offer_type_old");
        }
    }
}
