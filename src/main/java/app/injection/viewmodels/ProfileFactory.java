package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.UrlLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() constructs a new UseOnlineViewModel and resolves the page info and UrlLauncher
 * providers at that call.
 */
public final class ProfileFactory implements Factory<UseOnlineViewModel> {

    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<UrlLauncher> historyProvider;

    public ProfileFactory(Provider<PageInfoProvider> contextProvider, Provider<UrlLauncher> historyProvider) {
        this.contextProvider = contextProvider;
        this.historyProvider = historyProvider;
    }

    public static ProfileFactory create(Provider<PageInfoProvider> contextProvider, Provider<UrlLauncher> historyProvider) {
        return new ProfileFactory(contextProvider, historyProvider);
    }

    /**
     * Takes the same inputs in the same order as NotificationFactory.newInstance but yields
     * UseOnlineViewModel. Keep it in step with that constructor.
     */
    public static UseOnlineViewModel newInstance(PageInfoProvider contextProvider, UrlLauncher historyProvider) {
        return new UseOnlineViewModel(contextProvider, historyProvider);
    }

    @Override
    public UseOnlineViewModel get() {
        return newInstance(contextProvider.get(), historyProvider.get());
    }
}
