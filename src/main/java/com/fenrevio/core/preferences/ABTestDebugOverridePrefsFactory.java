/*
 * Builds ABTestDebugOverridePrefs objects from an Application for Dagger. The constructor keeps
 * the Provider, and each get() pulls an Application from it and hands it to newInstance, which
 * calls the ABTestDebugOverridePrefs constructor directly.
 */
package com.fenrevio.core.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABTestDebugOverridePrefsFactory implements Factory<ABTestDebugOverridePrefs> {
    private final Provider<Application> applicationProvider;

    public ABTestDebugOverridePrefsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ABTestDebugOverridePrefs get() {
        // Nothing is cached, so every get() returns a new instance.
        return newInstance(this.applicationProvider.get());
    }

    public static ABTestDebugOverridePrefsFactory create(Provider<Application> applicationProvider) {
        return new ABTestDebugOverridePrefsFactory(applicationProvider);
    }

    public static ABTestDebugOverridePrefs newInstance(Application application) {
        return new ABTestDebugOverridePrefs(application);
    }
}
