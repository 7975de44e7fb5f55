package app.storage;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.preferences.DefaultPrefs;

import analytics.PageInfoProvider;
import app.advertising.AdvertisingIdTracker;
import app.geofence.GeofenceSource;
import app.location.LocationRepository;
import user.UserController;

/**
 * Supplies OutclickUtils. Field names do not follow the types they carry: locationProvider yields
 * the AdvertisingIdTracker and repoProvider the PageInfoProvider, so wire by type.
 */
public final class AdTrackerFactory implements dagger.internal.Factory<OutclickUtils> {
    private final javax.inject.Provider<UserController> apiProvider;
    private final javax.inject.Provider<LocationRepository> sessionProvider;
    private final javax.inject.Provider<GeofenceSource> configProvider;
    private final javax.inject.Provider<AdvertisingIdTracker> locationProvider;
    private final javax.inject.Provider<PageInfoProvider> repoProvider;
    private final javax.inject.Provider<AdUnitInteractionDao> daoProvider;
    private final javax.inject.Provider<DefaultPrefs> prefsProvider;

    public AdTrackerFactory(javax.inject.Provider<UserController> apiProvider,
                            javax.inject.Provider<LocationRepository> sessionProvider, javax.inject.Provider<GeofenceSource> configProvider, javax.inject.Provider<AdvertisingIdTracker> locationProvider, javax.inject.Provider<PageInfoProvider> repoProvider,
                            javax.inject.Provider<AdUnitInteractionDao> daoProvider,
                            javax.inject.Provider<DefaultPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.locationProvider = locationProvider;
        this.repoProvider = repoProvider;
        this.daoProvider = daoProvider;
        this.prefsProvider = prefsProvider;
    }

    public static AdTrackerFactory create(javax.inject.Provider<UserController> apiProvider,
                                          javax.inject.Provider<LocationRepository> sessionProvider,
                                          javax.inject.Provider<GeofenceSource> configProvider,
                                          javax.inject.Provider<AdvertisingIdTracker> locationProvider,
                                          javax.inject.Provider<PageInfoProvider> repoProvider,
                                          javax.inject.Provider<AdUnitInteractionDao> daoProvider,
                                          javax.inject.Provider<DefaultPrefs> prefsProvider) {
        return new AdTrackerFactory(apiProvider, sessionProvider, configProvider, locationProvider, repoProvider, daoProvider, prefsProvider);
    }

    /**
     * Arguments reach the OutclickUtils constructor by position. All seven parameter types differ,
     * so swapping two fails to compile instead of passing the wrong object.
     */
    public static OutclickUtils newInstance(UserController api,
                                            LocationRepository session,
                                            GeofenceSource config,
                                            AdvertisingIdTracker advertisingIds,
                                            PageInfoProvider analytics,
                                            AdUnitInteractionDao dao,
                                            DefaultPrefs prefs) {
        return new OutclickUtils(api, session, config, advertisingIds, analytics, dao, prefs);
    }

    /**
     * Every call asks all seven providers for a value and builds a new OutclickUtils; whether
     * those values are shared is up to the providers.
     */
    @Override
    public OutclickUtils get() {
        return newInstance(apiProvider.get(), sessionProvider.get(), configProvider.get(), locationProvider.get(), repoProvider.get(), daoProvider.get(), prefsProvider.get());
    }
}
