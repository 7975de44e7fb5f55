package app.bannerads;

import ads2.BannerAdLoader;

import app.core.CoroutineDispatchers;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<BannerAdsViewModel> {
    private final javax.inject.Provider<BannerAdLoader> helperProvider;
    private final javax.inject.Provider<CoroutineDispatchers> storeProvider;

    /**
     * Takes dispatchers first, then the loader, the same order createInstance uses.
     */
    public ConfigFactory(javax.inject.Provider<CoroutineDispatchers> storeProvider, javax.inject.Provider<BannerAdLoader> helperProvider) {
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
    }

    public static ConfigFactory create(javax.inject.Provider<CoroutineDispatchers> storeProvider, javax.inject.Provider<BannerAdLoader> helperProvider) {
        return new ConfigFactory(storeProvider, helperProvider);
    }

    /**
     * Builds directly from resolved dependencies, without providers.
     */
    public static BannerAdsViewModel createInstance(CoroutineDispatchers coroutineDispatchers, BannerAdLoader helper) {
        return new BannerAdsViewModel(coroutineDispatchers, helper);
    }

    @Override
    public BannerAdsViewModel get() {
        // Both providers are resolved on every call, left to right, so each get() returns a new
        // view model.
        return createInstance(this.storeProvider.get(), this.helperProvider.get());
    }
}
