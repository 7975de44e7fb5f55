/*
 * Dagger factory that yields the ClickApi by passing a Retrofit instance to
 * AppModule.provideApiService. create() builds the factory, and provide() makes the same call
 * without one.
 */
package app;

import app.viewmodel.ClickApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ExperimentsProviderFactory implements Factory<ClickApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ExperimentsProviderFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClickApi get() {
    // Fetches Retrofit from its provider on every call and keeps no result here.
    return provide(module, retrofitProvider.get());
  }

  public static ExperimentsProviderFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ExperimentsProviderFactory(module, retrofitProvider);
  }

  public static ClickApi provide(AppModule module, Retrofit retrofit) {
    return module.provideApiService(retrofit);
  }
}
