/*
 * Supplies AnalyticsStarter objects through Dagger's Factory interface. It holds providers for a
 * Context and DefaultPrefs. Each get() pulls one of each and hands them to newInstance, which
 * calls the AnalyticsStarter constructor.
 */
package app.analytics2;

import android.content.Context;

import com.fenrevio.core.preferences.DefaultPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class that provides instances of the AnalyticsStarter.
 */
public final class ContextPrefsFactory implements Factory<AnalyticsStarter> {
    private final Provider<Context> contextProvider;
    private final Provider<DefaultPrefs> prefsProvider;
    
    public ContextPrefsFactory(final Provider<Context> contextProvider, final Provider<DefaultPrefs> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }
    
    public static ContextPrefsFactory create(final Provider<Context> contextProvider, final Provider<DefaultPrefs> prefsProvider) {
        return new ContextPrefsFactory(contextProvider, prefsProvider);
    }
    
    public static AnalyticsStarter newInstance(final Context ctx, final DefaultPrefs prefs) {
        return new AnalyticsStarter(ctx, prefs);
    }
    
    @Override
    public AnalyticsStarter get() {
        // A new AnalyticsStarter is built on every call, and nothing is cached here. Java
        // evaluates arguments left to right, so the context provider is asked before the prefs
        // provider.
        return newInstance(contextProvider.get(), prefsProvider.get());
    }
}
