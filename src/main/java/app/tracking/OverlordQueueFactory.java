package app.tracking;

import abtest.ABTestClient;

import app.advertising.AdvertisingIdTracker;
import app.device.DeviceInfo;
import app.di.ConnectivityMonitor;

import gi.d_2;

import oi.a_2;

/**
 * Dagger factory for {@link TrackingPayloadFactory}.
 */
public final class OverlordQueueFactory implements d_2<TrackingPayloadFactory> {
    /**
     * Field names do not describe their types. The type order counts: advertising id,
     * connectivity, device info, A/B test client.
     */
    private final a_2<AdvertisingIdTracker> networkConfigProvider;

    private final a_2<ConnectivityMonitor> settingsProvider;

    private final a_2<DeviceInfo> trackerProvider;

    private final a_2<ABTestClient> sessionProvider;

    public OverlordQueueFactory(a_2<AdvertisingIdTracker> networkConfigProvider,
                                a_2<ConnectivityMonitor> settingsProvider,
                                a_2<DeviceInfo> trackerProvider,
                                a_2<ABTestClient> sessionProvider) {

        this.networkConfigProvider = networkConfigProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public TrackingPayloadFactory get() {
        return newInstance(networkConfigProvider.get(), settingsProvider.get(), trackerProvider.get(), sessionProvider.get());
    }

    public static OverlordQueueFactory create(
            a_2<AdvertisingIdTracker> networkConfigProvider,
            a_2<ConnectivityMonitor> settingsProvider,
            a_2<DeviceInfo> trackerProvider,
            a_2<ABTestClient> sessionProvider
    ) {
        return new OverlordQueueFactory(networkConfigProvider, settingsProvider, trackerProvider, sessionProvider);
    }

    /**
     * Arguments are passed straight through in the same order, so this order must match the
     * TrackingPayloadFactory constructor.
     */
    public static TrackingPayloadFactory newInstance(AdvertisingIdTracker networkConfig, ConnectivityMonitor settings, DeviceInfo tracker, ABTestClient session) {
        return new TrackingPayloadFactory(networkConfig, settings, tracker, session);
    }
}
