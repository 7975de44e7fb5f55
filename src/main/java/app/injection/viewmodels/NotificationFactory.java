package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.UrlLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() constructs a new UseInStoreViewModel and resolves the page info and UrlLauncher
 * providers at that point.
 */
public final class NotificationFactory implements Factory<UseInStoreViewModel> {

    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<UrlLauncher> historyProvider;

    public NotificationFactory(Provider<PageInfoProvider> contextProvider, Provider<UrlLauncher> historyProvider) {
        this.contextProvider = contextProvider;
        this.historyProvider = historyProvider;
    }

    public static NotificationFactory create(Provider<PageInfoProvider> contextProvider, Provider<UrlLauncher> historyProvider) {
        return new NotificationFactory(contextProvider, historyProvider);
    }

    /**
     * The order mirrors the UseInStoreViewModel constructor. ProfileFactory takes the same inputs
     * but builds UseOnlineViewModel.
     */
    public static UseInStoreViewModel newInstance(PageInfoProvider contextProvider, UrlLauncher historyProvider) {
        return new UseInStoreViewModel(contextProvider, historyProvider);
    }

    @Override
    public UseInStoreViewModel get() {
        return newInstance(contextProvider.get(), historyProvider.get());
    }
}
