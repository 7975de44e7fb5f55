package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.BatchingEventTransport;
import analytics.JsonEventTransport;
import analytics.Logger;
import analytics.SessionState;

import okhttp3.OkHttpClient;

/**
 * Builds the BatchingEventTransport through createHttpTransport. Every get() resolves all five
 * providers and calls the module again.
 */
public final class ApiClientFactory implements di.Factory<BatchingEventTransport> {

  private final AnalyticsModule module;

  private final inject.Provider<OkHttpClient> httpClientProvider;

  private final inject.Provider<JsonEventTransport> jsonEventTransportProvider;

  private final inject.Provider<SessionState> sessionStateProvider;

  private final inject.Provider<Logger> loggerProvider;

  private final inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ApiClientFactory(
      AnalyticsModule module,
      inject.Provider<OkHttpClient> httpClientProvider,
      inject.Provider<JsonEventTransport> jsonEventTransportProvider,
      inject.Provider<SessionState> sessionStateProvider,
      inject.Provider<Logger> loggerProvider,
      inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.jsonEventTransportProvider = jsonEventTransportProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.loggerProvider = loggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static ApiClientFactory create(
      AnalyticsModule module,
      inject.Provider<OkHttpClient> httpClientProvider,
      inject.Provider<JsonEventTransport> jsonEventTransportProvider,
      inject.Provider<SessionState> sessionStateProvider,
      inject.Provider<Logger> loggerProvider,
      inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ApiClientFactory(module, httpClientProvider, jsonEventTransportProvider, sessionStateProvider, loggerProvider, firebaseAnalyticsProvider);
  }

  public static BatchingEventTransport provideInstance(
      AnalyticsModule module,
      OkHttpClient httpClient,
      JsonEventTransport jsonEventTransport,
      SessionState sessionState,
      Logger logger,
      FirebaseAnalytics firebaseAnalytics) {
    return di.Factories.requireProvided(module.createHttpTransport(httpClient, jsonEventTransport, sessionState, logger, firebaseAnalytics));
  }

  @Override
  public BatchingEventTransport get() {
    // The component does not cache the JsonEventTransport provider, so each call here can receive
    // a newly built transport.
    return provideInstance(module, httpClientProvider.get(), jsonEventTransportProvider.get(), sessionStateProvider.get(), loggerProvider.get(), firebaseAnalyticsProvider.get());
  }
}
