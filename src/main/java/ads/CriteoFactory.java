/*
 * Dagger factory for the Criteo publisher SDK object. get() resolves the Application and the
 * EnvironmentManager on every call and passes them to provide, which leaves all setup to
 * CriteoInitializer.createCriteo. The factory keeps no instance of its own, so whether repeated
 * calls return one Criteo or several is decided by that initializer.
 */
package ads;

import advertising.CriteoInitializer;
import android.app.Application;
import app.environment.EnvironmentManager;
import com.criteo.publisher.Criteo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CriteoFactory implements Factory<Criteo> {
  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public CriteoFactory(Provider<Application> applicationProvider, Provider<EnvironmentManager> environmentManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Criteo get() {
    return provide(applicationProvider.get(), environmentManagerProvider.get());
  }

  public static CriteoFactory create(Provider<Application> applicationProvider, Provider<EnvironmentManager> environmentManagerProvider) {
    return new CriteoFactory(applicationProvider, environmentManagerProvider);
  }

  public static Criteo provide(Application application, EnvironmentManager environmentManager) {
    return CriteoInitializer.createCriteo(application, environmentManager);
  }
}
