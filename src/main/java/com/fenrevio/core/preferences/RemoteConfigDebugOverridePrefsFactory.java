package com.fenrevio.core.preferences;

import android.app.Application;

import gi.d_2;

import oi.a_2;

/**
 * Builds a new RemoteConfigDebugOverridePrefs per get() call, reading the Application then rather
 * than in the constructor.
 */
public final class RemoteConfigDebugOverridePrefsFactory implements d_2<RemoteConfigDebugOverridePrefs> {
    private final a_2<Application> applicationProvider;

    public RemoteConfigDebugOverridePrefsFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RemoteConfigDebugOverridePrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    public static RemoteConfigDebugOverridePrefsFactory create(a_2<Application> applicationProvider) {
        return new RemoteConfigDebugOverridePrefsFactory(applicationProvider);
    }

    /**
     * Static path for callers that already hold the Application.
     */
    public static RemoteConfigDebugOverridePrefs newInstance(Application application) {
        return new RemoteConfigDebugOverridePrefs(application);
    }
}
