/*
 * Gives one unit of work its own set of eighteen DAOs, built from the configs that DaoMaster
 * registered. The constructor clones each shared DaoConfig, sets up its identity scope with the
 * requested type, builds the DAO from that private copy and registers it under its entity class
 * with the base session. The configs are kept as fields so clear can empty every identity scope.
 * The DAO fields are final, and plain getters return them for the life of the session.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDaoSession;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the registered configs; each holds the identity scope
     * that its DAO uses and that clear empties.
     */
    private final DaoConfig offerDaoConfig;
    private final DaoConfig storeDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig curatedItemDaoConfig;
    private final DaoConfig datasetDaoConfig;
    private final DaoConfig geofenceActivityDaoConfig;
    private final DaoConfig geofenceCampaignDaoConfig;
    private final DaoConfig notificationSettingDaoConfig;
    private final DaoConfig shoppingCenterDaoConfig;
    private final DaoConfig cacheItemDaoConfig;
    private final DaoConfig placeDaoConfig;
    private final DaoConfig userActionDaoConfig;
    private final DaoConfig restrictionDaoConfig;
    private final DaoConfig offerTypeDaoConfig;
    private final DaoConfig debugLogDaoConfig;
    private final DaoConfig trackerLogDaoConfig;
    private final DaoConfig notificationLogDaoConfig;
    private final DaoConfig weeklyAdDaoConfig;

    /**
     * Each DAO is built once in the constructor from the matching config above, and the getters
     * return the same instance every time.
     */
    private final OfferDao offerDao;
    private final StoreDao storeDao;
    private final CommentDao commentDao;
    private final CuratedItemDao curatedItemDao;
    private final DatasetDao datasetDao;
    private final GeofenceActivityDao geofenceActivityDao;
    private final GeofenceCampaignDao geofenceCampaignDao;
    private final NotificationSettingDao notificationSettingDao;
    private final ShoppingCenterDao shoppingCenterDao;
    private final CacheItemDao cacheItemDao;
    private final PlaceDao placeDao;
    private final UserActionDao userActionDao;
    private final RestrictionDao restrictionDao;
    private final OfferTypeDao offerTypeDao;
    private final DebugLogDao debugLogDao;
    private final TrackerLogDao trackerLogDao;
    private final NotificationLogDao notificationLogDao;
    private final WeeklyAdDao weeklyAdDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. A missing class makes get
     * return null, and the chained clone() call then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base session gets db here; the registerDao calls at the end of this constructor add
        // each DAO to it under its entity class.
        super(db);

        // Each config is taken through clone() on the map entry and then given the session type. Both
        // steps must happen before the DAO below is built from that config.
        offerDaoConfig = daoConfigMap.get(OfferDao.class).clone();
        // The same type is applied to every config of this session, so all eighteen DAOs share one
        // identity-scope policy.
        offerDaoConfig.initIdentityScope(type);

        storeDaoConfig = daoConfigMap.get(StoreDao.class).clone();
        storeDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        curatedItemDaoConfig = daoConfigMap.get(CuratedItemDao.class).clone();
        curatedItemDaoConfig.initIdentityScope(type);

        datasetDaoConfig = daoConfigMap.get(DatasetDao.class).clone();
        datasetDaoConfig.initIdentityScope(type);

        geofenceActivityDaoConfig = daoConfigMap.get(GeofenceActivityDao.class).clone();
        geofenceActivityDaoConfig.initIdentityScope(type);

        geofenceCampaignDaoConfig = daoConfigMap.get(GeofenceCampaignDao.class).clone();
        geofenceCampaignDaoConfig.initIdentityScope(type);

        notificationSettingDaoConfig = daoConfigMap.get(NotificationSettingDao.class).clone();
        notificationSettingDaoConfig.initIdentityScope(type);

        shoppingCenterDaoConfig = daoConfigMap.get(ShoppingCenterDao.class).clone();
        shoppingCenterDaoConfig.initIdentityScope(type);

        cacheItemDaoConfig = daoConfigMap.get(CacheItemDao.class).clone();
        cacheItemDaoConfig.initIdentityScope(type);

        placeDaoConfig = daoConfigMap.get(PlaceDao.class).clone();
        placeDaoConfig.initIdentityScope(type);

        userActionDaoConfig = daoConfigMap.get(UserActionDao.class).clone();
        userActionDaoConfig.initIdentityScope(type);

        restrictionDaoConfig = daoConfigMap.get(RestrictionDao.class).clone();
        restrictionDaoConfig.initIdentityScope(type);

        offerTypeDaoConfig = daoConfigMap.get(OfferTypeDao.class).clone();
        offerTypeDaoConfig.initIdentityScope(type);

        debugLogDaoConfig = daoConfigMap.get(DebugLogDao.class).clone();
        debugLogDaoConfig.initIdentityScope(type);

        trackerLogDaoConfig = daoConfigMap.get(TrackerLogDao.class).clone();
        trackerLogDaoConfig.initIdentityScope(type);

        notificationLogDaoConfig = daoConfigMap.get(NotificationLogDao.class).clone();
        notificationLogDaoConfig.initIdentityScope(type);

        // These blocks do not depend on one another, since each reads only its own map entry; they
        // can be reordered as long as every one runs before the DAO constructors below.
        weeklyAdDaoConfig = daoConfigMap.get(WeeklyAdDao.class).clone();
        weeklyAdDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready. Each gets its prepared config and this
        // session, through which an entity looks up its DAO, as Dataset.__setDaoSession does with
        // getDatasetDao.
        offerDao = new OfferDao(offerDaoConfig, this);
        storeDao = new StoreDao(storeDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        curatedItemDao = new CuratedItemDao(curatedItemDaoConfig, this);
        datasetDao = new DatasetDao(datasetDaoConfig, this);
        geofenceActivityDao = new GeofenceActivityDao(geofenceActivityDaoConfig, this);
        geofenceCampaignDao = new GeofenceCampaignDao(geofenceCampaignDaoConfig, this);
        notificationSettingDao = new NotificationSettingDao(notificationSettingDaoConfig, this);
        shoppingCenterDao = new ShoppingCenterDao(shoppingCenterDaoConfig, this);
        cacheItemDao = new CacheItemDao(cacheItemDaoConfig, this);
        placeDao = new PlaceDao(placeDaoConfig, this);
        userActionDao = new UserActionDao(userActionDaoConfig, this);
        restrictionDao = new RestrictionDao(restrictionDaoConfig, this);
        offerTypeDao = new OfferTypeDao(offerTypeDaoConfig, this);
        debugLogDao = new DebugLogDao(debugLogDaoConfig, this);
        trackerLogDao = new TrackerLogDao(trackerLogDaoConfig, this);
        notificationLogDao = new NotificationLogDao(notificationLogDaoConfig, this);
        weeklyAdDao = new WeeklyAdDao(weeklyAdDaoConfig, this);

        // Keys here are entity classes such as Offer and Store, not DAO classes, so the base
        // session's generic entity methods can find the right DAO from an object's class.
        registerDao(Offer.class, offerDao);
        registerDao(Store.class, storeDao);
        registerDao(Comment.class, commentDao);
        registerDao(CuratedItem.class, curatedItemDao);
        registerDao(Dataset.class, datasetDao);
        registerDao(GeofenceActivity.class, geofenceActivityDao);
        registerDao(GeofenceCampaign.class, geofenceCampaignDao);
        registerDao(NotificationSetting.class, notificationSettingDao);
        registerDao(ShoppingCenter.class, shoppingCenterDao);
        registerDao(CacheItem.class, cacheItemDao);
        registerDao(Place.class, placeDao);
        registerDao(UserAction.class, userActionDao);
        registerDao(Restriction.class, restrictionDao);
        registerDao(OfferType.class, offerTypeDao);
        registerDao(DebugLog.class, debugLogDao);
        registerDao(TrackerLog.class, trackerLogDao);
        registerDao(NotificationLog.class, notificationLogDao);
        registerDao(WeeklyAd.class, weeklyAdDao);
    }
    
    /**
     * Calls getIdentityScope().clear() on every config. A DAO added to the session must also be added here, or its
     * config is skipped by clear.
     */
    public void clear() {
        // This drops only the cached entity objects held in memory; table rows are untouched, and
        // the next load reads them again from the database.
        offerDaoConfig.getIdentityScope().clear();
        storeDaoConfig.getIdentityScope().clear();
        commentDaoConfig.getIdentityScope().clear();
        curatedItemDaoConfig.getIdentityScope().clear();
        datasetDaoConfig.getIdentityScope().clear();
        geofenceActivityDaoConfig.getIdentityScope().clear();
        geofenceCampaignDaoConfig.getIdentityScope().clear();
        notificationSettingDaoConfig.getIdentityScope().clear();
        shoppingCenterDaoConfig.getIdentityScope().clear();
        cacheItemDaoConfig.getIdentityScope().clear();
        placeDaoConfig.getIdentityScope().clear();
        userActionDaoConfig.getIdentityScope().clear();
        restrictionDaoConfig.getIdentityScope().clear();
        offerTypeDaoConfig.getIdentityScope().clear();
        debugLogDaoConfig.getIdentityScope().clear();
        trackerLogDaoConfig.getIdentityScope().clear();
        notificationLogDaoConfig.getIdentityScope().clear();
        weeklyAdDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor; the field is final, so callers always get the same
     * instance.
     */
    public OfferDao getOfferDao() {
        return offerDao;
    }

    public StoreDao getStoreDao() {
        return storeDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public CuratedItemDao getCuratedItemDao() {
        return curatedItemDao;
    }

    public DatasetDao getDatasetDao() {
        return datasetDao;
    }

    public GeofenceActivityDao getGeofenceActivityDao() {
        return geofenceActivityDao;
    }

    public GeofenceCampaignDao getGeofenceCampaignDao() {
        return geofenceCampaignDao;
    }

    public NotificationSettingDao getNotificationSettingDao() {
        return notificationSettingDao;
    }

    public ShoppingCenterDao getShoppingCenterDao() {
        return shoppingCenterDao;
    }

    public CacheItemDao getCacheItemDao() {
        return cacheItemDao;
    }

    public PlaceDao getPlaceDao() {
        return placeDao;
    }

    public UserActionDao getUserActionDao() {
        return userActionDao;
    }

    public RestrictionDao getRestrictionDao() {
        return restrictionDao;
    }

    public OfferTypeDao getOfferTypeDao() {
        return offerTypeDao;
    }

    public DebugLogDao getDebugLogDao() {
        return debugLogDao;
    }

    public TrackerLogDao getTrackerLogDao() {
        return trackerLogDao;
    }

    public NotificationLogDao getNotificationLogDao() {
        return notificationLogDao;
    }

    /**
     * This is the last getter. Adding an entity here means adding a config field, a DAO field, a
     * clone and initIdentityScope pair, a constructor call, a registerDao line, a clear line and a
     * getter, plus its registration in DaoMaster.
     */
    public WeeklyAdDao getWeeklyAdDao() {
        return weeklyAdDao;
    }
}
