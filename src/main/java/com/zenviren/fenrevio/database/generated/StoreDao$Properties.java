package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Each Property holds ordinal, Java type, property name, primary-key flag and column name. The
 * ordinal must equal the column's position in StoreDao.createTable.
 */
public class StoreDao$Properties {
    /**
     * Only Id is the primary key, and its column is named _id, not id.
     */
    public final static Property Id = new Property(0, String.class, "id", true, "_id");
    public final static Property Long_id = new Property(1, String.class, "long_id", false, "long_id");
    public final static Property Title = new Property(2, String.class, "title", false, "title");
    public final static Property Description = new Property(3, String.class, "description", false, "description");
    public final static Property Domain = new Property(4, String.class, "domain", false, "domain");
    /**
     * Primitive types here mark the NOT NULL columns; boxed types such as Double and Boolean mark
     * columns that may hold NULL.
     */
    public final static Property CouponCount = new Property(5, int.class, "couponCount", false, "coupon_count");
    public final static Property Rank = new Property(6, Double.class, "rank", false, "rank");
    public final static Property SavedDate = new Property(7, long.class, "savedDate", false, "saved_date");
    public final static Property UserScore = new Property(8, long.class, "userScore", false, "user_score");
    public final static Property LastUpdated = new Property(9, long.class, "lastUpdated", false, "last_updated");
    public final static Property EmailAlerts = new Property(10, int.class, "emailAlerts", false, "email_alerts");
    public final static Property ImageDomain = new Property(11, String.class, "imageDomain", false, "image_domain");
    public final static Property HasQSR = new Property(12, String.class, "hasQSR", false, "has_qsr");
    public final static Property AppToAppEnabled = new Property(13, Boolean.class, "appToAppEnabled", false, "app_to_app_enabled");
    public final static Property AppToAppPackageName = new Property(14, String.class, "appToAppPackageName", false, "app_to_app_package_name");
    public final static Property AppToAppName = new Property(15, String.class, "appToAppName", false, "app_to_app_name");
    public final static Property Metadata = new Property(16, String.class, "metadata", false, "metadata");
}
