package app.session.providers;

import request.QlApi;

import dagger.internal.Factory;

public final class SessionPresenterFactory implements Factory<MerchantPreviewRepository> {
    private final javax.inject.Provider<QlApi> provider;

    /**
     * The provider is kept unresolved until get() is called.
     */
    public SessionPresenterFactory(javax.inject.Provider<QlApi> provider) {
        this.provider = provider;
    }

    public static SessionPresenterFactory create(javax.inject.Provider<QlApi> provider) {
        return new SessionPresenterFactory(provider);
    }

    /**
     * Builds directly from a ready QlApi, without a provider.
     */
    public static MerchantPreviewRepository createInstance(QlApi qlApi) {
        return new MerchantPreviewRepository(qlApi);
    }

    @Override
    public MerchantPreviewRepository get() {
        // Resolves the provider on every call, so each get() returns a new repository.
        return createInstance(this.provider.get());
    }
}
