/*
 * Row object for the "cache" table, holding a unique text key, a timestamp, optional coordinates
 * and a nullable text column. CacheItemDao fills it from cursors and, through attachEntity, gives
 * it a session via __setDaoSession. Only an attached instance can delete, update or refresh
 * itself; one built with a constructor throws DaoException until it is attached. The id stays null
 * until an insert writes back the row id.
 */
package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.DaoException;

/** 
 * Entity mapped to table "cache".
 */
public class CacheItem {

    private Long id;
    private String key;
    /**
     * A primitive long backs a NOT NULL column, so an item whose value was never set is stored as
     * 0.
     */
    private long lastUpdate;
    /**
     * Boxed Doubles let a missing coordinate be stored as SQL NULL, because the DAO skips binding
     * them when they are null.
     */
    private Double lastUpdateLat;
    private Double lastUpdateLng;
    private String apiSlices;

    public CacheItem() {
    }

    public CacheItem(Long id) {
        this.id = id;
    }

    public CacheItem(Long id, String key, long lastUpdate, Double lastUpdateLat, Double lastUpdateLng, String apiSlices) {
        this.id = id;
        this.key = key;
        this.lastUpdate = lastUpdate;
        this.lastUpdateLat = lastUpdateLat;
        this.lastUpdateLng = lastUpdateLng;
        this.apiSlices = apiSlices;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so later delete, update and refresh calls throw.
        myDao = daoSession != null ? daoSession.getCacheItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Double getLastUpdateLat() {
        return lastUpdateLat;
    }

    public void setLastUpdateLat(Double lastUpdateLat) {
        this.lastUpdateLat = lastUpdateLat;
    }

    public Double getLastUpdateLng() {
        return lastUpdateLng;
    }

    public void setLastUpdateLng(Double lastUpdateLng) {
        this.lastUpdateLng = lastUpdateLng;
    }

    public String getApiSlices() {
        return apiSlices;
    }

    public void setApiSlices(String apiSlices) {
        this.apiSlices = apiSlices;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) throw new DaoException("Entity is detached from DAO context");
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) throw new DaoException("Entity is detached from DAO context");
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) throw new DaoException("Entity is detached from DAO context");
        myDao.refresh(this);
    }

    /**
     * transient keeps the session and DAO out of Java serialization, so a deserialized copy is
     * detached.
     */
    private transient DaoSession daoSession;
    private transient CacheItemDao myDao;
}
