package app.storage;

import okhttp3.OkHttpClient;

/**
 * Builds an OutclickController from an OkHttpClient and an OutclickUtils; cacheProvider is the
 * source of the OutclickUtils.
 */
public final class PageCacheFactory implements gi.d_2<OutclickController> {
    private final oi.a_2<OkHttpClient> clientProvider;
    private final oi.a_2<OutclickUtils> cacheProvider;

    public PageCacheFactory(oi.a_2<OkHttpClient> clientProvider, oi.a_2<OutclickUtils> cacheProvider) {
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
    }

    public static PageCacheFactory create(oi.a_2<OkHttpClient> clientProvider,
                                          oi.a_2<OutclickUtils> cacheProvider) {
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
