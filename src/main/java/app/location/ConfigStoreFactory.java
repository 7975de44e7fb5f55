/*
 * Dagger factory for LocationPermissions. get() resolves a context, a LocationRepository and
 * GlobalPrefs from their providers and passes them through provideConfigStore to ServiceModule,
 * which constructs a new instance on each call.
 */
package app.location;

import android.content.Context;

import com.fenrevio.core.preferences.GlobalPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<LocationPermissions> {
    private final Provider<Context> contextProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    private final Provider<GlobalPrefs> prefsProvider;

    public ConfigStoreFactory(Provider<Context> contextProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<GlobalPrefs> prefsProvider) {
        this.contextProvider = contextProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ConfigStoreFactory create(Provider<Context> contextProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<GlobalPrefs> prefsProvider) {
        return new ConfigStoreFactory(contextProvider, locationRepositoryProvider, prefsProvider);
    }

    public static LocationPermissions provideConfigStore(Context app, LocationRepository repository, GlobalPrefs prefs) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideConfigStore(app, repository, prefs));
    }

    @Override
    public LocationPermissions get() {
        // Nothing is cached here; whether the repository and prefs are shared depends on how their
        // providers are scoped.
        return provideConfigStore(contextProvider.get(), locationRepositoryProvider.get(), prefsProvider.get());
    }
}
