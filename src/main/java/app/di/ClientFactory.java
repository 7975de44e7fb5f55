package app.di;

import app.viewmodel.SessionCookieJar;
import gi.d_2;
import gi.g_2;
import okhttp3.OkHttpClient;
import oi.a_2;

public final class ClientFactory implements d_2<OkHttpClient> {
  private final a_2<SessionCookieJar> configProvider;

  public ClientFactory(a_2<SessionCookieJar> provider) {
    this.configProvider = provider;
  }

  public static ClientFactory create(a_2<SessionCookieJar> provider) {
    return new ClientFactory(provider);
  }

  /**
   * Each call builds another client from HttpClients.createClient around the given cookie jar. The
   * result goes through g_2.e before it is returned.
   */
  public static OkHttpClient provideClient(SessionCookieJar sessionCookieJar) {
    return g_2.e(HttpClients.createClient(sessionCookieJar));
  }

  @Override
  public OkHttpClient get() {
    return provideClient(configProvider.get());
  }
}
