/*
 * Builds a HomepageRepository from three providers and resolves them anew on every get(), so each
 * call yields a separate repository; create() and the constructor only store the providers.
 */
package app.homepage2;

import app.database.di.RecentlyViewedMerchantRepository;
import app.request.ElteTraApi;

import dagger.internal.Factory;

import user.UserController;

public final class StoreFactory implements Factory<HomepageRepository> {
    /**
     * All three fields are final and assigned once in the constructor; none of them is read until
     * get().
     */
    private final javax.inject.Provider<UserController> userControllerProvider;
    private final javax.inject.Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider;
    private final javax.inject.Provider<ElteTraApi> elteTraApiProvider;

    /**
     * ElteTraApi comes first here, although its field is declared last. Field order has no effect;
     * parameter order must match create() and createInstance().
     */
    public StoreFactory(javax.inject.Provider<ElteTraApi> elteTraApiProvider, javax.inject.Provider<UserController> userControllerProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider) {
        this.elteTraApiProvider = elteTraApiProvider;
        this.userControllerProvider = userControllerProvider;
        this.recentlyViewedMerchantRepositoryProvider = recentlyViewedMerchantRepositoryProvider;
    }

    /**
     * Forwards to the constructor in the same order; the three Provider types differ, so swapped
     * arguments fail to compile.
     */
    public static StoreFactory create(javax.inject.Provider<ElteTraApi> elteTraApiProvider, javax.inject.Provider<UserController> userControllerProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider) {
        return new StoreFactory(elteTraApiProvider, userControllerProvider, recentlyViewedMerchantRepositoryProvider);
    }

    /**
     * Passes the resolved objects to the HomepageRepository constructor unchanged and in the same
     * order, so callers holding ready objects can skip the providers entirely.
     */
    public static HomepageRepository createInstance(ElteTraApi elteTraApi, UserController userController, RecentlyViewedMerchantRepository recentlyViewedMerchantRepository) {
        return new HomepageRepository(elteTraApi, userController, recentlyViewedMerchantRepository);
    }

    @Override
    public HomepageRepository get() {
        // Resolves the api, then the user controller, then the merchant repository on every call.
        return createInstance(this.elteTraApiProvider.get(), this.userControllerProvider.get(), this.recentlyViewedMerchantRepositoryProvider.get());
    }
}
