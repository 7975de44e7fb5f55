package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity WeeklyAd.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class WeeklyAdDao$Properties {
    /**
     * Ordinals follow the column order in WeeklyAdDao.createTable and are the cursor offsets
     * readEntity uses. Id maps to the "_id" text key.
     */
    public final static Property Id = new Property(0, String.class, "id", true, "_id");
    public final static Property OfferEndDate = new Property(1, long.class, "offerEndDate", false, "offer_end_date");
    public final static Property CoverImageUrl = new Property(2, String.class, "coverImageUrl", false, "cover_image_url");
    public final static Property OfferUuid = new Property(3, String.class, "offerUuid", false, "offer_uuid");
    public final static Property OfferLongId = new Property(4, String.class, "offerLongId", false, "offer_long_id");
    public final static Property StoreTitle = new Property(5, String.class, "storeTitle", false, "store_title");
    public final static Property FeaturedImageUrl = new Property(6, String.class, "featuredImageUrl", false, "featured_image_url");
    /**
     * Uses Boolean.class, not boolean, because the three flag columns allow NULL and hold 0 or 1.
     */
    public final static Property Featured = new Property(7, Boolean.class, "featured", false, "featured");
    public final static Property Paid = new Property(8, Boolean.class, "paid", false, "paid");
    public final static Property DisplayCouponBadge = new Property(9, Boolean.class, "displayCouponBadge", false, "display_coupon_badge");
};
