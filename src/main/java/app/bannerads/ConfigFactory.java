/*
 * Builds a BannerAdsViewModel from a dispatchers provider and a banner ad loader provider; get()
 * asks both providers again and constructs a fresh view model on every call, with no caching of
 * its own.
 */
package app.bannerads;

import ads2.BannerAdLoader;

import app.core.CoroutineDispatchers;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<BannerAdsViewModel> {
    private final javax.inject.Provider<BannerAdLoader> bannerAdLoaderProvider;
    private final javax.inject.Provider<CoroutineDispatchers> dispatchersProvider;

    /**
     * Argument order is dispatchers first, then the loader, matching create() and
     * createInstance().
     */
    public ConfigFactory(javax.inject.Provider<CoroutineDispatchers> dispatchersProvider, javax.inject.Provider<BannerAdLoader> bannerAdLoaderProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.bannerAdLoaderProvider = bannerAdLoaderProvider;
    }

    public static ConfigFactory create(javax.inject.Provider<CoroutineDispatchers> dispatchersProvider, javax.inject.Provider<BannerAdLoader> bannerAdLoaderProvider) {
        return new ConfigFactory(dispatchersProvider, bannerAdLoaderProvider);
    }

    public static BannerAdsViewModel createInstance(CoroutineDispatchers dispatchers, BannerAdLoader bannerAdLoader) {
        return new BannerAdsViewModel(dispatchers, bannerAdLoader);
    }

    @Override
    public BannerAdsViewModel get() {
        // The dispatchers are resolved before the loader, left to right.
        return createInstance(this.dispatchersProvider.get(), this.bannerAdLoaderProvider.get());
    }
}
