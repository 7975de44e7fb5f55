/*
 * Provides PushPrefs to Dagger. Each get() asks the Provider<Application> captured by the
 * constructor for an Application, and newInstance uses it to build a new PushPrefs.
 */
package com.fenrevio.core.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPrefsFactory implements Factory<PushPrefs> {
    private final Provider<Application> applicationProvider;

    public PushPrefsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PushPrefs get() {
        // Two get() calls give two separate PushPrefs objects.
        return newInstance(this.applicationProvider.get());
    }

    public static PushPrefsFactory create(Provider<Application> applicationProvider) {
        return new PushPrefsFactory(applicationProvider);
    }

    public static PushPrefs newInstance(Application application) {
        return new PushPrefs(application);
    }
}
