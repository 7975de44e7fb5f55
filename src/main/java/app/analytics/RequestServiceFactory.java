package app.analytics;

import com.fasterxml.jackson.databind.ObjectMapper;

import analytics.JsonEventTransport;

/**
 * Builds the JsonEventTransport through createEventFormatter. The component does not cache this
 * factory, so each get() calls the module again.
 */
public final class RequestServiceFactory implements di.Factory<JsonEventTransport> {

  private final AnalyticsModule module;

  private final inject.Provider<ObjectMapper> objectMapperProvider;

  public RequestServiceFactory(
      AnalyticsModule module,
      inject.Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static RequestServiceFactory create(
      AnalyticsModule module,
      inject.Provider<ObjectMapper> objectMapperProvider) {
    return new RequestServiceFactory(module, objectMapperProvider);
  }

  public static JsonEventTransport provideInstance(
      AnalyticsModule module,
      ObjectMapper objectMapper) {
    return di.Factories.requireProvided(module.createEventFormatter(objectMapper));
  }

  @Override
  public JsonEventTransport get() {
    return provideInstance(module, objectMapperProvider.get());
  }
}
