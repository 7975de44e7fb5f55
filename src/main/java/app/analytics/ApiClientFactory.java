/*
 * Builds the BatchingEventTransport by passing an HTTP client, a JSON event transport, session
 * state, a logger and a FirebaseAnalytics instance to AnalyticsModule.createHttpTransport. An
 * instance made through create holds one Provider per dependency. get pulls a value from each
 * provider on every call, then delegates to the static provideInstance, which callers may also
 * invoke with values they already hold. A null result from the module method throws inside
 * checkNotNullFromProvides instead of reaching the caller.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.BatchingEventTransport;
import analytics.JsonEventTransport;
import analytics.Logger;
import analytics.SessionState;

import okhttp3.OkHttpClient;

public final class ApiClientFactory implements dagger.internal.Factory<BatchingEventTransport> {

  private final AnalyticsModule module;

  private final javax.inject.Provider<OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<JsonEventTransport> jsonEventTransportProvider;

  private final javax.inject.Provider<SessionState> sessionStateProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ApiClientFactory(
      AnalyticsModule module,
      javax.inject.Provider<OkHttpClient> httpClientProvider,
      javax.inject.Provider<JsonEventTransport> jsonEventTransportProvider,
      javax.inject.Provider<SessionState> sessionStateProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.jsonEventTransportProvider = jsonEventTransportProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.loggerProvider = loggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static ApiClientFactory create(
      AnalyticsModule module,
      javax.inject.Provider<OkHttpClient> httpClientProvider,
      javax.inject.Provider<JsonEventTransport> jsonEventTransportProvider,
      javax.inject.Provider<SessionState> sessionStateProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ApiClientFactory(module, httpClientProvider, jsonEventTransportProvider, sessionStateProvider, loggerProvider, firebaseAnalyticsProvider);
  }

  public static BatchingEventTransport provideInstance(
      AnalyticsModule module,
      OkHttpClient httpClient,
      JsonEventTransport jsonEventTransport,
      SessionState sessionState,
      Logger logger,
      FirebaseAnalytics firebaseAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createHttpTransport(httpClient, jsonEventTransport, sessionState, logger, firebaseAnalytics));
  }

  @Override
  public BatchingEventTransport get() {
    // Providers are read in the same order as createHttpTransport's parameters, and whether each
    // value is shared depends on how its provider was wrapped. In DaggerAppComponent, for example,
    // the HTTP client and logger come from InstanceFactory providers that return the same object
    // each time, while the JSON transport provider builds a new transport on each get.
    return provideInstance(module, httpClientProvider.get(), jsonEventTransportProvider.get(), sessionStateProvider.get(), loggerProvider.get(), firebaseAnalyticsProvider.get());
  }
}
