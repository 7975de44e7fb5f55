package com.criteo.publisher.model;

/** Stand-in for the Criteo SDK's banner ad unit (see Criteo). */
public final class BannerAdUnit {
    private final String adUnitId;
    private final AdSize size;

    public BannerAdUnit(String adUnitId, AdSize size) {
        this.adUnitId = adUnitId;
        this.size = size;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize getSize() {
        return size;
    }
}
