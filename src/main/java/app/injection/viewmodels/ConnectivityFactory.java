package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.ConnectivityMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() yields a new ConnectivityViewModel and resolves the page info and
 * ConnectivityMonitor providers at that call.
 */
public final class ConnectivityFactory implements Factory<ConnectivityViewModel> {

    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<ConnectivityMonitor> promoProvider;

    public ConnectivityFactory(Provider<PageInfoProvider> contextProvider, Provider<ConnectivityMonitor> promoProvider) {
        this.contextProvider = contextProvider;
        this.promoProvider = promoProvider;
    }

    public static ConnectivityFactory create(Provider<PageInfoProvider> contextProvider, Provider<ConnectivityMonitor> promoProvider) {
        return new ConnectivityFactory(contextProvider, promoProvider);
    }

    /**
     * The order follows the ConnectivityViewModel constructor: page info, then
     * ConnectivityMonitor. This bypasses the providers when dependencies are already resolved.
     */
    public static ConnectivityViewModel newInstance(PageInfoProvider contextProvider, ConnectivityMonitor promoProvider) {
        return new ConnectivityViewModel(contextProvider, promoProvider);
    }

    @Override
    public ConnectivityViewModel get() {
        return newInstance(contextProvider.get(), promoProvider.get());
    }
}
