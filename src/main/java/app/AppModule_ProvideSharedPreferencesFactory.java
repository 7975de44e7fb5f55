/*
 * Dagger factory that yields a Context: get() resolves the Application on every call and hands it,
 * with the module, to AppModule.provideAppContext, whose result is returned unchanged. The factory
 * stores neither the Application nor the Context, so each get() repeats the module call.
 */
package app;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provide(module, applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static Context provide(AppModule module, Application application) {
    return module.provideAppContext(application);
  }
}
