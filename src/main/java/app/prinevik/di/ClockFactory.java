/*
 * Singleton factory that supplies LocationDefaults.getDefaultTimeout() as the TimeThrottle binding
 * and throws NullPointerException if that returns null. The holder class creates the instance on
 * the first getInstance().
 */
package app.prinevik.di;

import app.geo.TimeThrottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<TimeThrottle> {
    @Override
    public TimeThrottle get() {
        return provideClock();
    }

    public static ClockFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TimeThrottle provideClock() {
        return Preconditions.checkNotNullFromProvides(LocationDefaults.getDefaultTimeout());
    }

    private static final class InstanceHolder {
        private static final ClockFactory INSTANCE = new ClockFactory();
    }
}
