/*
 * Holds one logged notification: alert and title text, sent and received times, a type, an action,
 * a serialized Bundle and an optional URI, with a Long id that the database assigns. The public
 * string constants are shared values declared with the entity. delete, update and refresh forward
 * to NotificationLogDao and need the entity attached through __setDaoSession first.
 * insertBundleInfo relies on this as well, because it saves through update.
 */
package com.zenviren.fenrevio.database.generated;

import android.os.Bundle;
import android.os.Parcel;

import de.greenrobot.dao.DaoException;

public class NotificationLog {
	public static final String ACTION = "cancelled";
	public static final String ARG_LOG_ID = "LogID";

	public static final String PUSH_DEBUG = "Push Notification";
	public static final String SAVEDCOUPON_DEBUG = "Saved Coupon Notification";
	public static final String LOCATION_DEBUG = "Location Notification";
	public static final String CAMPAIGN_DEBUG = "Campaign Notification";
	/**
	 * Null until the row is inserted; NotificationLogDao then writes the generated row id back.
	 */
	private Long id;
    private String alertText;
    private String titleText;
    private long timeSent;
    private long timeReceived;
    private String type;
    private String action;
    /**
     * Raw bytes of a Bundle marshalled through a Parcel by insertBundleInfo.
     */
    private byte[] bundleInfo;
    private String uri;
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NotificationLogDao myDao;

    public NotificationLog() {
    }

    public NotificationLog(Long id) {
        this.id = id;
    }

    public NotificationLog(Long id, String alertText, String titleText, long timeSent, long timeReceived, String type, String action, byte[] bundleInfo, String uri) {
        this.id = id;
        this.alertText = alertText;
        this.titleText = titleText;
        this.timeSent = timeSent;
        this.timeReceived = timeReceived;
        this.type = type;
        this.action = action;
        this.bundleInfo = bundleInfo;
        this.uri = uri;
    }

    /** Called by the DAO when the entity is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session detaches the entity, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getNotificationLogDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public long getTimeSent() {
        return timeSent;
    }

    public void setTimeSent(long timeSent) {
        this.timeSent = timeSent;
    }

    public long getTimeReceived() {
        return timeReceived;
    }

    public void setTimeReceived(long timeReceived) {
        this.timeReceived = timeReceived;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public byte[] getBundleInfo() {
        return bundleInfo;
    }

    public void setBundleInfo(byte[] bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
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
    
    /**
     * Same as the two-argument form with no redirect target, so any stored uri is kept.
     */
    public void insertBundleInfo(Bundle pushData) {
		insertBundleInfo(pushData, null);
	}
	public void insertBundleInfo(Bundle pushData, String redirectTarget) {
		// The Bundle is written into a pooled Parcel and copied out as bytes. The Parcel is then
		// recycled at once, before anything later can fail.
		Parcel bundleParcel = Parcel.obtain();
		pushData.writeToParcel(bundleParcel, 0);
		byte [] bundleByteArray = bundleParcel.marshall();
		bundleParcel.recycle();
		
		// uri is replaced only when a target is given; null leaves the stored value.
		if(redirectTarget != null) {
			this.setUri(redirectTarget);
		}
		this.setBundleInfo(bundleByteArray);
		// Saves immediately, so the entity must already be attached; a detached instance throws
		// DaoException here.
		this.update();
	}
}
