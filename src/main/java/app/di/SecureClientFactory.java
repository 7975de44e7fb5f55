/*
 * Dagger factory for an OkHttpClient built by HttpClients.createLoggingClient around the session
 * cookie jar. Each get fetches the jar from its provider and builds another client, and no
 * instance is cached here. A null result from the builder raises a NullPointerException through
 * checkNotNullFromProvides.
 */
package app.di;

import app.viewmodel.SessionCookieJar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class SecureClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionCookieJar> sessionCookieJarProvider;

  public SecureClientFactory(Provider<SessionCookieJar> provider) {
    this.sessionCookieJarProvider = provider;
  }

  public static SecureClientFactory create(Provider<SessionCookieJar> provider) {
    return new SecureClientFactory(provider);
  }

  public static OkHttpClient provideSecureClient(SessionCookieJar sessionCookieJar) {
    return Preconditions.checkNotNullFromProvides(HttpClients.createLoggingClient(sessionCookieJar));
  }

  @Override
  public OkHttpClient get() {
    return provideSecureClient(sessionCookieJarProvider.get());
  }
}
