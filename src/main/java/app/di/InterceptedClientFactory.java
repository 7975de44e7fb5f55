package app.di;

import gi.d_2;
import gi.g_2;
import okhttp3.OkHttpClient;
import oi.a_2;

public final class InterceptedClientFactory implements d_2<OkHttpClient> {
  private final a_2<OkHttpClient> clientProvider;

  public InterceptedClientFactory(a_2<OkHttpClient> provider) {
    this.clientProvider = provider;
  }

  public static InterceptedClientFactory create(a_2<OkHttpClient> provider) {
    return new InterceptedClientFactory(provider);
  }

  /**
   * Derives a client from whatever OkHttpClient the provider supplies, via
   * HttpClients.withoutRedirects. It changes whenever that upstream client changes.
   */
  public static OkHttpClient provideInterceptedClient(OkHttpClient okHttpClient) {
    return g_2.e(HttpClients.withoutRedirects(okHttpClient));
  }

  @Override
  public OkHttpClient get() {
    return provideInterceptedClient(clientProvider.get());
  }
}
