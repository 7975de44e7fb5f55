/*
 * Singleton factory whose get() and static provideLocationRequest both build a fresh
 * LocationRequest through ServiceModule, null-checked.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRequestFactory implements Factory<LocationRequest> {
    @Override
    public LocationRequest get() {
        return provideLocationRequest();
    }

    public static LocationRequestFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static LocationRequest provideLocationRequest() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideLocationRequest());
    }

    /**
     * Holder idiom: class initialization creates INSTANCE the first time getInstance() touches it.
     */
    private static final class InstanceHolder {
        private static final LocationRequestFactory INSTANCE = new LocationRequestFactory();
    }
}
