/*
 * Dagger factory that derives one OkHttpClient from another: get takes the upstream client from
 * the provider and passes it through HttpClients.withoutRedirects. checkNotNullFromProvides throws
 * a NullPointerException if that call returns null, so a null client never reaches the graph.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class InterceptedClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  public InterceptedClientFactory(Provider<OkHttpClient> provider) {
    this.clientProvider = provider;
  }

  public static InterceptedClientFactory create(Provider<OkHttpClient> provider) {
    return new InterceptedClientFactory(provider);
  }

  public static OkHttpClient provideInterceptedClient(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(HttpClients.withoutRedirects(okHttpClient));
  }

  @Override
  public OkHttpClient get() {
    return provideInterceptedClient(clientProvider.get());
  }
}
