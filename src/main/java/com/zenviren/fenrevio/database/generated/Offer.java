/*
 * Holds one offer as a greenDAO entity: its column fields, a lazily loaded Store, lazily loaded
 * Restriction and OfferType lists, and helpers that build or refresh an Offer from an ApiObject
 * response. The DAO layer attaches the entity by calling __setDaoSession. The relation getters and
 * delete, update and refresh need that session and throw DaoException when it is missing.
 * newFromApi and updateFromApi copy the recognized keys into fields and stamp lastUpdated with the
 * current time. Absent keys leave most fields untouched but reset the four date fields to 0.
 * equals and hashCode rest on the string id alone.
 */
package com.zenviren.fenrevio.database.generated;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.api.responses.ApiObject;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class Offer {

    /**
     * Filled from the API's uuid (see getIdFromApi) and used by equals, hashCode and the to-many
     * queries.
     */
    private String id;
    /**
     * Filled from the API's offerId through toString, whatever type the response uses.
     */
    private String long_id;
    private String title;
    private String description;
    private String type;
    private String code;
    private String printableUrl;
    /**
     * Holds 0 when the response lacked start, as do endDate, superFeatureStart and superFeatureEnd
     * for their own keys; see updateFromApi.
     */
    private long startDate;
    private long endDate;
    private boolean isNew;
    private boolean isSuperFeature;
    private long superFeatureStart;
    private long superFeatureEnd;
    private boolean isSaved;
    private int successRate;
    private String outclickUrl;
    private boolean isGeofenceFeatured;
    private long lastUpdated;
    private int commentCount;
    private String terms;
    private String redeemInstructions;
    private String disclaimer;
    private String dayExclusions;
    private String dateExclusions;
    private String monthExclusions;
    private String source;
    private String storeId;
    private Store store;
    /**
     * The storeId that store was last resolved for; getStore compares it with the current storeId
     * to decide whether to load.
     */
    private String store__resolvedKey;
    private List<Restriction> restrictions;
    private List<OfferType> offerTypes;

    /**
     * Transient, so Java serialization skips it; null until __setDaoSession runs.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient OfferDao myDao;

    /**
     * Built on the first queryOffer_Type call and reused by later calls.
     */
    private Query<OfferType> offer_TypeQuery;

    public Offer() {
    }

    public Offer(String id) {
        this.id = id;
    }

    /**
     * Argument order follows the column list; store and the two lists start null and are loaded on
     * first access.
     */
    public Offer(String id, String long_id, String title, String description, String type, String code, String printableUrl, long startDate, long endDate, boolean isNew, boolean isSuperFeature, long superFeatureStart, long superFeatureEnd, boolean isSaved, int successRate, String outclickUrl, boolean isGeofenceFeatured, long lastUpdated, int commentCount, String terms, String redeemInstructions, String disclaimer, String dayExclusions, String dateExclusions, String monthExclusions, String source, String storeId) {
        this.id = id;
        this.long_id = long_id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.code = code;
        this.printableUrl = printableUrl;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isNew = isNew;
        this.isSuperFeature = isSuperFeature;
        this.superFeatureStart = superFeatureStart;
        this.superFeatureEnd = superFeatureEnd;
        this.isSaved = isSaved;
        this.successRate = successRate;
        this.outclickUrl = outclickUrl;
        this.isGeofenceFeatured = isGeofenceFeatured;
        this.lastUpdated = lastUpdated;
        this.commentCount = commentCount;
        this.terms = terms;
        this.redeemInstructions = redeemInstructions;
        this.disclaimer = disclaimer;
        this.dayExclusions = dayExclusions;
        this.dateExclusions = dateExclusions;
        this.monthExclusions = monthExclusions;
        this.source = source;
        this.storeId = storeId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw.
        myDao = daoSession != null ? daoSession.getOfferDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrintableUrl() {
        return printableUrl;
    }

    public void setPrintableUrl(String printableUrl) {
        this.printableUrl = printableUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getIsSuperFeature() {
        return isSuperFeature;
    }

    public void setIsSuperFeature(boolean isSuperFeature) {
        this.isSuperFeature = isSuperFeature;
    }

    public long getSuperFeatureStart() {
        return superFeatureStart;
    }

    public void setSuperFeatureStart(long superFeatureStart) {
        this.superFeatureStart = superFeatureStart;
    }

    public long getSuperFeatureEnd() {
        return superFeatureEnd;
    }

    public void setSuperFeatureEnd(long superFeatureEnd) {
        this.superFeatureEnd = superFeatureEnd;
    }

    public boolean getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }

    public String getOutclickUrl() {
        return outclickUrl;
    }

    public void setOutclickUrl(String outclickUrl) {
        this.outclickUrl = outclickUrl;
    }

    public boolean getIsGeofenceFeatured() {
        return isGeofenceFeatured;
    }

    public void setIsGeofenceFeatured(boolean isGeofenceFeatured) {
        this.isGeofenceFeatured = isGeofenceFeatured;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getRedeemInstructions() {
        return redeemInstructions;
    }

    public void setRedeemInstructions(String redeemInstructions) {
        this.redeemInstructions = redeemInstructions;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getDayExclusions() {
        return dayExclusions;
    }

    public void setDayExclusions(String dayExclusions) {
        this.dayExclusions = dayExclusions;
    }

    public String getDateExclusions() {
        return dateExclusions;
    }

    public void setDateExclusions(String dateExclusions) {
        this.dateExclusions = dateExclusions;
    }

    public String getMonthExclusions() {
        return monthExclusions;
    }

    public void setMonthExclusions(String monthExclusions) {
        this.monthExclusions = monthExclusions;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Store getStore() {
        // A load happens only when nothing has been resolved yet or storeId has moved away from
        // the resolved key, so repeated calls return the cached Store without a query.
        String __key = this.storeId;
        if (store__resolvedKey == null || store__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the paired assignment of store and its key is
            // synchronized, so a concurrent setStore cannot land between the two writes.
            Store storeNew = daoSession.getStoreDao().load(__key);
            synchronized (this) {
                store = storeNew;
                store__resolvedKey = __key;
            }
        }
        return store;
    }

    public void setStore(Store store) {
        synchronized (this) {
            this.store = store;
            // Keeps storeId and the resolved key in step with the new Store, so for a non-null
            // Store the next getStore returns it without a query; passing null clears storeId.
            storeId = store == null ? null : store.getId();
            store__resolvedKey = storeId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Restriction> getRestrictions() {
        if (restrictions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries restrictions by this offer's id; the result stays cached until
            // resetRestrictions clears it.
            List<Restriction> restrictionsNew = daoSession.getRestrictionDao()._queryOffer_Restrictions(id);
            synchronized (this) {
                // Checked again under the lock, so if another thread filled the list in the
                // meantime, that list is kept and this result is dropped.
                if (restrictions == null) {
                    restrictions = restrictionsNew;
                }
            }
        }
        return restrictions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRestrictions() {
        // Synchronized so the reset cannot interleave with the locked assignment in
        // getRestrictions.
        restrictions = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OfferType> getOfferTypes() {
        if (offerTypes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy pattern as getRestrictions, keyed by id and cached until resetOfferTypes.
            List<OfferType> offerTypesNew = daoSession.getOfferTypeDao()._queryOffer_OfferTypes(id);
            synchronized (this) {
                if(offerTypes == null) {
                    offerTypes = offerTypesNew;
                }
            }
        }
        return offerTypes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOfferTypes() {
        offerTypes = null;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession received a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public static String getIdFromApi(ApiObject api) {
        // The cast expects uuid to be a String; a missing key gives null, and any other type
        // throws ClassCastException.
        return (String) api.get("uuid");
    }

    public static String getLongIdFromApi(ApiObject api) {
        Object o = api.get("offerId");
        // toString accepts either a numeric or a string offerId; a missing key gives null.
        return (o != null ? o.toString() : null);
    }

    public static Offer newFromApi(ApiObject api) {
        Offer offer = new Offer();

        // updateFromApi never touches id or isSaved, so setting both afterwards makes every new
        // offer unsaved regardless of the response.
        updateFromApi(offer, api);

        offer.setId(getIdFromApi(api));
        offer.setIsSaved(false);

        return offer;
    }

    public static void updateFromApi(Offer offer, ApiObject api) {
        Object o;

        // Each key is copied only when present and non-null, so updating an existing Offer keeps
        // its previous value for any omitted key.
        if ((o = api.get("title")) != null) {
            offer.setTitle((String) o);
        }

        if ((o = api.get("description")) != null) {
            offer.setDescription((String) o);
        }

        if ((o = api.get("couponType")) != null) {
            offer.setType((String) o);
        }

        if ((o = api.get("couponCode")) != null) {
            offer.setCode((String) o);
        }

        if ((o = api.get("printableUrl")) != null) {
            offer.setPrintableUrl((String) o);
        }

        if ((o = api.get("successRate")) != null) {
            // successRate and commentCount are cast to Integer; a Long or Double in the response
            // throws ClassCastException.
            offer.setSuccessRate((Integer) o);
        }

        if ((o = api.get("outclickUrl")) != null) {
            offer.setOutclickUrl((String) o);
        }

        if ((o = api.get("commentCount")) != null) {
            offer.setCommentCount((Integer) o);
        }

        if ((o = api.get("terms")) != null) {
            offer.setTerms((String) o);
        }

        if ((o = api.get("redeemInstructions")) != null) {
            offer.setRedeemInstructions((String) o);
        }

        if ((o = api.get("disclaimer")) != null) {
            offer.setDisclaimer((String) o);
        }

        if ((o = api.get("source")) != null) {
            offer.setSource((String) o);
        }

        // The second lookup runs only when dayExclusions is absent, and takes dayExlcusions as the
        // fallback key.
        if ((o = api.get("dayExclusions")) != null || (o = api.get("dayExlcusions")) != null) {
            offer.setDayExclusions(o.toString());
        }
        // Exclusions are stored through toString, so a list or number in the response is kept in
        // its string form.
        if ((o = api.get("dateExclusions")) != null) {
            offer.setDateExclusions(o.toString());
        }
        if ((o = api.get("monthExclusions")) != null) {
            offer.setMonthExclusions(o.toString());
        }

        if ((o = api.get("superFeatured")) != null) {
            // The flags are cast to Boolean and unboxed; an absent key leaves the current flag as
            // it was.
            offer.setIsSuperFeature((Boolean)o);
        }

        if ((o = api.get("newCoupon")) != null) {
            offer.setIsNew((Boolean)o);
        }

        if ((o = api.get("geofenceFeatured")) != null) {
            offer.setIsGeofenceFeatured((Boolean)o);
        }

        // Unlike the other fields, the dates reset to 0 when missing; a response without end
        // clears a previously stored end date, for example. The value must arrive as a Long for
        // the cast.
        if ((o = api.get("start")) != null) {
            offer.setStartDate((Long)o);
        } else {
            offer.setStartDate(0);
        }

        if ((o = api.get("end")) != null) {
            offer.setEndDate((Long)o);
        } else {
            offer.setEndDate(0);
        }

        if ((o = api.get("superFeatureStart")) != null) {
            offer.setSuperFeatureStart((Long)o);
        } else {
            offer.setSuperFeatureStart(0);
        }

        if ((o = api.get("superFeatureEnd")) != null) {
            offer.setSuperFeatureEnd((Long)o);
        } else {
            offer.setSuperFeatureEnd(0);
        }

        // containsKey separates two cases. A storeUuid key present with a null value clears
        // storeId. An absent storeUuid key falls back to the nested store object's uuid. If
        // neither key appears, storeId is left unchanged.
        if (api.containsKey("storeUuid")) {
            o = api.get("storeUuid");
            offer.setStoreId(o != null ? o.toString() : null);
        } else if ((o = api.get("store")) != null) {
            // The nested store must be an ApiObject that carries a uuid.
            offer.setStoreId(((ApiObject)o).get("uuid").toString());
        }

        if ((o = api.get("offerId")) != null) {
            offer.setLong_id(o.toString());
        }

        // Stamped on every call, even when the response changed no field.
        offer.setLastUpdated(System.currentTimeMillis());
    }

    /******************
     * DEPRECATED CODE *
     ******************/
    private int mPosition;
    /**
     * mPosition and mDatasetPlacement change only through their deprecated setters; neither the
     * constructors nor updateFromApi touch them.
     */
    private String mDatasetPlacement;

    @Deprecated
    public int getPosition() {
        return this.mPosition;
    }

    @Deprecated
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Deprecated
    public static boolean hasSavedCoupons() {
        // Counts the rows with isSaved true through the app-wide session and reports whether any
        // exist, without loading the rows.
        return App.getDaoSession().getOfferDao().queryBuilder()
                .where(OfferDao.Properties.IsSaved.eq(true)).buildCount().count() > 0;
    }

    @Deprecated
    public String getDatasetPlacement() {
        return mDatasetPlacement;
    }

    @Deprecated
    public void setDatasetPlacement(String datasetPlacement) {
        mDatasetPlacement = datasetPlacement;
    }

    /** Internal query to resolve the "offer_Type" relationship. */
    public OfferType queryOffer_Type(OfferTypeDao dao, long id) {
        // The query is built once under the lock. Each call then takes a per-thread copy from
        // forCurrentThread and binds id as parameter 0, so concurrent callers do not share
        // parameter state.
        synchronized (this) {
            if (offer_TypeQuery == null) {
                QueryBuilder<OfferType> queryBuilder = dao.queryBuilder();
                queryBuilder.where(OfferTypeDao.Properties.OfferId.eq((Object) null));
                offer_TypeQuery = queryBuilder.build();
            }
        }
        Query<OfferType> query = offer_TypeQuery.forCurrentThread();
        query.setParameter(0, id);
        return query.unique();
    }

    @Override
    public int hashCode() {
        // Hashing and equality use only id, so id must be set before an Offer goes into a HashSet
        // or HashMap key or is compared; with a null id both methods throw NullPointerException.
        return getId().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes are compared with getClass, an instance of a subclass never equals
        // an Offer, even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        Offer other = (Offer)o;
        return getId().equals(other.getId());
    }
}
