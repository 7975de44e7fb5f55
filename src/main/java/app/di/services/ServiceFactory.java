package app.di.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<Clock> {
  /**
   * Has no inputs. Every call returns Clocks.getSystemClock() passed through Preconditions.checkNotNullFromProvides.
   */
  public static Clock provideService() {
    return Preconditions.checkNotNullFromProvides(Clocks.getSystemClock());
  }

  @Override
  public Clock get() {
    return provideService();
  }
}
