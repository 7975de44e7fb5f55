/*
 * Builds a JsonEventTransport from an ObjectMapper through AnalyticsModule.createEventFormatter.
 * get reads the mapper provider and creates a new transport on every call, because nothing here
 * caches the result.
 */
package app.analytics;

import com.fasterxml.jackson.databind.ObjectMapper;

import analytics.JsonEventTransport;

public final class RequestServiceFactory implements dagger.internal.Factory<JsonEventTransport> {

  private final AnalyticsModule module;

  private final javax.inject.Provider<ObjectMapper> objectMapperProvider;

  public RequestServiceFactory(
      AnalyticsModule module,
      javax.inject.Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static RequestServiceFactory create(
      AnalyticsModule module,
      javax.inject.Provider<ObjectMapper> objectMapperProvider) {
    return new RequestServiceFactory(module, objectMapperProvider);
  }

  public static JsonEventTransport provideInstance(
      AnalyticsModule module,
      ObjectMapper objectMapper) {
    // Throws instead of returning when the module yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEventFormatter(objectMapper));
  }

  @Override
  public JsonEventTransport get() {
    return provideInstance(module, objectMapperProvider.get());
  }
}
