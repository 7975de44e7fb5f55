/*
 * Builds a MetricsBatchUploader by passing already-resolved dependencies to
 * AnalyticsModule.createEventDispatcher. It holds no providers, so callers such as
 * DaggerAppComponent.getTransport supply every value and get a new uploader per call. A null
 * result throws instead of being returned.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.BatchingEventTransport;
import analytics.Logger;
import analytics.MetricsBatchUploader;
import analytics.QueueStore;
import analytics.SessionState;

import okhttp3.OkHttpClient;

public abstract class ClientFactory implements dagger.internal.Factory<MetricsBatchUploader> {
  public static MetricsBatchUploader provideInstance(
      AnalyticsModule module,
      OkHttpClient httpClient,
      QueueStore queueStore,
      SessionState sessionState,
      BatchingEventTransport batchingEventTransport,
      Logger logger,
      FirebaseAnalytics firebaseAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEventDispatcher(httpClient, queueStore, sessionState, batchingEventTransport, logger, firebaseAnalytics));
  }
}
