/*
 * Supplies a new MerchantPreviewRepository on each get(), built from whatever ElteTraApi the
 * single stored provider returns at that moment; createInstance() does the same from an api object
 * already in hand.
 */
package app.session.providers;

import app.request.ElteTraApi;

import dagger.internal.Factory;

public final class SessionPresenterFactory implements Factory<MerchantPreviewRepository> {
    private final javax.inject.Provider<ElteTraApi> provider;

    public SessionPresenterFactory(javax.inject.Provider<ElteTraApi> provider) {
        this.provider = provider;
    }

    public static SessionPresenterFactory create(javax.inject.Provider<ElteTraApi> provider) {
        return new SessionPresenterFactory(provider);
    }

    public static MerchantPreviewRepository createInstance(ElteTraApi qlApi) {
        return new MerchantPreviewRepository(qlApi);
    }

    @Override
    public MerchantPreviewRepository get() {
        return createInstance(this.provider.get());
    }
}
