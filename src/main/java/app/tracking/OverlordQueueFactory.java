package app.tracking;

import abtest.ABTestClient;

import app.advertising.AdvertisingIdTracker;
import device.DeviceInfo;
import app.di.ConnectivityMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link TrackingPayloadFactory}.
 */
public final class OverlordQueueFactory implements Factory<TrackingPayloadFactory> {
    /**
     * Field names do not describe their types. The type order counts: advertising id,
     * connectivity, device info, A/B test client.
     */
    private final Provider<AdvertisingIdTracker> networkConfigProvider;

    private final Provider<ConnectivityMonitor> settingsProvider;

    private final Provider<DeviceInfo> trackerProvider;

    private final Provider<ABTestClient> sessionProvider;

    public OverlordQueueFactory(Provider<AdvertisingIdTracker> networkConfigProvider,
                                Provider<ConnectivityMonitor> settingsProvider,
                                Provider<DeviceInfo> trackerProvider,
                                Provider<ABTestClient> sessionProvider) {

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
            Provider<AdvertisingIdTracker> networkConfigProvider,
            Provider<ConnectivityMonitor> settingsProvider,
            Provider<DeviceInfo> trackerProvider,
            Provider<ABTestClient> sessionProvider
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
