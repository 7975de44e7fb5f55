/*
 * Creates a ConnectivityViewModel from a PageInfoProvider and a ConnectivityMonitor. The providers
 * are stored when the factory is built, and nothing is resolved until get. get fetches the page
 * info, then the monitor, and returns a new view model on every call.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.ConnectivityMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityFactory implements Factory<ConnectivityViewModel> {

    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    public ConnectivityFactory(Provider<PageInfoProvider> pageInfoProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        this.pageInfoProvider = pageInfoProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    public static ConnectivityFactory create(Provider<PageInfoProvider> pageInfoProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        return new ConnectivityFactory(pageInfoProvider, connectivityMonitorProvider);
    }

    public static ConnectivityViewModel newInstance(PageInfoProvider pageInfoProvider, ConnectivityMonitor connectivityMonitor) {
        return new ConnectivityViewModel(pageInfoProvider, connectivityMonitor);
    }

    @Override
    public ConnectivityViewModel get() {
        // If either provider throws, no view model is built and the exception reaches the caller.
        return newInstance(pageInfoProvider.get(), connectivityMonitorProvider.get());
    }
}
