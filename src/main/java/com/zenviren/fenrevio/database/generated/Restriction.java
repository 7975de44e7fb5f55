package com.zenviren.fenrevio.database.generated;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.database.wrapper.Address;
import com.zenviren.fenrevio.database.wrapper.Contact;
import com.zenviren.fenrevio.util.Logger;

import de.greenrobot.dao.DaoException;

import java.io.IOException;

/**
 * Entity mapped to table "restrictions".
 */
public class Restriction {

    private Long id;
    private String type;
    private Double locationLat;
    private Double locationLong;
    private String offerId;
    private Double radiusMiles;
    private String address;
    private String contact;
    private String placeId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RestrictionDao myDao;

    public Restriction() {
    }

    public Restriction(Long id, String type, Double locationLat, Double locationLong, String offerId, Double radiusMiles, String address, String contact, String placeId) {
        this.id = id;
        this.type = type;
        this.locationLat = locationLat;
        this.locationLong = locationLong;
        this.offerId = offerId;
        this.radiusMiles = radiusMiles;
        this.address = address;
        this.contact = contact;
        this.placeId = placeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRestrictionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(Double locationLong) {
        this.locationLong = locationLong;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Double getRadiusMiles() {
        return radiusMiles;
    }

    public void setRadiusMiles(Double radiusMiles) {
        this.radiusMiles = radiusMiles;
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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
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

    /** De-serializes the stored address field; null when none is stored or it does not parse. */
    public Address inflateAddress() {
        Address addr = null;
        try {
            if (getAddress() != null) {
                addr = App.getObjectMapper().readValue(getAddress(), Address.class);
            }
        } catch (IOException e) {
            Logger.error("Restriction", e.getMessage());
        }
        return addr;
    }

    /** De-serializes the stored contact field; null when none is stored or it does not parse. */
    public Contact inflateContact() {
        Contact contact = null;
        try {
            if (getContact() != null) {
                contact = App.getObjectMapper().readValue(getContact(), Contact.class);
            }
        } catch (IOException e) {
            Logger.error("Restriction", e.getMessage());
        }
        return contact;
    }

}
