/*
 * Builds OutclickUtils by calling its constructor directly, with no module step, from seven
 * dependencies. These are a UserController, a LocationRepository, a GeofenceSource, an
 * AdvertisingIdTracker, a PageInfoProvider, an AdUnitInteractionDao and DefaultPrefs. get()
 * resolves the seven providers in constructor order and calls newInstance, which performs a plain
 * new, so every call returns a fresh instance. PageCacheFactory in this package takes
 * OutclickUtils as an input.
 */
package app.storage;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.preferences.DefaultPrefs;

import analytics.PageInfoProvider;
import app.advertising.AdvertisingIdTracker;
import app.geofence.GeofenceSource;
import app.location.LocationRepository;
import user.UserController;

/**
 * Supplies OutclickUtils.
 */
public final class AdTrackerFactory implements dagger.internal.Factory<OutclickUtils> {
    private final javax.inject.Provider<UserController> userControllerProvider;
    private final javax.inject.Provider<LocationRepository> locationRepositoryProvider;
    private final javax.inject.Provider<GeofenceSource> geofenceSourceProvider;
    private final javax.inject.Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;
    /**
     * A javax.inject.Provider whose values are PageInfoProvider instances, the type
     * StoreRepositoryFactory produces; its get() result becomes the fifth constructor argument of
     * OutclickUtils.
     */
    private final javax.inject.Provider<PageInfoProvider> pageInfoProvider;
    private final javax.inject.Provider<AdUnitInteractionDao> daoProvider;
    private final javax.inject.Provider<DefaultPrefs> prefsProvider;

    /**
     * There is no AppComponentModule here; construction only stores the seven providers.
     */
    public AdTrackerFactory(javax.inject.Provider<UserController> userControllerProvider,
                            javax.inject.Provider<LocationRepository> locationRepositoryProvider, javax.inject.Provider<GeofenceSource> geofenceSourceProvider, javax.inject.Provider<AdvertisingIdTracker> advertisingIdTrackerProvider, javax.inject.Provider<PageInfoProvider> pageInfoProvider,
                            javax.inject.Provider<AdUnitInteractionDao> daoProvider,
                            javax.inject.Provider<DefaultPrefs> prefsProvider) {
        this.userControllerProvider = userControllerProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.geofenceSourceProvider = geofenceSourceProvider;
        this.advertisingIdTrackerProvider = advertisingIdTrackerProvider;
        this.pageInfoProvider = pageInfoProvider;
        this.daoProvider = daoProvider;
        this.prefsProvider = prefsProvider;
    }

    public static AdTrackerFactory create(javax.inject.Provider<UserController> userControllerProvider,
                                          javax.inject.Provider<LocationRepository> locationRepositoryProvider,
                                          javax.inject.Provider<GeofenceSource> geofenceSourceProvider,
                                          javax.inject.Provider<AdvertisingIdTracker> advertisingIdTrackerProvider,
                                          javax.inject.Provider<PageInfoProvider> pageInfoProvider,
                                          javax.inject.Provider<AdUnitInteractionDao> daoProvider,
                                          javax.inject.Provider<DefaultPrefs> prefsProvider) {
        return new AdTrackerFactory(userControllerProvider, locationRepositoryProvider, geofenceSourceProvider, advertisingIdTrackerProvider, pageInfoProvider, daoProvider, prefsProvider);
    }

    /**
     * Unlike the module-backed factories, no null check is applied: each argument goes to the
     * OutclickUtils constructor as given, the AdvertisingIdTracker under the parameter name
     * advertisingIds.
     */
    public static OutclickUtils newInstance(UserController userController,
                                            LocationRepository locationRepository,
                                            GeofenceSource geofenceSource,
                                            AdvertisingIdTracker advertisingIds,
                                            PageInfoProvider pageInfoProvider,
                                            AdUnitInteractionDao dao,
                                            DefaultPrefs prefs) {
        return new OutclickUtils(userController, locationRepository, geofenceSource, advertisingIds, pageInfoProvider, dao, prefs);
    }

    @Override
    public OutclickUtils get() {
        // All seven providers are resolved before construction; an exception from any of them
        // aborts the call, and no OutclickUtils is created.
        return newInstance(userControllerProvider.get(), locationRepositoryProvider.get(), geofenceSourceProvider.get(), advertisingIdTrackerProvider.get(), pageInfoProvider.get(), daoProvider.get(), prefsProvider.get());
    }
}
