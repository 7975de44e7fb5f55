package app.di;

import app.viewmodel.SessionCookieJar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class ClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionCookieJar> sessionCookieJarProvider;

  public ClientFactory(Provider<SessionCookieJar> provider) {
    this.sessionCookieJarProvider = provider;
  }

  public static ClientFactory create(Provider<SessionCookieJar> provider) {
    return new ClientFactory(provider);
  }

  /**
   * Each call builds another client from HttpClients.createClient around the given cookie jar. The
   * result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OkHttpClient provideClient(SessionCookieJar sessionCookieJar) {
    return Preconditions.checkNotNullFromProvides(HttpClients.createClient(sessionCookieJar));
  }

  @Override
  public OkHttpClient get() {
    return provideClient(sessionCookieJarProvider.get());
  }
}
