package app.location;

import location.FusedLocationSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that wraps the FusedLocationSource in a new LocationRepository on every get().
 */
public final class SessionFactory implements Factory<LocationRepository> {
    private final Provider<FusedLocationSource> configProvider;

    public SessionFactory(Provider<FusedLocationSource> configProvider) {
        this.configProvider = configProvider;
    }

    public static SessionFactory create(Provider<FusedLocationSource> configProvider) {
        return new SessionFactory(configProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static LocationRepository provideSession(FusedLocationSource provider) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideSession(provider));
    }

    @Override
    public LocationRepository get() {
        return provideSession(configProvider.get());
    }
}
