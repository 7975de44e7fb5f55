/*
 * Adapts DefaultFlagsProvider.createDefaultFlags() to a Dagger Factory. get() and the static
 * provideDependency both call the module on each request and cache nothing, and a null result
 * throws NullPointerException from checkNotNullFromProvides.
 */
package app.auth.injection;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import onboarding.OnboardingState;
import dagger.internal.Factory;

public final class ApplicationDependencyFactory implements Factory<OnboardingState> {
  private final DefaultFlagsProvider module;

  public ApplicationDependencyFactory(DefaultFlagsProvider module) {
    this.module = module;
  }

  public static ApplicationDependencyFactory create(DefaultFlagsProvider module) {
    return new ApplicationDependencyFactory(module);
  }

  public static OnboardingState provideDependency(DefaultFlagsProvider module) {
    return checkNotNullFromProvides(module.createDefaultFlags());
  }

  @Override
  public OnboardingState get() {
    return provideDependency(module);
  }
}
