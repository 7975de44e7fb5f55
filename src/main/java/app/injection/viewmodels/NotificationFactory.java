/*
 * Creates a UseInStoreViewModel from a PageInfoProvider and a UrlLauncher. The providers are only
 * stored at construction. Each get resolves the page info, then the launcher, and returns a newly
 * built view model. newInstance does the same construction from values that are already resolved.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.UrlLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFactory implements Factory<UseInStoreViewModel> {

    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<UrlLauncher> urlLauncherProvider;

    public NotificationFactory(Provider<PageInfoProvider> pageInfoProvider, Provider<UrlLauncher> urlLauncherProvider) {
        this.pageInfoProvider = pageInfoProvider;
        this.urlLauncherProvider = urlLauncherProvider;
    }

    public static NotificationFactory create(Provider<PageInfoProvider> pageInfoProvider, Provider<UrlLauncher> urlLauncherProvider) {
        return new NotificationFactory(pageInfoProvider, urlLauncherProvider);
    }

    public static UseInStoreViewModel newInstance(PageInfoProvider pageInfoProvider, UrlLauncher urlLauncher) {
        return new UseInStoreViewModel(pageInfoProvider, urlLauncher);
    }

    @Override
    public UseInStoreViewModel get() {
        // Returns a new view model on each call; nothing is cached here.
        return newInstance(pageInfoProvider.get(), urlLauncherProvider.get());
    }
}
