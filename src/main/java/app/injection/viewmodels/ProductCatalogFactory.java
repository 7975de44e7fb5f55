/*
 * Creates a FindNearbyStoresViewModel from an OutclickController and a PageInfoProvider. The
 * factory stores the two providers. get resolves the controller first and the page info second,
 * then builds a new view model on each call. newInstance builds one directly from values that are
 * already resolved.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.OutclickController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductCatalogFactory implements Factory<FindNearbyStoresViewModel> {

    private final Provider<OutclickController> outclickControllerProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;

    public ProductCatalogFactory(Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        this.outclickControllerProvider = outclickControllerProvider;
        this.pageInfoProvider = pageInfoProvider;
    }

    public static ProductCatalogFactory create(Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        return new ProductCatalogFactory(outclickControllerProvider, pageInfoProvider);
    }

    /**
     * Forwards both values unchanged, in this order, to the view model constructor.
     */
    public static FindNearbyStoresViewModel newInstance(OutclickController outclickController, PageInfoProvider pageInfoProvider) {
        return new FindNearbyStoresViewModel(outclickController, pageInfoProvider);
    }

    @Override
    public FindNearbyStoresViewModel get() {
        return newInstance(outclickControllerProvider.get(), pageInfoProvider.get());
    }
}
