/*
 * Produces a fresh AdUnitBuilder on every get() from the Environment2 its stored provider returns
 * at that call; createInstance() builds one directly from an Environment2 the caller already
 * holds, skipping the provider.
 */
package app.geo;

import com.fenrevio.core.externalservices.Environment2;

import dagger.internal.Factory;

public final class ExternalServicesFactory implements Factory<AdUnitBuilder> {
    private final javax.inject.Provider<Environment2> provider;

    public ExternalServicesFactory(javax.inject.Provider<Environment2> provider) {
        this.provider = provider;
    }

    public static ExternalServicesFactory create(javax.inject.Provider<Environment2> provider) {
        return new ExternalServicesFactory(provider);
    }

    public static AdUnitBuilder createInstance(Environment2 environment2) {
        return new AdUnitBuilder(environment2);
    }

    @Override
    public AdUnitBuilder get() {
        return createInstance(this.provider.get());
    }
}
