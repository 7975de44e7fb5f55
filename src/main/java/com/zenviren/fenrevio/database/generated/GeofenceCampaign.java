/*
 * Holds one geofence campaign row: a string id, the owning geofence id, start and end times, a
 * priority, serialized campaign data, a meta string and a last-updated time. The static helpers
 * build or refresh an instance from an ApiObject payload. delete, update and refresh forward to
 * GeofenceCampaignDao, and only work once that DAO has attached the entity through
 * __setDaoSession. The DAO's readEntity and bindValues move each field to and from its column, so
 * a new field needs matching changes there and in the table definition.
 */
package com.zenviren.fenrevio.database.generated;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.api.responses.ApiObject;

import de.greenrobot.dao.DaoException;

public class GeofenceCampaign {

    private String id;
    private String geofenceId;
    private long startDate;
    private long endDate;
    private int priority;
    private String data;
    private String meta;
    private long lastUpdated;
    /**
     * Transient, like myDao, so neither is serialized with the entity. Both stay null for
     * instances made with a constructor or newFromApi until the DAO attaches them.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient GeofenceCampaignDao myDao;

    public GeofenceCampaign() {
    }

    public GeofenceCampaign(String id) {
        this.id = id;
    }

    public GeofenceCampaign(String id, String geofenceId, long startDate, long endDate, int priority, String data, String meta, long lastUpdated) {
        this.id = id;
        this.geofenceId = geofenceId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.priority = priority;
        this.data = data;
        this.meta = meta;
        this.lastUpdated = lastUpdated;
    }

    /** Called by the DAO when the entity is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session detaches the entity, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getGeofenceCampaignDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /* BEGIN HELPER METHODS */
    public static String getIdFromApi(ApiObject data) {
        // If the payload has no campaignId and get returns null, toString throws
        // NullPointerException. A numeric id such as 42 becomes the key "42".
        return data.get("campaignId").toString();
    }

    public static GeofenceCampaign newFromApi(ApiObject data, String geofenceId) {
        GeofenceCampaign ret = new GeofenceCampaign();
        // Fields are filled first, then the id and an empty JSON object for meta are set. meta
        // must be non-null because the DAO binds it without a null check.
        updateFromApi(ret, data, geofenceId);

        ret.setId(getIdFromApi(data));
        ret.setMeta("{}");

        return ret;
    }

    public static void updateFromApi(GeofenceCampaign toUpdate, ApiObject data, String geofenceId) {
        toUpdate.setGeofenceId(geofenceId);

        // Each field is overwritten only when the payload carries it, so a partial payload keeps
        // earlier values. The casts require priority to arrive as an Integer and start and end as
        // Long.
        Object priority = data.get("priority");
        if (priority != null) {
            toUpdate.setPriority((Integer)priority);
        }
        Object startDate = data.get("start");
        if (startDate != null) {
            toUpdate.setStartDate((Long)startDate);
        }
        Object endDate = data.get("end");
        if (endDate != null) {
            toUpdate.setEndDate((Long)endDate);
        }
        Object campaignData = data.get("campaignData");
        if (campaignData != null) {
            try {
                // campaignData is stored as JSON text through the app's shared ObjectMapper. If
                // serialization fails, the trace is printed and data keeps its earlier value,
                // which is still null for a fresh instance.
                toUpdate.setData(App.getObjectMapper().writeValueAsString(campaignData));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }


        // Stamped with the current epoch milliseconds on every call, even when the payload held
        // none of the fields above.
        toUpdate.setLastUpdated(System.currentTimeMillis());
    }
    /* END HELPER METHODS */
}
