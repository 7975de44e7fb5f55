package com.criteo.publisher;

import android.app.Application;
import com.criteo.publisher.model.BannerAdUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Criteo publisher SDK (not served by the registry; ad services are not rebuilt):
 * it keeps the publisher id and the ad units it was set up with, and serves no ads.
 */
public final class Criteo {
    private final String publisherId;
    private final List<BannerAdUnit> adUnits;

    private Criteo(String publisherId, List<BannerAdUnit> adUnits) {
        this.publisherId = publisherId;
        this.adUnits = adUnits;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public List<BannerAdUnit> getAdUnits() {
        return adUnits;
    }

    public static final class Builder {
        private final String publisherId;
        private final List<BannerAdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String publisherId) {
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<BannerAdUnit> units) {
            adUnits.addAll(units);
            return this;
        }

        public Criteo init() {
            return new Criteo(publisherId, adUnits);
        }
    }
}
