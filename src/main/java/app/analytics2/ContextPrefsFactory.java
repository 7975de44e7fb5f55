package app.analytics2;

import android.content.Context;

import com.fenrevio.core.preferences.DefaultPrefs;

import gi.d_2;

import oi.a_2;

/**
 * Factory class that provides instances of the AnalyticsStarter.
 */
public final class ContextPrefsFactory implements d_2<AnalyticsStarter> {
    private final a_2<Context> contextProvider;
    private final a_2<DefaultPrefs> prefsProvider;
    
    public ContextPrefsFactory(final a_2<Context> contextProvider, final a_2<DefaultPrefs> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }
    
    public static ContextPrefsFactory create(final a_2<Context> contextProvider, final a_2<DefaultPrefs> prefsProvider) {
        return new ContextPrefsFactory(contextProvider, prefsProvider);
    }
    
    /**
     * Builds a new AnalyticsStarter on every call; nothing is cached here.
     */
    public static AnalyticsStarter newInstance(final Context ctx, final DefaultPrefs prefs) {
        return new AnalyticsStarter(ctx, prefs);
    }
    
    @Override
    public AnalyticsStarter get() {
        // Both providers are asked again on each call, the context first, then the prefs.
        return newInstance(contextProvider.get(), prefsProvider.get());
    }
}
