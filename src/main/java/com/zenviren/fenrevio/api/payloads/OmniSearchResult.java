/*
 * Immutable search-hit record holding a type string, an identifier and a last-updated timestamp,
 * all set once through the constructor. The type checks compare against the public constants
 * exactly and case-sensitively.
 */
package com.zenviren.fenrevio.api.payloads;

public class OmniSearchResult {
    public static final String OFFER = "offer";
    public static final String STORE = "store";
    public static final String MALL = "mall";
    public static final String SINGLE_STORE_LOCATION = "single store location";

    private String mType;
    private String mUuid;
    private long mLastUpdated;

    public OmniSearchResult(String type, String uuid, long lastUpdated) {
        mType = type;
        mUuid = uuid;
        mLastUpdated = lastUpdated;
    }

    @Override
    public String toString() {
        return "SearchResult: {type:\""+mType+"\",uuid: \""+mUuid+"\", timestamp:\""+mLastUpdated+"\"}";
    }

    public String getType() {
        return mType;
    }

    public String getUuid() {
        return mUuid;
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }
    /**
     * Calls equals on mType, so a result built with a null type throws NullPointerException here
     * and in isStore.
     */
    public boolean isOffer() {
        return mType.equals(OFFER);
    }

    public boolean isStore() {
        return mType.equals(STORE);
    }



}
