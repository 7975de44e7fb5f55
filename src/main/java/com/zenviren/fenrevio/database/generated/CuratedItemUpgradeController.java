/*
 * Describes how the curated_items table is brought up to date, one database version at a time. The
 * constructor builds maps from version number to lists of SQL statements to run before, as and
 * after an upgrade, plus a set of versions that are handled destructively. The getters hand out
 * the list for a requested version, shouldCreateTable reports whether that version recreates the
 * table instead, and createTable rebuilds it from CuratedItemDao's current schema. All lists are
 * computed once in the constructor and kept for the object's lifetime.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import com.zenviren.fenrevio.database.UpgradeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CuratedItemUpgradeController implements UpgradeController {
    /**
     * Each map holds an entry, possibly empty, for every version from 0 to 15; for any other
     * version the getters return null because HashMap.get finds no key.
     */
    private Map<Integer,ArrayList<String>> upgradeStatements;
    private Map<Integer,ArrayList<String>> beforeStatements;
    private Map<Integer,ArrayList<String>> afterStatements;
    private HashSet<Integer> destructiveUpgrades;

    // db versions
    private static final int V_MIN = 3; // table was created in version 3
    private static final int V_ADD_SHOWTITLE_SHOWLOGO = 7;
    private static final int V_ADD_BACKGROUND_WIDEIMAGEURL = 8;
    private static final int V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE = 12;
    /**
     * The map key decides which version a statement belongs to, not the declaration order here:
     * tracking_url is placed in version 9's list even though it is declared after version 12.
     */
    private static final int V_ADD_TRACKING_URL = 9;

    public CuratedItemUpgradeController() {
        this.upgradeStatements = getAllUpgradeStatements();
        this.beforeStatements = getAllBeforeStatements();
        this.afterStatements = getAllAfterStatements();
        this.destructiveUpgrades = getDestructiveUpgrades();
        handleRemoveStatements();
    }

    @Override
    public ArrayList<String> getUpgradeStatements(int version) {
        // Returns the stored list itself, so changes a caller makes to it persist for later calls.
        return this.upgradeStatements.get(version);
    }

    @Override
    public ArrayList<String> getBeforeStatements(int version) {
        return this.beforeStatements.get(version);
    }

    @Override
    public ArrayList<String> getAfterStatements(int version) {
        return this.afterStatements.get(version);
    }

    /**
     * True for version 3 through V_MIN and for versions 8 and 15 through destructiveUpgrades. For
     * example, version 8 gives true and version 9 gives false.
     */
    @Override
    public boolean shouldCreateTable(int version) {
        // always create table against V_MIN because no upgrades existed before this version
        return (version == V_MIN || this.destructiveUpgrades.contains(version));
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // Dropping with IF EXISTS first means the IF NOT EXISTS create always finds the table
        // missing and rebuilds it empty from the full current schema. Any rows in curated_items
        // are lost.
        CuratedItemDao.dropTable(database, true);
        CuratedItemDao.createTable(database, true);
    }

    private Map<Integer,ArrayList<String>> getAllUpgradeStatements() {
        // apply any upgrade statements, indexed by database version and in the order added
        final Map<Integer,ArrayList<String>> allUpgradeStatements = new HashMap<Integer,ArrayList<String>>(16);
        // Pre-fills versions 0 through 15 with empty lists so the get(...).add calls below never
        // reach a null entry.
        for (int i = 0; i <= 15; i++){
            allUpgradeStatements.put(i, new ArrayList<String>());
        }

        // Statements for one version are kept in the order they are added, so version 3's list
        // ends with the offer_id and store_id columns added further down.
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD type TEXT NOT NULL");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD context TEXT");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD tag TEXT");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD override_personalization INTEGER NOT NULL");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD title_override TEXT");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD page_title TEXT");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD image_url TEXT");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD featured INTEGER NOT NULL");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD last_updated INTEGER NOT NULL");

        allUpgradeStatements.get(V_ADD_SHOWTITLE_SHOWLOGO).add("ALTER TABLE curated_items ADD show_title INTEGER NOT NULL");
        allUpgradeStatements.get(V_ADD_SHOWTITLE_SHOWLOGO).add("ALTER TABLE curated_items ADD show_logo INTEGER NOT NULL");

        allUpgradeStatements.get(V_ADD_BACKGROUND_WIDEIMAGEURL).add("ALTER TABLE curated_items ADD background_color TEXT");
        allUpgradeStatements.get(V_ADD_BACKGROUND_WIDEIMAGEURL).add("ALTER TABLE curated_items ADD wide_image_url TEXT");

        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD click_tracking_url TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD impression_tracking_url TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD subtitle_override TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD logo_image_url TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD logo_visibility TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD title_visibility TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD placement_uuid TEXT");
        allUpgradeStatements.get(V_ADD_CLICKTRKURL_LOGOURL_TITLEVIS_LOGOVIS_PLACEMENTUUID_PLACEMENTCONTEXT_IMPTRKURL_SUBTITLEEOVERRIDE).add("ALTER TABLE curated_items ADD placement_context TEXT");

        // These join the version 3 list after its earlier columns.
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD offer_id TEXT");
        allUpgradeStatements.get(V_MIN).add("ALTER TABLE curated_items ADD store_id TEXT");

        allUpgradeStatements.get(V_ADD_TRACKING_URL).add("ALTER TABLE curated_items ADD tracking_url TEXT");

        return allUpgradeStatements;
    }

    private Map<Integer,ArrayList<String>> getAllBeforeStatements() {
        // apply any before statements which accompany the actual upgrade statements
        final Map<Integer,ArrayList<String>> allBeforeStatements = new HashMap<Integer,ArrayList<String>>(16);
        // No version gets any before statements; the empty lists exist only so getBeforeStatements
        // has an entry for 0 to 15.
        for (int i = 0; i <= 15; i++){
            allBeforeStatements.put(i, new ArrayList<String>());
        }

        return allBeforeStatements;
    }

    private Map<Integer,ArrayList<String>> getAllAfterStatements() {
        // apply any after statements which accompany the actual upgrade statements
        final Map<Integer,ArrayList<String>> allAfterStatements = new HashMap<Integer,ArrayList<String>>(16);
        for (int i = 0; i <= 15; i++){
            allAfterStatements.put(i, new ArrayList<String>());
        }

        // copy rows from the old curatedItem table, then drop it
        allAfterStatements.get(V_ADD_BACKGROUND_WIDEIMAGEURL).add("INSERT INTO curated_items (_id, type, context, tag, override_personalization, title_override, page_title, image_url, featured, offer_id, store_id, last_updated, show_title, show_logo) " +
                                                                  "SELECT _id, type, context, tag, overridePersonalization, "
                                                                + " titleOverride, "
                                                                + " pageTitle, "
                                                                + " imageUrl, "
                                                                + " featured,"
                                                                + " offerId, "
                                                                + " storeId, "
                                                                + " lastUpdated, "
                                                                + " showTitle, "
                                                                + " showLogo"
                                                                + " FROM curatedItem");
        // The drop is added after the copy, so rows are read from the old curatedItem table before
        // it disappears. Version 8 is also destructive, so the copy fills a freshly created
        // curated_items from a separate table whose columns use camelCase names. Columns not
        // listed in the copy, such as background_color and wide_image_url, are left NULL.
        allAfterStatements.get(V_ADD_BACKGROUND_WIDEIMAGEURL).add("DROP TABLE curatedItem");

        return allAfterStatements;
    }

    // return the listed upgrades that should be run as destructive, instead of running SQL statements against them.
    // destructive upgrading drops the table and recreates it with the latest schema.
    private HashSet<Integer> getDestructiveUpgrades() {
        // Versions 8 and 15 are listed here; version 15 has no statements of its own in any of the
        // three maps.
        final HashSet<Integer> destructiveUpgrades = new HashSet<Integer>();

        // add statements that should do a destructive upgrade
        destructiveUpgrades.add(V_ADD_BACKGROUND_WIDEIMAGEURL);
        destructiveUpgrades.add(15);

        return destructiveUpgrades;
    }

    public void handleRemoveStatements()	{
    }
}
