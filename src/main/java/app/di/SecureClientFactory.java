package app.di;

import app.viewmodel.SessionCookieJar;
import gi.d_2;
import gi.g_2;
import okhttp3.OkHttpClient;
import oi.a_2;

public final class SecureClientFactory implements d_2<OkHttpClient> {
  private final a_2<SessionCookieJar> configProvider;

  public SecureClientFactory(a_2<SessionCookieJar> provider) {
    this.configProvider = provider;
  }

  public static SecureClientFactory create(a_2<SessionCookieJar> provider) {
    return new SecureClientFactory(provider);
  }

  /**
   * Takes the same cookie-jar input as ClientFactory but builds through createLoggingClient. Each
   * call yields a client separate from ClientFactory's.
   */
  public static OkHttpClient provideSecureClient(SessionCookieJar sessionCookieJar) {
    return g_2.e(HttpClients.createLoggingClient(sessionCookieJar));
  }

  @Override
  public OkHttpClient get() {
    return provideSecureClient(configProvider.get());
  }
}
