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
public final class AdTrackerFactory implements gi.d_2<OutclickUtils> {
    private final oi.a_2<UserController> apiProvider;
    private final oi.a_2<LocationRepository> sessionProvider;
    private final oi.a_2<GeofenceSource> configProvider;
    private final oi.a_2<AdvertisingIdTracker> locationProvider;
    private final oi.a_2<PageInfoProvider> repoProvider;
    private final oi.a_2<AdUnitInteractionDao> daoProvider;
    private final oi.a_2<DefaultPrefs> prefsProvider;

    public AdTrackerFactory(oi.a_2<UserController> apiProvider,
                            oi.a_2<LocationRepository> sessionProvider, oi.a_2<GeofenceSource> configProvider, oi.a_2<AdvertisingIdTracker> locationProvider, oi.a_2<PageInfoProvider> repoProvider,
                            oi.a_2<AdUnitInteractionDao> daoProvider,
                            oi.a_2<DefaultPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.locationProvider = locationProvider;
        this.repoProvider = repoProvider;
        this.daoProvider = daoProvider;
        this.prefsProvider = prefsProvider;
    }

    public static AdTrackerFactory create(oi.a_2<UserController> apiProvider,
                                          oi.a_2<LocationRepository> sessionProvider,
                                          oi.a_2<GeofenceSource> configProvider,
                                          oi.a_2<AdvertisingIdTracker> locationProvider,
                                          oi.a_2<PageInfoProvider> repoProvider,
                                          oi.a_2<AdUnitInteractionDao> daoProvider,
                                          oi.a_2<DefaultPrefs> prefsProvider) {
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
