/*
 * Holds one store row and fills it from API data. newFromApi builds an entity, copies API fields
 * through updateFromApi, takes the id from "uuid", and sets starting values for email alerts,
 * saved date and user score. updateFromApi on its own refreshes an existing store without touching
 * those three fields. Each API key overwrites its field only when present, app-to-app settings are
 * read from metadata.appToAppConfig, and lastUpdated is stamped on every update. equals and
 * hashCode use the id alone, and delete, update and refresh need a session attached through
 * __setDaoSession.
 */
package com.zenviren.fenrevio.database.generated;

import com.zenviren.fenrevio.api.responses.ApiObject;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "stores".
 */
public class Store {

	/**
	 * Values expected in hasQSR; getHasQSROffers and getHasOnlyQsrOffers compare against them.
	 */
	public static final String QSR_OFFERS_SOME = "some";
	public static final String QSR_OFFERS_ALL = "all";
	public static final String QSR_OFFERS_NONE = "none";
	
    private String id;
    /**
     * Second identifier, taken from the API's "storeId" and kept apart from the primary id, which
     * comes from "uuid".
     */
    private String long_id;
    private String title;
    private String description;
    private String domain;
    private int couponCount;
    /**
     * Boxed, so a store that never received a rank from the API keeps null rather than 0.
     */
    private Double rank;
    private long savedDate;
    private long userScore;
    private long lastUpdated;
    /**
     * Holds one of the EmailAlerts codes.
     */
    private int emailAlerts;
    private String imageDomain;
    private String hasQSR;
    /**
     * Boxed, so null means the API never supplied appToAppEnabled.
     */
    private Boolean appToAppEnabled;
    private String appToAppPackageName;
    private String appToAppName;
    private String metadata;

    private transient DaoSession daoSession;
    /**
     * Transient. myDao stays null until a session is attached, and until then delete, update and
     * refresh throw DaoException.
     */
    private transient StoreDao myDao;


    public Store() {
    }

    public Store(String id) {
        this.id = id;
    }

    public Store(String id, String long_id, String title, String description, String domain, int couponCount, Double rank, long savedDate, long userScore, long lastUpdated, int emailAlerts, String imageDomain, String hasQSR, Boolean appToAppEnabled, String appToAppPackageName, String appToAppName, String metadata) {
        this.id = id;
        this.long_id = long_id;
        this.title = title;
        this.description = description;
        this.domain = domain;
        this.couponCount = couponCount;
        this.rank = rank;
        this.savedDate = savedDate;
        this.userScore = userScore;
        this.lastUpdated = lastUpdated;
        this.emailAlerts = emailAlerts;
        this.imageDomain = imageDomain;
        this.hasQSR = hasQSR;
        this.appToAppEnabled = appToAppEnabled;
        this.appToAppPackageName = appToAppPackageName;
        this.appToAppName = appToAppName;
        this.metadata = metadata;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing myDao as well.
        myDao = daoSession != null ? daoSession.getStoreDao() : null;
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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public Double getRank() {
        return rank;
    }

    public void setRank(Double rank) {
        this.rank = rank;
    }

    public long getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(long savedDate) {
        this.savedDate = savedDate;
    }

    public long getUserScore() {
        return userScore;
    }

    public void setUserScore(long userScore) {
        this.userScore = userScore;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public int getEmailAlerts() {
        return emailAlerts;
    }

    public void setEmailAlerts(int emailAlerts) {
        this.emailAlerts = emailAlerts;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public String getHasQSR() {
        return hasQSR;
    }

    public void setHasQSR(String hasQSR) {
        this.hasQSR = hasQSR;
    }

    public Boolean getAppToAppEnabled() {
        return appToAppEnabled;
    }

    public void setAppToAppEnabled(Boolean appToAppEnabled) {
        this.appToAppEnabled = appToAppEnabled;
    }

    public String getAppToAppPackageName() {
        return appToAppPackageName;
    }

    public void setAppToAppPackageName(String appToAppPackageName) {
        this.appToAppPackageName = appToAppPackageName;
    }

    public String getAppToAppName() {
        return appToAppName;
    }

    public void setAppToAppName(String appToAppName) {
        this.appToAppName = appToAppName;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    
    public static String getIdFromApi(ApiObject apiObject) {
		// The uuid value is turned into text with toString, so a numeric value becomes its decimal
		// string.
		return apiObject.get("uuid").toString();
	}	
    
    public static String getLongIdFromApi(ApiObject apiObject) {
		Object tmps = apiObject.get("storeId");
		// Returns null when "storeId" is absent, and updateFromApi then keeps the current long_id.
		return tmps != null ? tmps.toString() : null;
	}	
	
	public static Store newFromApi(ApiObject apiObject) {

		Store store = new Store();
		updateFromApi(store, apiObject);
		store.setId(getIdFromApi(apiObject));
		
		// These three fields are set only on creation, so a later updateFromApi on the same store
		// keeps whatever values they hold.
		store.setEmailAlerts(Store.EmailAlerts.UNPROMPTED);
		
		store.setSavedDate(0);
		store.setUserScore(0);
		
		return store;
	}
	
	public static void updateFromApi(Store store, ApiObject apiObject) {
		
		Object tmpObj;
		
		// Long Id
		String tmps = getLongIdFromApi(apiObject);
		// As with every key below, an absent value leaves the field unchanged instead of clearing
		// it.
		if(tmps != null) {
			store.setLong_id(tmps);
		}
		
		// Coupon Count
		if((tmpObj = apiObject.get("couponCount")) != null) {
			// The count must arrive as an Integer; any other numeric type throws
			// ClassCastException on this cast.
			store.setCouponCount((Integer)tmpObj);
		}
		
		// Description
		if((tmpObj = apiObject.get("description")) != null) {
			store.setDescription((String)tmpObj);
		}
		
		// Domain
		if((tmpObj = apiObject.get("domain")) != null) {
			store.setDomain((String)tmpObj);
		}
		
		// Has QSR
		if((tmpObj = apiObject.get("hasQSR")) != null) {
			store.setHasQSR((String)tmpObj);
		}
		
		// Image Domain
		if((tmpObj = apiObject.get("imageDomain")) != null) {
			store.setImageDomain((String)tmpObj);
		}
		
		// Rank
		if((tmpObj = apiObject.get("rank")) != null) {
			// Any Number is accepted and widened, so an integer rank of 3 is stored as 3.0.
			store.setRank(((Number)tmpObj).doubleValue());
		}
		
		// Title
		if((tmpObj = apiObject.get("title")) != null) {
			store.setTitle((String)tmpObj);
		}
		
		// Metadata
		if ((tmpObj = apiObject.get("metadata")) != null) {
			// metadata and appToAppConfig are each optional. If either is missing, all three
			// app-to-app fields keep their earlier values, and each of the three inner keys is
			// also applied only when present.
			ApiObject meta = (ApiObject)tmpObj;
			if ((tmpObj = meta.get("appToAppConfig")) != null) {
				
				ApiObject apptoappConf = (ApiObject) tmpObj;
				
				if ((tmpObj = apptoappConf.get("appToAppEnabled")) != null) {
					store.setAppToAppEnabled((Boolean) tmpObj);
				}
				if ((tmpObj = apptoappConf.get("appName")) != null) {
					store.setAppToAppName((String) tmpObj);
				}
				if ((tmpObj =apptoappConf.get("androidAppPackageName")) != null) {
					store.setAppToAppPackageName((String) tmpObj);
				}
			}
		}
			
		
		// Set latest update time
		store.setLastUpdated(System.currentTimeMillis());
	}
	
	@Override
    public boolean equals(Object o) {
        // id must be set before equals or hashCode is called, because both call methods on it. Two
        // stores with the same id are equal whatever their other fields hold.
        return o instanceof Store && id.equals(((Store)o).getId());
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
	
	/**
	 * Has the same effect as setId.
	 */
	public void setStoreId(String storeId) {
		this.id = storeId;
	}
	
	public boolean getHasQSROffers() {
		// True for "some", "all" or any other non-null value except "none". For example, null
		// gives false, "none" gives false and "some" gives true.
		return getHasQSR() != null && !Store.QSR_OFFERS_NONE.equals(getHasQSR());
	}
	
	public boolean getHasOnlyQsrOffers() {
		// True only for exactly "all", so "some" or null gives false.
		return Store.QSR_OFFERS_ALL.equals(getHasQSR());
	}
	
	/**
	 * Not among the full constructor's arguments and not set by the API methods. It holds only
	 * what setPosition last stored, 0 by default.
	 */
	private int position;
	
	public void setPosition(int index) {
		position = index;
	}
	
	public int getPosition() {
		return position;
	}

    /**
     * Values of the email alerts state of a store.
     */
    public static interface EmailAlerts {
    	/**
    	 * Codes stored in emailAlerts; newFromApi starts every new store at UNPROMPTED.
    	 */
    	int UNPROMPTED = 0;
    	int SUBSCRIBED = 1;
    	int DECLINED = -1;
    }
}
