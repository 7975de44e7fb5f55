package app.storage;

import okhttp3.OkHttpClient;

/**
 * Builds an OutclickController from an OkHttpClient and an OutclickUtils; cacheProvider is the
 * source of the OutclickUtils.
 */
public final class PageCacheFactory implements dagger.internal.Factory<OutclickController> {
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<OutclickUtils> cacheProvider;

    public PageCacheFactory(javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<OutclickUtils> cacheProvider) {
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
    }

    public static PageCacheFactory create(javax.inject.Provider<OkHttpClient> clientProvider,
                                          javax.inject.Provider<OutclickUtils> cacheProvider) {
        return new PageCacheFactory(clientProvider, cacheProvider);
    }

    public static OutclickController newInstance(OkHttpClient client, OutclickUtils adUtils) {
        return new OutclickController(client, adUtils);
    }

    /**
     * Each call resolves both providers again and constructs a new OutclickController; this
     * factory keeps nothing between calls.
     */
    @Override
    public OutclickController get() {
        return newInstance(clientProvider.get(), cacheProvider.get());
    }
}
