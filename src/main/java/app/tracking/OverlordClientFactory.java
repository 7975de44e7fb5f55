/*
 * Dagger factory that builds a ThirdPartyTrackingClient from an OkHttpClient and an
 * AdvertisingIdTracker. get() asks both providers for an instance and passes them to
 * newInstance(), so each call produces a new client. create() is the static entry point for wiring
 * the providers.
 */
package app.tracking;

import app.advertising.AdvertisingIdTracker;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ThirdPartyTrackingClient}.
 */
public final class OverlordClientFactory implements Factory<ThirdPartyTrackingClient> {
    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

    public OverlordClientFactory(Provider<OkHttpClient> httpClientProvider,
                                 Provider<AdvertisingIdTracker> advertisingIdTrackerProvider) {

        this.httpClientProvider = httpClientProvider;
        this.advertisingIdTrackerProvider = advertisingIdTrackerProvider;
    }

    @Override
    public ThirdPartyTrackingClient get() {
        // The HTTP client is resolved before the advertising id tracker.
        return newInstance(httpClientProvider.get(), advertisingIdTrackerProvider.get());
    }

    public static OverlordClientFactory create(
            Provider<OkHttpClient> httpClientProvider,
            Provider<AdvertisingIdTracker> advertisingIdTrackerProvider
    ) {
        return new OverlordClientFactory(httpClientProvider, advertisingIdTrackerProvider);
    }

    /**
     * Lets callers build a client from instances they already hold, bypassing the providers.
     */
    public static ThirdPartyTrackingClient newInstance(OkHttpClient httpClient, AdvertisingIdTracker advertisingIdTracker) {
        return new ThirdPartyTrackingClient(httpClient, advertisingIdTracker);
    }
}
