package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.OutclickController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new FindNearbyStoresViewModel per get(), resolving the OutclickController and
 * PageInfoProvider providers at that moment.
 */
public final class ProductCatalogFactory implements Factory<FindNearbyStoresViewModel> {

    private final Provider<OutclickController> listProvider;
    private final Provider<PageInfoProvider> contextProvider;

    public ProductCatalogFactory(Provider<OutclickController> listProvider, Provider<PageInfoProvider> contextProvider) {
        this.listProvider = listProvider;
        this.contextProvider = contextProvider;
    }

    public static ProductCatalogFactory create(Provider<OutclickController> listProvider, Provider<PageInfoProvider> contextProvider) {
        return new ProductCatalogFactory(listProvider, contextProvider);
    }

    /**
     * Builds the view model directly for callers that already hold both dependencies. The order
     * follows the view model constructor.
     */
    public static FindNearbyStoresViewModel newInstance(OutclickController listProvider, PageInfoProvider contextProvider) {
        return new FindNearbyStoresViewModel(listProvider, contextProvider);
    }

    @Override
    public FindNearbyStoresViewModel get() {
        return newInstance(listProvider.get(), contextProvider.get());
    }
}
