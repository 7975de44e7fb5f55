package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.b.d_2;
import de.greenrobot.dao.c.a_2;
import de.greenrobot.dao.c_2;

import java.util.Map;

/**
 * Builds every DAO for one session from the configs DaoMaster registered, and registers each DAO
 * against its entity class.
 */
public class DaoSession extends c_2 {

    private final a_2 offerDaoConfig;
    private final a_2 storeDaoConfig;
    private final a_2 commentDaoConfig;
    private final a_2 curatedItemDaoConfig;
    private final a_2 datasetDaoConfig;
    private final a_2 geofenceActivityDaoConfig;
    private final a_2 geofenceCampaignDaoConfig;
    private final a_2 notificationSettingDaoConfig;
    private final a_2 shoppingCenterDaoConfig;
    private final a_2 cacheItemDaoConfig;
    private final a_2 placeDaoConfig;
    private final a_2 userActionDaoConfig;
    private final a_2 restrictionDaoConfig;
    private final a_2 offerTypeDaoConfig;
    private final a_2 debugLogDaoConfig;
    private final a_2 trackerLogDaoConfig;
    private final a_2 notificationLogDaoConfig;
    private final a_2 weeklyAdDaoConfig;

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
     * return null, and the chained a() call then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d_2 type, Map<Class<? extends de.greenrobot.dao.a_2<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        // Each config is taken through a() on the map entry and then given the session type. Both
        // steps must happen before the DAO below is built from that config.
        offerDaoConfig = daoConfigMap.get(OfferDao.class).a();
        offerDaoConfig.a(type);

        storeDaoConfig = daoConfigMap.get(StoreDao.class).a();
        storeDaoConfig.a(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).a();
        commentDaoConfig.a(type);

        curatedItemDaoConfig = daoConfigMap.get(CuratedItemDao.class).a();
        curatedItemDaoConfig.a(type);

        datasetDaoConfig = daoConfigMap.get(DatasetDao.class).a();
        datasetDaoConfig.a(type);

        geofenceActivityDaoConfig = daoConfigMap.get(GeofenceActivityDao.class).a();
        geofenceActivityDaoConfig.a(type);

        geofenceCampaignDaoConfig = daoConfigMap.get(GeofenceCampaignDao.class).a();
        geofenceCampaignDaoConfig.a(type);

        notificationSettingDaoConfig = daoConfigMap.get(NotificationSettingDao.class).a();
        notificationSettingDaoConfig.a(type);

        shoppingCenterDaoConfig = daoConfigMap.get(ShoppingCenterDao.class).a();
        shoppingCenterDaoConfig.a(type);

        cacheItemDaoConfig = daoConfigMap.get(CacheItemDao.class).a();
        cacheItemDaoConfig.a(type);

        placeDaoConfig = daoConfigMap.get(PlaceDao.class).a();
        placeDaoConfig.a(type);

        userActionDaoConfig = daoConfigMap.get(UserActionDao.class).a();
        userActionDaoConfig.a(type);

        restrictionDaoConfig = daoConfigMap.get(RestrictionDao.class).a();
        restrictionDaoConfig.a(type);

        offerTypeDaoConfig = daoConfigMap.get(OfferTypeDao.class).a();
        offerTypeDaoConfig.a(type);

        debugLogDaoConfig = daoConfigMap.get(DebugLogDao.class).a();
        debugLogDaoConfig.a(type);

        trackerLogDaoConfig = daoConfigMap.get(TrackerLogDao.class).a();
        trackerLogDaoConfig.a(type);

        notificationLogDaoConfig = daoConfigMap.get(NotificationLogDao.class).a();
        notificationLogDaoConfig.a(type);

        weeklyAdDaoConfig = daoConfigMap.get(WeeklyAdDao.class).a();
        weeklyAdDaoConfig.a(type);

        // Each DAO receives this session while the constructor is still running. DAO fields
        // assigned later in the constructor are still null at that point.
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

        // An entity left out here is not registered with this session, even though its getter
        // below still returns the DAO.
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
     * Calls b().a() on every config. A DAO added to the session must also be added here, or its
     * config is skipped by clear.
     */
    public void clear() {
        offerDaoConfig.b().a();
        storeDaoConfig.b().a();
        commentDaoConfig.b().a();
        curatedItemDaoConfig.b().a();
        datasetDaoConfig.b().a();
        geofenceActivityDaoConfig.b().a();
        geofenceCampaignDaoConfig.b().a();
        notificationSettingDaoConfig.b().a();
        shoppingCenterDaoConfig.b().a();
        cacheItemDaoConfig.b().a();
        placeDaoConfig.b().a();
        userActionDaoConfig.b().a();
        restrictionDaoConfig.b().a();
        offerTypeDaoConfig.b().a();
        debugLogDaoConfig.b().a();
        trackerLogDaoConfig.b().a();
        notificationLogDaoConfig.b().a();
        weeklyAdDaoConfig.b().a();
    }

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

    public WeeklyAdDao getWeeklyAdDao() {
        return weeklyAdDao;
    }
}
