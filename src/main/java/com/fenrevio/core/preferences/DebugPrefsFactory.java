package com.fenrevio.core.preferences;

import android.app.Application;

import gi.d_2;

import oi.a_2;

/**
 * Each get() returns a new DebugPrefs, and no instance is kept between calls.
 */
public final class DebugPrefsFactory implements d_2<DebugPrefs> {
    private final a_2<Application> applicationProvider;

    public DebugPrefsFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DebugPrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    public static DebugPrefsFactory create(a_2<Application> applicationProvider) {
        return new DebugPrefsFactory(applicationProvider);
    }

    /**
     * Lets callers that already hold the Application skip the factory.
     */
    public static DebugPrefs newInstance(Application application) {
        return new DebugPrefs(application);
    }
}
