/*
 * Supplies AdvertisingIdTask through one shared factory instance, whose get returns a new task on
 * each call.
 */
package app.advertising;

import dagger.internal.Factory;

public final class AdvertisingIdTaskFactory implements Factory<AdvertisingIdTask> {
  private static final AdvertisingIdTaskFactory INSTANCE = new AdvertisingIdTaskFactory();

  @Override
  public AdvertisingIdTask get() {
    return new AdvertisingIdTask();
  }

  public static AdvertisingIdTaskFactory create() {
    return INSTANCE;
  }
}
