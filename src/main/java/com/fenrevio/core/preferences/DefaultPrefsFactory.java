package com.fenrevio.core.preferences;

import android.app.Application;

import gi.d_2;

import oi.a_2;

/**
 * Every get() creates a new DefaultPrefs from the Application fetched at that moment. Nothing is
 * cached.
 */
public final class DefaultPrefsFactory implements d_2<DefaultPrefs> {
    private final a_2<Application> applicationProvider;

    public DefaultPrefsFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DefaultPrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    public static DefaultPrefsFactory create(a_2<Application> applicationProvider) {
        return new DefaultPrefsFactory(applicationProvider);
    }

    public static DefaultPrefs newInstance(Application application) {
        return new DefaultPrefs(application);
    }
}
