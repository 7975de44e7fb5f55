/*
 * Dagger Factory that builds RemoteConfigDebugOverridePrefs from an Application. create or the
 * constructor stores the Provider, and each get() uses it and delegates to the static newInstance,
 * which calls the constructor.
 */
package com.fenrevio.core.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDebugOverridePrefsFactory implements Factory<RemoteConfigDebugOverridePrefs> {
    private final Provider<Application> applicationProvider;

    public RemoteConfigDebugOverridePrefsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RemoteConfigDebugOverridePrefs get() {
        // The Application is fetched on each call, so the Provider must be able to supply one
        // whenever get() runs. No instance is kept between calls.
        return newInstance(this.applicationProvider.get());
    }

    public static RemoteConfigDebugOverridePrefsFactory create(Provider<Application> applicationProvider) {
        return new RemoteConfigDebugOverridePrefsFactory(applicationProvider);
    }

    public static RemoteConfigDebugOverridePrefs newInstance(Application application) {
        return new RemoteConfigDebugOverridePrefs(application);
    }
}
