/*
 * Dagger factory for Retrofit. It gathers an OkHttpClient and an EnvironmentManager from their
 * providers and lets AppModule.provideRetrofit combine them. create() wraps the providers, get()
 * resolves them, and the static provide() takes ready instances so callers can skip the providers.
 */
package app;

import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitClientFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EnvironmentManager> envManagerProvider;

  public RetrofitClientFactory(AppModule module, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentManager> envManagerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.envManagerProvider = envManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on each call, in argument order, and nothing is cached here.
    return provide(module, httpClientProvider.get(), envManagerProvider.get());
  }

  public static RetrofitClientFactory create(AppModule module, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentManager> envManagerProvider) {
    return new RetrofitClientFactory(module, httpClientProvider, envManagerProvider);
  }

  public static Retrofit provide(AppModule module, OkHttpClient httpClient, EnvironmentManager envManager) {
    return module.provideRetrofit(httpClient, envManager);
  }
}
