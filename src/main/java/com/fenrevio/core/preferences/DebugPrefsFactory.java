/*
 * Supplies DebugPrefs to Dagger by getting an Application from the stored Provider on each get()
 * and passing it to the static newInstance helper.
 */
package com.fenrevio.core.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugPrefsFactory implements Factory<DebugPrefs> {
    private final Provider<Application> applicationProvider;

    public DebugPrefsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DebugPrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    /**
     * create gives the same result as the public constructor. newInstance lets a caller that
     * already holds an Application skip the Provider.
     */
    public static DebugPrefsFactory create(Provider<Application> applicationProvider) {
        return new DebugPrefsFactory(applicationProvider);
    }

    public static DebugPrefs newInstance(Application application) {
        return new DebugPrefs(application);
    }
}
