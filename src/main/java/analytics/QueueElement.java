package analytics;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the EventValidationQueue from the analytics object mapper and logger. Each get() starts a
 * new queue with its own validation thread, so the component caches it.
 */
public final class QueueElement implements Factory<EventValidationQueue> {

    private final Provider<ObjectMapper> mapperProvider;
    private final Provider<Logger> loggerProvider;

    public QueueElement(Provider<ObjectMapper> mapperProvider, Provider<Logger> loggerProvider) {
        this.mapperProvider = mapperProvider;
        this.loggerProvider = loggerProvider;
    }

    public static QueueElement create(Provider<ObjectMapper> mapperProvider, Provider<Logger> loggerProvider) {
        return new QueueElement(mapperProvider, loggerProvider);
    }

    @Override
    public EventValidationQueue get() {
        return new EventValidationQueue(mapperProvider.get(), loggerProvider.get());
    }
}
