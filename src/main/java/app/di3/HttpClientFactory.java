/*
 * Derives an OkHttpClient from another OkHttpClient. get() takes the input client from
 * clientProvider and passes it to AppComponentModule.provideHttpClient. A null result from the
 * module is rejected.
 */
package app.di3;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final AppComponentModule module;
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public HttpClientFactory(AppComponentModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static HttpClientFactory create(AppComponentModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        return new HttpClientFactory(module, clientProvider);
    }

    /**
     * Runs provideHttpClient once per call and returns its result; a null return throws
     * NullPointerException.
     */
    public static OkHttpClient newInstance(AppComponentModule module, OkHttpClient httpBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpClient(httpBuilder));
    }

    @Override
    public OkHttpClient get() {
        return newInstance(module, clientProvider.get());
    }
}
