/*
 * Singleton factory that supplies LocationDefaults.getDefaultRadius() as the LocationChangeFilter
 * binding and throws NullPointerException if that returns null. The holder class creates the
 * instance on the first getInstance() and reuses it after that.
 */
package app.prinevik.di;

import app.geo.LocationChangeFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<LocationChangeFilter> {
    @Override
    public LocationChangeFilter get() {
        return provideScheduler();
    }

    public static SchedulerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static LocationChangeFilter provideScheduler() {
        return Preconditions.checkNotNullFromProvides(LocationDefaults.getDefaultRadius());
    }

    private static final class InstanceHolder {
        private static final SchedulerFactory INSTANCE = new SchedulerFactory();
    }
}
