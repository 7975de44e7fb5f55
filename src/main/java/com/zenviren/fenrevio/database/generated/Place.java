/*
 * A greenDAO entity for a place. It links to one Store through storeId and to many Restriction
 * rows through placeId. newFromApi and updateFromApi fill it from an ApiObject map, and nested
 * address, contact and hours values are stored as JSON text that inflateAddress and inflateContact
 * parse back with the app's Jackson ObjectMapper. The relationship getters and delete, update and
 * refresh need the session and DAO set by __setDaoSession; without them they throw DaoException.
 * The Store and the restriction list are cached on the instance under its own lock.
 */
package com.zenviren.fenrevio.database.generated;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.api.responses.ApiObject;
import com.zenviren.fenrevio.database.wrapper.Address;
import com.zenviren.fenrevio.database.wrapper.Contact;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.ActivityChecker;

import de.greenrobot.dao.DaoException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Place {
    
    private static final String TAG = "Place";
    
    private String placeId;
    private String name;
    private String placeType;
    private Double lat;
    private Double lon;
    private String geofenceId;
    private String address;
    private String contact;
    private String hours;
    private String storeId;

    /**
     * Not serialized, and null until the entity is attached; both fields are always set together
     * by __setDaoSession.
     */
    private transient DaoSession daoSession;
    private transient PlaceDao myDao;

    private Store store;
    /**
     * Holds the storeId the cached store was loaded for, which getStore compares against to notice
     * that storeId has changed.
     */
    private String store__resolvedKey;

    /**
     * Null means the list has not been loaded yet, or has been reset.
     */
    private List<Restriction> restrictions;
    
    public Place() {}
    
    public Place(String placeId) {
        this.placeId = placeId;
    }
    
    public Place(String placeId, String name, String placeType, Double lat, Double lon, String geofenceId, String address, String contact, String hours, String storeId) {
        this.placeId = placeId;
        this.name = name;
        this.placeType = placeType;
        this.lat = lat;
        this.lon = lon;
        this.geofenceId = geofenceId;
        this.address = address;
        this.contact = contact;
        this.hours = hours;
        this.storeId = storeId;
    }
    
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, which detaches the entity so delete, update and refresh
        // throw.
        myDao = daoSession != null ? daoSession.getPlaceDao() : null;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
    
    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }
    
    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
    
    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }
    
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
    
    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }
    
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** To-one relationship, resolved on first access. */
    public Store getStore() {
        String __key = this.storeId;
        // Uses a reference comparison, not equals, so a storeId with the same characters held in a
        // different String instance causes a reload. A null storeId leaves the resolved key null,
        // so every call goes back to the DAO.
        if (store__resolvedKey == null || store__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the assignment of store and its key is locked,
            // so the two change together.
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
            // Keeps storeId in step with the object and marks it resolved, so the next getStore
            // does not reload; passing null clears storeId.
            storeId = store == null ? null : store.getId();
            store__resolvedKey = storeId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Restriction> getRestrictions() {
        if (restrictions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queried outside the lock; the second null check means that when two threads race,
            // the first list stored wins, and both callers return that field.
            List<Restriction> restrictionsNew = daoSession.getRestrictionDao()._queryPlace_Restrictions(placeId);
            synchronized (this) {
                if(restrictions == null) {
                    restrictions = restrictionsNew;
                }
            }
        }
        return restrictions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRestrictions() {
        // The next getRestrictions call queries again.
        restrictions = null;
    }

    /** Deletes this entity through its DAO. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**  Function to get this classes ID from an ApiObject */
    public static String getIdFromApi(ApiObject apiObject) {
        // Returns null if "uuid" is absent, and throws ClassCastException if its value is not a
        // String.
        return (String)apiObject.get("uuid");
    }

    /** Function to construct a new Place from an ApiObject */
    public static Place newFromApi(ApiObject apiObject) {
        Place obj = new Place();
        // The id is set after the update, so the "uuid" value decides placeId.
        Place.updateFromApi(obj, apiObject);
        obj.setPlaceId( getIdFromApi(apiObject) );
        return obj;
    }

    /** Function to update an existing Place with an ApiObject **/
    public static void updateFromApi(Place obj, ApiObject apiObject) {

        // A field is set only when its key is present with a non-null value; missing keys leave
        // the current values alone, so this merges into obj rather than replacing it.
        Object uObject = null;

        if( (uObject = apiObject.get("name")) != null ) {
            obj.setName((String)uObject);
        }

        if( (uObject = apiObject.get("placeType")) != null ) {
            obj.setPlaceType((String)uObject);
        }

        if( (uObject = apiObject.get("contact")) != null ) {
            try {
                // The nested value is written back out as JSON text for storage; if that fails the
                // error is logged and the previous contact is kept.
                obj.setContact(App.getObjectMapper().writeValueAsString(uObject));
            } catch(JsonProcessingException e) {
                Logger.error(TAG, e.getMessage());
            }
        }

        if( (uObject = apiObject.get("location")) != null ) {
            if( (uObject = ((ApiObject)uObject).get("coordinates")) != null ) {
                // Coordinates come longitude first, as in GeoJSON: [10.5, 20.25] sets lon to 10.5
                // and lat to 20.25.
                obj.setLon(((ArrayList<Double>)uObject).get(0));
                obj.setLat(((ArrayList<Double>)uObject).get(1));
            }
        }

        if( (uObject = apiObject.get("address")) != null ) {
            try {
                obj.setAddress(App.getObjectMapper().writeValueAsString(uObject));
            } catch(JsonProcessingException e) {
                Logger.error(TAG, e.getMessage());
            }
        }

        if( (uObject = apiObject.get("hours")) != null ) {
            try {
                obj.setHours(App.getObjectMapper().writeValueAsString(uObject));
            } catch(JsonProcessingException e) {
                Logger.error(TAG, e.getMessage());
            }
        }

        if( (uObject = apiObject.get("geofence")) != null ) {
            if( (uObject = ((ApiObject)uObject).get("geofenceId")) != null ) {
                // toString stores the id as text even when the API sends a number.
                obj.setGeofenceId(uObject.toString());
            }
        }

        if( (uObject = apiObject.get("storeUuid")) != null ) {
            obj.setStoreId(uObject.toString());
        }

    }

    /** Method to de-serialize and return an Address object from the stored address field. */
    public Address inflateAddress() {
        Address addr = null;
        try {
            if( this.getAddress() != null ) {
                // Returns null when no address is stored; a parse failure is logged and also gives
                // null.
                addr = App.getObjectMapper().readValue(getAddress(), Address.class);
            }
        } catch(IOException e) {
            Logger.error(TAG, e.getMessage());
        }
        return addr;
    }

    /** Method to de-serialize and return an Contact object from the stored contact field.*/
    public Contact inflateContact() {
        Contact contact = null;
        try {
            if( this.getContact() != null ) {
                contact = App.getObjectMapper().readValue(this.getContact(), Contact.class);
            }
        } catch(IOException e) {
            Logger.error(TAG, e.getMessage());
        }
        return contact;
    }

    /** Returns the distance to this place in miles. */
    public double distanceTo() {
        // Divides by 1609.34 metres per mile, so 3218.68 metres becomes 2.0 miles.
        return ActivityChecker.distanceInMeters(getLat(), getLon()) / 1609.34;
    }
    
}
