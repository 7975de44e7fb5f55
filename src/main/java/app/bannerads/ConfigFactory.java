package app.bannerads;

import ads2.BannerAdLoader;

import app.core.CoroutineDispatchers;

import gi.d_2;

public final class ConfigFactory implements d_2<BannerAdsViewModel> {
    private final oi.a_2<BannerAdLoader> helperProvider;
    private final oi.a_2<CoroutineDispatchers> storeProvider;

    /**
     * Takes dispatchers first, then the loader, the same order createInstance uses.
     */
    public ConfigFactory(oi.a_2<CoroutineDispatchers> storeProvider, oi.a_2<BannerAdLoader> helperProvider) {
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
    }

    public static ConfigFactory create(oi.a_2<CoroutineDispatchers> storeProvider, oi.a_2<BannerAdLoader> helperProvider) {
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
