package app.homepage2;

import app.database.di.RecentlyViewedMerchantRepository;
import app.request.ElteTraApi;

import dagger.internal.Factory;

import user.UserController;

/**
 * Supplies a new HomepageRepository on every get(). Sharing of its dependencies is decided by the
 * providers.
 */
public final class StoreFactory implements Factory<HomepageRepository> {
    private final javax.inject.Provider<UserController> authProvider;
    private final javax.inject.Provider<RecentlyViewedMerchantRepository> preferencesProvider;
    private final javax.inject.Provider<ElteTraApi> storeProvider;

    /**
     * QlApi comes first here, although its field is declared last. Field order has no effect;
     * parameter order must match create() and createInstance().
     */
    public StoreFactory(javax.inject.Provider<ElteTraApi> storeProvider, javax.inject.Provider<UserController> authProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> preferencesProvider) {
        this.storeProvider = storeProvider;
        this.authProvider = authProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static StoreFactory create(javax.inject.Provider<ElteTraApi> storeProvider, javax.inject.Provider<UserController> authProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> preferencesProvider) {
        return new StoreFactory(storeProvider, authProvider, preferencesProvider);
    }

    /**
     * Builds directly from resolved dependencies, without providers.
     */
    public static HomepageRepository createInstance(ElteTraApi store, UserController authManager, RecentlyViewedMerchantRepository preferences) {
        return new HomepageRepository(store, authManager, preferences);
    }

    @Override
    public HomepageRepository get() {
        // Resolves store, then auth, then preferences on every call.
        return createInstance(this.storeProvider.get(), this.authProvider.get(), this.preferencesProvider.get());
    }
}
