/*
 * Dagger factory that creates a new EnvironmentPrefs from the Application on every get(), with no
 * module and no null check involved.
 */
package app.environment;

import android.app.Application;

import com.fenrevio.core.externalservices.EnvironmentPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsFactory implements Factory<EnvironmentPrefs> {
  private final Provider<Application> application;

  public PrefsFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public EnvironmentPrefs get() {
    return providePrefs(application.get());
  }

  public static PrefsFactory create(Provider<Application> application) {
    return new PrefsFactory(application);
  }

  /**
   * Usable without a factory instance; it takes the Application directly and builds a fresh
   * EnvironmentPrefs on each call.
   */
  public static EnvironmentPrefs providePrefs(Application application) {
    return new EnvironmentPrefs(application);
  }
}
