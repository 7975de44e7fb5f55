/*
 * Dagger factory that assembles a TrackingPayloadFactory from four dependencies. get() resolves
 * the advertising id tracker, connectivity monitor, device info and A/B test client providers in
 * that order. It hands them to newInstance(), which calls the constructor in the same positional
 * order. create() only wraps the providers. No instance is cached here, so every get() call yields
 * a new TrackingPayloadFactory and a fresh request to each provider.
 */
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
     * The type order counts: advertising id, connectivity, device info, A/B test client.
     */
    private final Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<ABTestClient> abTestClientProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public OverlordQueueFactory(Provider<AdvertisingIdTracker> advertisingIdTrackerProvider,
                                Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                Provider<DeviceInfo> deviceInfoProvider,
                                Provider<ABTestClient> abTestClientProvider) {

        this.advertisingIdTrackerProvider = advertisingIdTrackerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.abTestClientProvider = abTestClientProvider;
    }

    @Override
    public TrackingPayloadFactory get() {
        return newInstance(advertisingIdTrackerProvider.get(), connectivityMonitorProvider.get(), deviceInfoProvider.get(), abTestClientProvider.get());
    }

    public static OverlordQueueFactory create(
            Provider<AdvertisingIdTracker> advertisingIdTrackerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<ABTestClient> abTestClientProvider
    ) {
        return new OverlordQueueFactory(advertisingIdTrackerProvider, connectivityMonitorProvider, deviceInfoProvider, abTestClientProvider);
    }

    /**
     * Arguments are forwarded positionally, so any reordering of the constructor's parameters must
     * be mirrored here and in get().
     */
    public static TrackingPayloadFactory newInstance(AdvertisingIdTracker advertisingIdTracker, ConnectivityMonitor connectivityMonitor, DeviceInfo deviceInfo, ABTestClient abTestClient) {
        return new TrackingPayloadFactory(advertisingIdTracker, connectivityMonitor, deviceInfo, abTestClient);
    }
}
