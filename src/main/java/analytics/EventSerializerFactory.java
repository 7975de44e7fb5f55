/*
 * Dagger factory that builds an EventSerializer from an injected ObjectMapper provider. get
 * resolves the provider on every call and wraps the mapper in a new serializer through
 * createSerializer; of and createSerializer are static helpers doing the same without an instance.
 */
package analytics;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventSerializerFactory implements Factory<EventSerializer> {

    private final Provider<ObjectMapper> mapperProvider;

    public EventSerializerFactory(Provider<ObjectMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static EventSerializerFactory of(Provider<ObjectMapper> mapperProvider) {
        return new EventSerializerFactory(mapperProvider);
    }

    public static EventSerializer createSerializer(ObjectMapper mapper) {
        return new EventSerializer(mapper);
    }

    @Override
    public EventSerializer get() {
        return createSerializer(mapperProvider.get());
    }
}
