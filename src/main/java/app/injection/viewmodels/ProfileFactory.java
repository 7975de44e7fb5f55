/*
 * Creates a UseOnlineViewModel from a PageInfoProvider and a UrlLauncher. Both providers are kept
 * from construction and resolved, page info first, on every get, which returns a new view model
 * each time. newInstance does the same construction for callers that hold both values.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.UrlLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<UseOnlineViewModel> {

    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<UrlLauncher> urlLauncherProvider;

    public ProfileFactory(Provider<PageInfoProvider> pageInfoProvider, Provider<UrlLauncher> urlLauncherProvider) {
        this.pageInfoProvider = pageInfoProvider;
        this.urlLauncherProvider = urlLauncherProvider;
    }

    /**
     * A static alias for the constructor that returns a new factory on each call.
     */
    public static ProfileFactory create(Provider<PageInfoProvider> pageInfoProvider, Provider<UrlLauncher> urlLauncherProvider) {
        return new ProfileFactory(pageInfoProvider, urlLauncherProvider);
    }

    public static UseOnlineViewModel newInstance(PageInfoProvider pageInfoProvider, UrlLauncher urlLauncher) {
        return new UseOnlineViewModel(pageInfoProvider, urlLauncher);
    }

    @Override
    public UseOnlineViewModel get() {
        return newInstance(pageInfoProvider.get(), urlLauncherProvider.get());
    }
}
