/*
 * Stateless factory reached through a lazily created singleton holder, whose class loads on the
 * first instance() call; every get() still returns a brand-new AlwaysEnabled.
 */
package app.geo;

import dagger.internal.Factory;

public final class DefaultSettingsFactory implements Factory<AlwaysEnabled> {

    private static final class InstanceHolder {
        private static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();
    }

    public static DefaultSettingsFactory instance() {
        return InstanceHolder.INSTANCE;
    }

    public static AlwaysEnabled newSettings() {
        return new AlwaysEnabled();
    }

    @Override
    public AlwaysEnabled get() {
        return newSettings();
    }
}
