/*
 * Produces the ObjectMapper by calling AnalyticsModule.createObjectMapper on each get, with no
 * input besides the module. A null result throws, and caching is left to the caller.
 */
package app.analytics;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperFactory implements dagger.internal.Factory<ObjectMapper> {

  private final AnalyticsModule module;

  public ObjectMapperFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static ObjectMapperFactory create(AnalyticsModule module) {
    return new ObjectMapperFactory(module);
  }

  public static ObjectMapper provideInstance(AnalyticsModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createObjectMapper());
  }

  @Override
  public ObjectMapper get() {
    return provideInstance(module);
  }
}
