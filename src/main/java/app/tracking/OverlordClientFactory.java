package app.tracking;

import app.advertising.AdvertisingIdTracker;

import gi.d_2;

import okhttp3.OkHttpClient;

import oi.a_2;

/**
 * Dagger factory for {@link ThirdPartyTrackingClient}.
 */
public final class OverlordClientFactory implements d_2<ThirdPartyTrackingClient> {
    private final a_2<OkHttpClient> httpClientProvider;

    private final a_2<AdvertisingIdTracker> configProvider;

    public OverlordClientFactory(a_2<OkHttpClient> httpClientProvider,
                                 a_2<AdvertisingIdTracker> configProvider) {

        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds a new client from the current provider values on every call.
     */
    @Override
    public ThirdPartyTrackingClient get() {
        return newInstance(httpClientProvider.get(), configProvider.get());
    }

    public static OverlordClientFactory create(
            a_2<OkHttpClient> httpClientProvider,
            a_2<AdvertisingIdTracker> configProvider
    ) {
        return new OverlordClientFactory(httpClientProvider, configProvider);
    }

    /**
     * Use this when the dependencies are already resolved. The order is the HTTP client, then the
     * advertising-id tracker.
     */
    public static ThirdPartyTrackingClient newInstance(OkHttpClient httpClient, AdvertisingIdTracker config) {
        return new ThirdPartyTrackingClient(httpClient, config);
    }
}
