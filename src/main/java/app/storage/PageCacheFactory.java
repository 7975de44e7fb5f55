/*
 * Calls the OutclickController constructor on every get(), with no module step and no null check,
 * so each call returns a new controller. Both inputs come from providers. If outclickUtilsProvider
 * is backed by AdTrackerFactory without scoping, each call here also builds a new OutclickUtils.
 */
package app.storage;

import okhttp3.OkHttpClient;

/**
 * Builds an OutclickController from an OkHttpClient and an OutclickUtils.
 */
public final class PageCacheFactory implements dagger.internal.Factory<OutclickController> {
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<OutclickUtils> outclickUtilsProvider;

    public PageCacheFactory(javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<OutclickUtils> outclickUtilsProvider) {
        this.clientProvider = clientProvider;
        this.outclickUtilsProvider = outclickUtilsProvider;
    }

    public static PageCacheFactory create(javax.inject.Provider<OkHttpClient> clientProvider,
                                          javax.inject.Provider<OutclickUtils> outclickUtilsProvider) {
        return new PageCacheFactory(clientProvider, outclickUtilsProvider);
    }

    /**
     * The client goes first and the utils second, matching the constructor; callers holding both
     * values can skip the providers.
     */
    public static OutclickController newInstance(OkHttpClient client, OutclickUtils outclickUtils) {
        return new OutclickController(client, outclickUtils);
    }

    @Override
    public OutclickController get() {
        return newInstance(clientProvider.get(), outclickUtilsProvider.get());
    }
}
