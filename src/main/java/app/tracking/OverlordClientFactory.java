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

    private final Provider<AdvertisingIdTracker> configProvider;

    public OverlordClientFactory(Provider<OkHttpClient> httpClientProvider,
                                 Provider<AdvertisingIdTracker> configProvider) {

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
            Provider<OkHttpClient> httpClientProvider,
            Provider<AdvertisingIdTracker> configProvider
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
