package com.zenviren.fenrevio.database.generated;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zenviren.fenrevio.App;

import de.greenrobot.dao.DaoException;

import java.util.Map;

/**
 * One row linking an item id to a tag. It keeps its display order among rows that share the tag,
 * and the placement flags as JSON text.
 */
public class Dataset {

    /**
     * Keys of the placement flag map. Only overridePersonalization is read in this class.
     */
    public static final String PLACEMENTKEY_VALID_WITHIN = "validWithin";
    public static final String PLACEMENTKEY_SITE_ALGORITHM = "siteAlgorithm";
    public static final String PLACEMENTKEY_SITE_LIST_ALGORITHM = "siteListAlgorithm";
    public static final String PLACEMENTKEY_IMAGE_URL = "wideImageURL";
    public static final String PLACEMENTKEY_TAG = "tag";
    public static final String PLACEMENTKEY_TITLE_OVERRIDE = "titleOverride";
    public static final String PLACEMENTKEY_PAGE_TITLE = "pageTitle";
    public static final String PLACEMENTKEY_OVERRIDE_PERSONALIZATION = "overridePersonalization";

    private Long id;
    private String tag;
    private String itemId;
    private int displayOrder;
    private String placement;
    /**
     * Set by newDataset from the overridePersonalization placement flag. It is false when no flags
     * are given.
     */
    private boolean placementOverridePersonalization;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DatasetDao myDao;

    public Dataset() {
    }

    public Dataset(Long id) {
        this.id = id;
    }

    public Dataset(Long id, String tag, String itemId, int displayOrder, String placement, boolean placementOverridePersonalization) {
        this.id = id;
        this.tag = tag;
        this.itemId = itemId;
        this.displayOrder = displayOrder;
        this.placement = placement;
        this.placementOverridePersonalization = placementOverridePersonalization;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDatasetDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public boolean getPlacementOverridePersonalization() {
        return placementOverridePersonalization;
    }

    public void setPlacementOverridePersonalization(boolean placementOverridePersonalization) {
        this.placementOverridePersonalization = placementOverridePersonalization;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Refreshes this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Tag for the top offers view. */
    static final String TAG_TOP_OFFERSS = "offers_top";

    /** Tag for the offer comments */
    static final String TAG_OFFER_COMMENTS = "comments_offer";

    /** Tag for the geofence offers view. */
    static final String TAG_GEOFENCE_OFFERS = "offers_geofence";

    /** Tag for the geofence entry offers view. */
    static final String TAG_GEOFENCE_ENTRY_OFFERS = "offers_geofence_entry";

    /** Tag for the editable favorite store list. */
    static final String TAG_EDIT_FAVORITE_STORES = "edit_favorite_stores";

    /** Tag for the related stores list. */
    static final String TAG_RELATED_STORES = "stores_related";

    /** Tag for the mall stores list. */
    static final String TAG_MALL_STORES = "stores_mall";

    /** Tag for the list of shopping centers. */
    static final String TAG_SHOPPING_CENTERS = "shopping_centers";

    /** Tag for the curated coverflow items. */
    static final String TAG_OURBEST_CURATED_ITEMS = "ourbest_items_coverflow";

    /** Tag for the Just For You offers */
    static final String TAG_JUST_FOR_YOU = "just_for_you";

    /** Tag for the stream prefix. */
    static final String TAG_STREAM_PREFIX = "stream_";

    /** Tag for the nearby offers stream. */
    static final String TAG_NEARBY_OFFERS = "offers_nearby";

    /** Tag for the nearby places stream. */
    static final String TAG_NEARBY_PLACES = "places_nearby";

    /** Tag for the geofence valid campaigns. */
    static final String TAG_GEOFENCE_CAMPAIGNS = "campaigns_geofence";

    /** Tag for the recommended stores. */
    static final String TAG_RECOMMENDED_STORES = "stores_recommended";

    /** Tag for the popular stores. */
    static final String TAG_POPULAR_STORES = "stores_popular";

    /** Tag for the store offers. */
    static final String TAG_STORE_OFFERS = "offers_store";

    /** Tag for category offers. */
    static final String TAG_CATEGORY_OFFERS = "offers_category";

    /** Tag for featured category offers. */
    static final String TAG_FEATURED_CATEGORY_OFFERS = "offers_category_featured";

    /** Tag for weekly ads. */
    static final String TAG_WEEKLY_ADS = "weekly_ads";

    /**
     *  Creates a new Dataset
     *
     *  @param itemId the referred reference ID for this item
     *  @param tag the tag
     *  @param displayOrder the display order an item in a list of other datasets with same tag
     *  @param placementFlags placement values, stored as JSON; may be null
     *  @return a new Dataset object
     **/
    public static Dataset newDataset(String itemId, String tag, int displayOrder, Map<String, Object> placementFlags) {
        // The id is left null. When placementFlags is null, placement also stays null and the
        // override flag stays false.
        Dataset dataset = new Dataset();
        dataset.setTag(tag);
        dataset.setItemId(itemId);
        dataset.setDisplayOrder(displayOrder);
        if (placementFlags != null) {
            // True only when the value's text parses to 1, such as 1 or "1"; 0 or "2" give false.
            // Non-integer text such as "yes" throws NumberFormatException, and a key mapped to
            // null throws NullPointerException.
            dataset.setPlacementOverridePersonalization(
                    (placementFlags.containsKey(PLACEMENTKEY_OVERRIDE_PERSONALIZATION) && Integer.valueOf(placementFlags.get(PLACEMENTKEY_OVERRIDE_PERSONALIZATION).toString()) == 1)
            );

            // If serialising fails, the stack trace is printed and the dataset is still returned.
            // Its placement is then null, but the override flag is already set.
            try {
                dataset.setPlacement(App.getObjectMapper().writeValueAsString(placementFlags));
            } catch (JsonProcessingException pe) {
                pe.printStackTrace();
            }
        }

        return dataset;
    }

    /**
     *  Gets the top offers tag, suffixed with the given item id if one is set.
     *
     *  @param itemId the item id, may be empty
     *  @return the combined top offers tag
     **/
    public static final String getTopOffersTag(String itemId) {
        // Null and empty both give the bare tag; for example, "42" gives "offers_top_42".
        if (TextUtils.isEmpty(itemId)) {
            return TAG_TOP_OFFERSS;
        } else {
            return TAG_TOP_OFFERSS + "_" + itemId;
        }
    }

    /**
     *  Gets the offers tag for the given geofence.
     *
     *  @param id the geofence id
     *  @return the combined geofence offers tag
     **/
    public static final String getGeofenceOffersTag(String id) {
        // Null and empty are rejected with different messages. For example, "7" gives
        // "offers_geofence_7".
        if (id == null) {
            throw new IllegalArgumentException("Geofence ID was not specified.");
        }
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Geofence ID invalid.");
        }
        return TAG_GEOFENCE_OFFERS + '_' + id;
    }

    public static final String getGeofenceEntryOffersTag(String id) {
        // The id must parse as an int above zero: "12" gives "offers_geofence_entry_12", while "0"
        // is rejected. Non-numeric text such as "abc" throws NumberFormatException from
        // Integer.valueOf.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Geofence ID was not specified.");
        } else if (Integer.valueOf(id) <= 0) {
            throw new IllegalArgumentException("Geofence ID invalid.");
        } else {
            return TAG_GEOFENCE_ENTRY_OFFERS + '_' + id;
        }
    }

    public static final String getEditFavoriteStoresTag() {
        return TAG_EDIT_FAVORITE_STORES;
    }

    public static final String getRelatedStoresTag(String storeId) {
        // Empty is rejected, but a null storeId throws NullPointerException on this call first.
        // For example, "88" gives "stores_related_88".
        if (storeId.isEmpty()) {
            throw new IllegalArgumentException("Invalid store id specified for recommended merchants");
        } else {
            return TAG_RELATED_STORES + '_' + storeId;
        }
    }

    public static final String getMallStoresTag(String geofenceId) {
        // Empty is rejected, but a null geofenceId throws NullPointerException on this call first.
        // For example, "3" gives "stores_mall_3".
        if (geofenceId.isEmpty()) {
            throw new IllegalArgumentException("Invalid geofence id specified for mall stores");
        } else {
            return TAG_MALL_STORES + '_' + geofenceId;
        }
    }

    public static final String getShoppingCentersTag() {
        return TAG_SHOPPING_CENTERS;
    }

    public static final String getOurBestCuratedItemsTag() {
        return TAG_OURBEST_CURATED_ITEMS;
    }

    public static final String getJustForYouTag(){
        return TAG_JUST_FOR_YOU;
    }

    public static final String getStreamTag(String streamName) {
        // The name is not checked, so null gives "stream_null". Combined with
        // getGeofenceStreamName, geofence "9" gives "stream_geofence_9".
        return TAG_STREAM_PREFIX + streamName;
    }

    public static final String getGeofenceStreamName(String geofenceId) {
        // Returns a stream name, not a tag; pass it to getStreamTag to get the tag.
        return "geofence_" + geofenceId;
    }

    public static final String getNearbyOffersTag() {
        return TAG_NEARBY_OFFERS;
    }

    public static final String getNearbyPlacesTag() {
        return TAG_NEARBY_PLACES;
    }

    public static final String getGeofenceCampaignTag(String geofenceId) {
        // Unlike the other geofence tags, the id is not checked here, so null gives
        // "campaigns_geofence_null".
        return TAG_GEOFENCE_CAMPAIGNS + '_' + geofenceId;
    }

    public static final String getRecommendedStoresTag() {
        return TAG_RECOMMENDED_STORES;
    }

    public static final String getPopularStoresTag() {
        return TAG_POPULAR_STORES;
    }

    public static final String getStoreOffersTag(String categoryId, String storeId) {
        // The store id comes before the category id in the tag, the reverse of the parameter
        // order. For example, ("5", "44") gives "offers_store_44_5".
        return TAG_STORE_OFFERS + '_' + storeId + '_' + categoryId;
    }

    public static final String getCategoryTag(String categoryId, String subCategoryId) {
        // For example, ("3", "7") gives "offers_category_3_7". A null subCategoryId is written as
        // "null".
        return TAG_CATEGORY_OFFERS + '_' + categoryId + '_' + subCategoryId;
    }

    public static final String getFeaturedCategoryTag(String categoryId) {
        return TAG_FEATURED_CATEGORY_OFFERS + '_' + categoryId;
    }

    public static final String getWeeklyAdsTag() {
        return TAG_WEEKLY_ADS;
    }
}
