package com.fenrevio.core.preferences;

import android.app.Application;

import gi.d_2;

import oi.a_2;

/**
 * Builds a new ABTestDebugOverridePrefs on every get(), and nothing here caches it.
 */
public final class ABTestDebugOverridePrefsFactory implements d_2<ABTestDebugOverridePrefs> {
    private final a_2<Application> applicationProvider;

    public ABTestDebugOverridePrefsFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ABTestDebugOverridePrefs get() {
        // The Application is fetched when get() runs, not when the factory is constructed.
        return newInstance(this.applicationProvider.get());
    }

    public static ABTestDebugOverridePrefsFactory create(a_2<Application> applicationProvider) {
        return new ABTestDebugOverridePrefsFactory(applicationProvider);
    }

    public static ABTestDebugOverridePrefs newInstance(Application application) {
        return new ABTestDebugOverridePrefs(application);
    }
}
