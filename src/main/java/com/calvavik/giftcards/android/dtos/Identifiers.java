/*
 * Bundles the account, user, device, session and channel identifiers together with the client
 * platform in one mutable holder. Every property has a getter, a setter and a chainable method
 * that calls the setter and returns this, so a full set can be assembled in one expression. All
 * string fields start null; only platform has a default.
 */
package com.calvavik.giftcards.android.dtos;

public class Identifiers {

    private String accountEmail;
    /**
     * Held as a plain string; no format is checked here.
     */
    private String userUuid;
    private String userQualifier;
    private String deviceUdid;
    private String sessionId;
    private String channelId;
    /**
     * Defaults to ANDROID, so an instance that is never given a platform reports ANDROID. Setting
     * it to null replaces that default with null.
     */
    private Platform platform = Platform.ANDROID;

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    /**
     * Returns the same instance, not a copy, so chained calls all write to one object.
     */
    public Identifiers accountEmail(String accountEmail) {
        setAccountEmail(accountEmail);
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public Identifiers userUuid(String userUuid) {
        setUserUuid(userUuid);
        return this;
    }

    public String getUserQualifier() {
        return userQualifier;
    }

    public void setUserQualifier(String userQualifier) {
        this.userQualifier = userQualifier;
    }

    public Identifiers userQualifier(String userQualifier) {
        setUserQualifier(userQualifier);
        return this;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public Identifiers deviceUdid(String deviceUdid) {
        setDeviceUdid(deviceUdid);
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Identifiers sessionId(String sessionId) {
        setSessionId(sessionId);
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Identifiers channelId(String channelId) {
        setChannelId(channelId);
        return this;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public Identifiers platform(Platform platform) {
        setPlatform(platform);
        return this;
    }

}
