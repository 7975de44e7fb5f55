/*
 * Produces ForterTracker instances for a Dagger graph. get() reads the application, auth
 * controller and user controller providers once each and passes them to provide. provide
 * constructs a new tracker every time, so nothing here is cached.
 */
package app.di.core;

import android.app.Application;
import app.callbacks.AuthController;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserController;

public final class AppConfigFactory implements Factory<ForterTracker> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<UserController> userControllerProvider;

  public AppConfigFactory(Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider, Provider<UserController> userControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.authControllerProvider = authControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public ForterTracker get() {
    // Arguments resolve left to right, so the application provider is asked first, and an
    // exception from any provider stops construction.
    return provide(applicationProvider.get(), authControllerProvider.get(), userControllerProvider.get());
  }

  public static AppConfigFactory create(Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider, Provider<UserController> userControllerProvider) {
    return new AppConfigFactory(applicationProvider, authControllerProvider, userControllerProvider);
  }

  /**
   * Static, so a tracker can be built from the three objects directly, without providers.
   */
  public static ForterTracker provide(Application application, AuthController authController, UserController userController) {
    return new ForterTracker(application, authController, userController);
  }
}
