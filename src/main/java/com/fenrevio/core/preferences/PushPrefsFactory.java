package com.fenrevio.core.preferences;

import android.app.Application;

import gi.d_2;

import oi.a_2;

/**
 * Two get() calls yield two distinct PushPrefs. The Application is read only when get() runs.
 */
public final class PushPrefsFactory implements d_2<PushPrefs> {
    private final a_2<Application> applicationProvider;

    public PushPrefsFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PushPrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    public static PushPrefsFactory create(a_2<Application> applicationProvider) {
        return new PushPrefsFactory(applicationProvider);
    }

    public static PushPrefs newInstance(Application application) {
        return new PushPrefs(application);
    }
}
