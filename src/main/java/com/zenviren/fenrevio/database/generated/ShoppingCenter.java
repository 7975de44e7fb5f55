/*
 * Holds one shopping center row and fills it from API data. newFromApi builds an empty entity,
 * copies fields through updateFromApi, then sets the id from the "shoppingCenterId" value;
 * updateFromApi can also refresh an existing entity in place. Place type strings from the API map
 * to the PLACETYPE_ integer codes, and geofence data supplies the geofence id and coordinates.
 * Every update stamps lastUpdated with the current time. The delete, update and refresh calls work
 * only after a DAO session has been attached through __setDaoSession.
 */
package com.zenviren.fenrevio.database.generated;

import com.zenviren.fenrevio.api.responses.ApiObject;
import com.zenviren.fenrevio.util.ActivityChecker;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "shopping_centers".
 */
public class ShoppingCenter {
	

	/**
	 * Integer codes stored in placeType; updateFromApi picks one by comparing the API's placeType
	 * string with the PLACE_ labels below.
	 */
	public static final int PLACETYPE_MALL = 1;
	public static final int PLACETYPE_MINIMALL = 2;
	public static final int PLACETYPE_OUTLET = 3;
	public static final int PLACETYPE_SINGLE_STORE_LOCATION = 4;
	public static final int PLACETYPE_DEFAULT = 0;

	/**
	 * Labels are matched with equals, so a label that differs in case or spacing falls through to
	 * PLACETYPE_DEFAULT.
	 */
	private static final String PLACE_MALL = "Mall - non-outlet";
	private static final String PLACE_MINIMALL = "Shopping District";
	private static final String PLACE_OUTLET = "Mall - outlet";
	private static final String PLACE_SINGLE_STORE_LOCATION = "Single Store Location";

    private String id;
    private String name;
    private String geofenceId;
    private double longitude;
    private double latitude;
    private int placeType;
    private long lastUpdated;

    /**
     * These are transient, so they are not entity data. myDao stays null until a session is
     * attached, and until then delete, update and refresh throw DaoException.
     */
    private transient DaoSession daoSession;
    private transient ShoppingCenterDao myDao;


    public ShoppingCenter() {
    }

    public ShoppingCenter(String id) {
        this.id = id;
    }

    public ShoppingCenter(String id, String name, String geofenceId, double longitude, double latitude, int placeType, long lastUpdated) {
        this.id = id;
        this.name = name;
        this.geofenceId = geofenceId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.placeType = placeType;
        this.lastUpdated = lastUpdated;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity by also clearing myDao.
        myDao = daoSession != null ? daoSession.getShoppingCenterDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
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
		return apiObject.get("shoppingCenterId").toString();
	}
	
	public static ShoppingCenter newFromApi(ApiObject apiObject) {

		ShoppingCenter place = new ShoppingCenter();
		// Fields are copied before the id is set. The id comes from toString on the
		// "shoppingCenterId" value, so a numeric id is stored as its text form.
		updateFromApi(place, apiObject);
		place.setId(getIdFromApi(apiObject));
		
		return place;
	}
	
	public static void updateFromApi(ShoppingCenter place, ApiObject apiObject) {
		
		Object tmpObj;
		
		// PlaceType
		if((tmpObj = apiObject.get("placeType")) != null) {
			// A missing placeType key leaves the current type unchanged, but a present string that
			// matches none of the four labels resets it to PLACETYPE_DEFAULT. The value is cast to
			// String, so a non-string value throws ClassCastException.
			String th = (String)tmpObj;
			if(th.equals(PLACE_MINIMALL)) {
				place.setPlaceType(PLACETYPE_MINIMALL);
			}
			else if(th.equals(PLACE_MALL)) {
				place.setPlaceType(PLACETYPE_MALL);
			}
			else if(th.equals(PLACE_OUTLET)) {
				place.setPlaceType(PLACETYPE_OUTLET);
			}
			else if(th.equals(PLACE_SINGLE_STORE_LOCATION)) {
				place.setPlaceType(PLACETYPE_SINGLE_STORE_LOCATION);
			} else {
				place.setPlaceType(PLACETYPE_DEFAULT);
			}
		}
		
		// Name
		if((tmpObj = apiObject.get("name")) != null) {
			place.setName((String)tmpObj);
		}
		
		// Geofence
		if((tmpObj = apiObject.get("geofence")) != null) {
			// The geofence object must carry geofenceId and centerPoint; only the two coordinates
			// inside centerPoint are checked for null.
			ApiObject geofenceObj = (ApiObject)tmpObj;
			place.setGeofenceId(geofenceObj.get("geofenceId").toString());
			
			ApiObject centerPoint = (ApiObject)geofenceObj.get("centerPoint");
			Double lat = (Double) centerPoint.get("x");
			Double lng = (Double) centerPoint.get("y");
			// Both coordinates are needed. If either is missing, both are replaced by the fixed
			// defaults rather than keeping the one value the API did send.
			if (lat != null && lng != null) {
				place.setLatitude(lat);
				place.setLongitude(lng);
			} else {
				// Set default values
				place.setLatitude(-90.0);
				place.setLongitude(0.0);
			}
			
		}
		
		// Set latest update time
		place.setLastUpdated(System.currentTimeMillis());
	}
	
	public double getDistanceTo() {
		// The distance from ActivityChecker.distanceTo for this center's latitude and longitude is
		// divided by 1609.34, so 3218.68 becomes 2.0.
		double dist = ActivityChecker.distanceTo(getLatitude(), getLongitude());
		// meters to miles
		dist = dist / 1609.34;
		return dist;
	}

}
