/*
 * Dagger Factory for DefaultPrefs. get() asks the held Provider for an Application when it is
 * called, not at construction, then builds a new DefaultPrefs through newInstance.
 */
package com.fenrevio.core.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPrefsFactory implements Factory<DefaultPrefs> {
    private final Provider<Application> applicationProvider;

    public DefaultPrefsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DefaultPrefs get() {
        // Each call constructs a new DefaultPrefs, and this class keeps no instance between calls.
        return newInstance(this.applicationProvider.get());
    }

    public static DefaultPrefsFactory create(Provider<Application> applicationProvider) {
        return new DefaultPrefsFactory(applicationProvider);
    }

    public static DefaultPrefs newInstance(Application application) {
        return new DefaultPrefs(application);
    }
}
