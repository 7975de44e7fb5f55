package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AppComponentModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final AppComponentModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppComponentModule_ProvideHttpClientFactory(AppComponentModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide(module, httpClientProvider.get());
  }

  public static AppComponentModule_ProvideHttpClientFactory create(AppComponentModule module, Provider<OkHttpClient> httpClientProvider) {
    return new AppComponentModule_ProvideHttpClientFactory(module, httpClientProvider);
  }

  public static OkHttpClient provide(AppComponentModule module, OkHttpClient httpClient) {
    return module.provideHttpClient(httpClient);
  }
}
