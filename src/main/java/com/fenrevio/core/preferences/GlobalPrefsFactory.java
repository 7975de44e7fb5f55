/*
 * Creates GlobalPrefs for Dagger. The stored Provider<Application> is used only inside get(),
 * which passes its result to newInstance, where the GlobalPrefs constructor is called.
 */
package com.fenrevio.core.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalPrefsFactory implements Factory<GlobalPrefs> {
    private final Provider<Application> applicationProvider;

    public GlobalPrefsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GlobalPrefs get() {
        return newInstance(this.applicationProvider.get());
    }

    public static GlobalPrefsFactory create(Provider<Application> applicationProvider) {
        return new GlobalPrefsFactory(applicationProvider);
    }

    /**
     * Static, so a caller with an Application in hand can build GlobalPrefs without a Provider or
     * a factory instance.
     */
    public static GlobalPrefs newInstance(Application application) {
        return new GlobalPrefs(application);
    }
}
