package time;

import app.di.services.Clock;
import app.di.services.Clocks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<Clock> {
  private static final ClockFactory INSTANCE = new ClockFactory();

  @Override
  public Clock get() {
    return provideService();
  }

  public static ClockFactory create() {
    return INSTANCE;
  }

  public static Clock provideService() {
    return Preconditions.checkNotNullFromProvides(Clocks.getSystemClock());
  }
}
