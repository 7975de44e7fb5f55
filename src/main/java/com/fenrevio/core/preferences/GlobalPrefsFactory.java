package com.fenrevio.core.preferences;

import android.app.Application;

import gi.d_2;

import oi.a_2;

/**
 * get() fetches the Application and builds a new GlobalPrefs each time, so two calls yield two
 * distinct objects.
 */
public final class GlobalPrefsFactory implements d_2<GlobalPrefs> {
    private final a_2<Application> applicationProvider;

    public GlobalPrefsFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GlobalPrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    public static GlobalPrefsFactory create(a_2<Application> applicationProvider) {
        return new GlobalPrefsFactory(applicationProvider);
    }

    public static GlobalPrefs newInstance(Application application) {
        return new GlobalPrefs(application);
    }
}
