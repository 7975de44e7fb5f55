/*
 * Dagger factory for an Environment2 obtained by passing the EnvironmentManager from its provider
 * to the module's getSecurityService.
 */
package app.environment;

import com.fenrevio.core.externalservices.Environment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceCustomValueFactory implements Factory<Environment2> {
  private final EnvironmentModule module;

  private final Provider<EnvironmentManager> manager;

  public ServiceCustomValueFactory(EnvironmentModule module,
      Provider<EnvironmentManager> manager) {
    this.module = module;
    this.manager = manager;
  }

  @Override
  public Environment2 get() {
    // The manager is fetched from the provider on every call, so whether it is shared depends on
    // that provider's scope.
    return provideCustomValue(module, manager.get());
  }

  public static ServiceCustomValueFactory create(EnvironmentModule module,
      Provider<EnvironmentManager> manager) {
    return new ServiceCustomValueFactory(module, manager);
  }

  public static Environment2 provideCustomValue(EnvironmentModule module,
      EnvironmentManager manager) {
    // A null result from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getSecurityService(manager));
  }
}
