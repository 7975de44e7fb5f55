package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Column metadata for Offer. The first argument is the column's position, which must equal its
 * place in createTable and the cursor offsets in OfferDao. The last argument is the SQL column
 * name.
 */
public class OfferDao$Properties {

    /**
     * Only Id is marked as the primary key (true), and its column is _id, not id.
     */
    public final static Property Id = new Property(0, String.class, "id", true, "_id");
    public final static Property Long_id = new Property(1, String.class, "long_id", false, "long_id");
    public final static Property Title = new Property(2, String.class, "title", false, "title");
    public final static Property Description = new Property(3, String.class, "description", false, "description");
    public final static Property Type = new Property(4, String.class, "type", false, "type");
    public final static Property Code = new Property(5, String.class, "code", false, "code");
    /**
     * Java names are camelCase while columns are snake_case, so raw SQL needs the column name, not
     * the property name.
     */
    public final static Property PrintableUrl = new Property(6, String.class, "printableUrl", false, "printable_url");
    public final static Property StartDate = new Property(7, long.class, "startDate", false, "start_date");
    public final static Property EndDate = new Property(8, long.class, "endDate", false, "end_date");
    /**
     * Boolean properties map to INTEGER columns holding 0 or 1.
     */
    public final static Property IsNew = new Property(9, boolean.class, "isNew", false, "is_new");
    public final static Property IsSuperFeature = new Property(10, boolean.class, "isSuperFeature", false, "is_super_feature");
    public final static Property SuperFeatureStart = new Property(11, long.class, "superFeatureStart", false, "super_feature_start");
    public final static Property SuperFeatureEnd = new Property(12, long.class, "superFeatureEnd", false, "super_feature_end");
    public final static Property IsSaved = new Property(13, boolean.class, "isSaved", false, "is_saved");
    public final static Property SuccessRate = new Property(14, int.class, "successRate", false, "success_rate");
    public final static Property OutclickUrl = new Property(15, String.class, "outclickUrl", false, "outclick_url");
    public final static Property IsGeofenceFeatured = new Property(16, boolean.class, "isGeofenceFeatured", false, "is_geofence_featured");
    public final static Property LastUpdated = new Property(17, long.class, "lastUpdated", false, "last_updated");
    public final static Property CommentCount = new Property(18, int.class, "commentCount", false, "comment_count");
    public final static Property Terms = new Property(19, String.class, "terms", false, "terms");
    public final static Property RedeemInstructions = new Property(20, String.class, "redeemInstructions", false, "redeem_instructions");
    public final static Property Disclaimer = new Property(21, String.class, "disclaimer", false, "disclaimer");
    public final static Property DayExclusions = new Property(22, String.class, "dayExclusions", false, "day_exclusions");
    public final static Property DateExclusions = new Property(23, String.class, "dateExclusions", false, "date_exclusions");
    public final static Property MonthExclusions = new Property(24, String.class, "monthExclusions", false, "month_exclusions");
    public final static Property Source = new Property(25, String.class, "source", false, "source");
    /**
     * storeId is the column deep loads join against stores._id.
     */
    public final static Property StoreId = new Property(26, String.class, "storeId", false, "store_id");
}
