package app.di.services;

import dagger.internal.Factory;
import gi.g_2;

public final class ServiceFactory implements Factory<Clock> {
  /**
   * Has no inputs. Every call returns Clocks.getSystemClock() passed through g_2.e.
   */
  public static Clock provideService() {
    return g_2.e(Clocks.getSystemClock());
  }

  @Override
  public Clock get() {
    return provideService();
  }
}
