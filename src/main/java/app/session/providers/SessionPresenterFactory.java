package app.session.providers;

import request.QlApi;

import gi.d_2;

public final class SessionPresenterFactory implements d_2<MerchantPreviewRepository> {
    private final oi.a_2<QlApi> provider;

    /**
     * The provider is kept unresolved until get() is called.
     */
    public SessionPresenterFactory(oi.a_2<QlApi> provider) {
        this.provider = provider;
    }

    public static SessionPresenterFactory create(oi.a_2<QlApi> provider) {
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
