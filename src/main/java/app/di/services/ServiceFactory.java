package app.di.services;

import gi.d_2;
import gi.g_2;

public final class ServiceFactory implements d_2<Clock> {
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
