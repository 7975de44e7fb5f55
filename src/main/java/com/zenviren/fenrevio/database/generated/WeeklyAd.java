/*
 * Holds one weekly ad as a row of weekly_ads. WeeklyAdDao builds it from a cursor through the
 * ten-argument constructor, and newFromApi builds it from an API response. newFromApi fills the
 * fields with updateFromApi, then takes the id from the nested ad_unit object's uuid. delete,
 * update and refresh forward to the WeeklyAdDao stored by __setDaoSession, and they throw
 * DaoException while the entity has no session, as a fresh newFromApi result does.
 */
package com.zenviren.fenrevio.database.generated;

import com.zenviren.fenrevio.api.responses.ApiObject;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "weekly_ads".
 */
public class WeeklyAd {

    /**
     * String primary key that the DAO never generates, so it must be set before the entity is
     * inserted.
     */
    private String id;
    private long offerEndDate;
    private String coverImageUrl;
    private String offerUuid;
    private String offerLongId;
    private String storeTitle;
    private String featuredImageUrl;
    /**
     * Nullable Booleans so that a NULL column stays null instead of becoming false.
     */
    private Boolean featured;
    private Boolean paid;
    private Boolean displayCouponBadge;

    /**
     * transient keeps the session and DAO out of Java serialization; only __setDaoSession sets
     * them.
     */
    private transient DaoSession daoSession;
    private transient WeeklyAdDao myDao;

    public WeeklyAd() {
    }

    public WeeklyAd(String id) {
        this.id = id;
    }

    public WeeklyAd(String id, long offerEndDate, String coverImageUrl, String offerUuid, String offerLongId, String storeTitle, String featuredImageUrl, Boolean featured, Boolean paid, Boolean displayCouponBadge) {
        this.id = id;
        this.offerEndDate = offerEndDate;
        this.coverImageUrl = coverImageUrl;
        this.offerUuid = offerUuid;
        this.offerLongId = offerLongId;
        this.storeTitle = storeTitle;
        this.featuredImageUrl = featuredImageUrl;
        this.featured = featured;
        this.paid = paid;
        this.displayCouponBadge = displayCouponBadge;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getWeeklyAdDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getOfferEndDate() {
        return offerEndDate;
    }

    public void setOfferEndDate(long offerEndDate) {
        this.offerEndDate = offerEndDate;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getOfferUuid() {
        return offerUuid;
    }

    public void setOfferUuid(String offerUuid) {
        this.offerUuid = offerUuid;
    }

    public String getOfferLongId() {
        return offerLongId;
    }

    public void setOfferLongId(String offerLongId) {
        this.offerLongId = offerLongId;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public void setFeaturedImageUrl(String featuredImageUrl) {
        this.featuredImageUrl = featuredImageUrl;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public Boolean getPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Boolean getDisplayCouponBadge() {
        return displayCouponBadge;
    }

    public void setDisplayCouponBadge(Boolean displayCouponBadge) {
        this.displayCouponBadge = displayCouponBadge;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private WeeklyAd updateFromApi(ApiObject source) {
        // A missing offerEndDate becomes 0, because the field is a primitive long mapped to a NOT
        // NULL column.
        Long offerEndDate = (Long) source.get("offerEndDate");
        setOfferEndDate(offerEndDate != null ? offerEndDate : 0);

        setCoverImageUrl((String) source.get("coverImageUrl"));
        setOfferUuid((String) source.get("offerUuid"));
        // offerId is converted with String.valueOf rather than cast, so a numeric value is stored
        // as its text; 1234 becomes "1234".
        setOfferLongId(String.valueOf(source.get("offerId")));
        setStoreTitle((String) source.get("storeTitle"));
        setFeaturedImageUrl((String) source.get("featuredImageUrl"));

        // The three flags come from the nested ad_unit object, so source must contain it.
        ApiObject adUnit = (ApiObject) source.get("ad_unit");
        setFeatured((Boolean) adUnit.get("featured"));
        setPaid((Boolean) adUnit.get("paid"));
        setDisplayCouponBadge((Boolean) adUnit.get("displayCouponBadge"));

        // Returning this lets newFromApi chain the call onto the constructor.
        return this;
    }

    public static String getIdFromApi(ApiObject source) {
        ApiObject adUnit = (ApiObject) source.get("ad_unit");
        // The id is ad_unit's uuid, not a top-level field of source.
        return (String) adUnit.get("uuid");
    }

    public static WeeklyAd newFromApi(ApiObject source) {
        WeeklyAd weeklyAd = new WeeklyAd().updateFromApi(source);
        // updateFromApi never sets the id, so it is assigned here afterward; the result has no
        // session until a DAO attaches it.
        weeklyAd.setId(getIdFromApi(source));

        return weeklyAd;
    }

}
