/*
 * Dagger factory whose Environment2 comes from the module's getMobileApiService, called with the
 * EnvironmentManager its provider supplies.
 */
package app.environment;

import com.fenrevio.core.externalservices.Environment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceEnvironmentFactory implements Factory<Environment2> {
  private final EnvironmentModule module;

  private final Provider<EnvironmentManager> manager;

  public ServiceEnvironmentFactory(EnvironmentModule module, Provider<EnvironmentManager> manager) {
    this.module = module;
    this.manager = manager;
  }

  @Override
  public Environment2 get() {
    // Nothing is cached here: each call fetches the manager and asks the module again.
    return provideEnvironment(module, manager.get());
  }

  public static ServiceEnvironmentFactory create(EnvironmentModule module,
      Provider<EnvironmentManager> manager) {
    return new ServiceEnvironmentFactory(module, manager);
  }

  public static Environment2 provideEnvironment(EnvironmentModule module,
      EnvironmentManager manager) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException, so
    // consumers always receive a value.
    return Preconditions.checkNotNullFromProvides(module.getMobileApiService(manager));
  }
}
