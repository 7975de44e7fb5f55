/*
 * Creates a ShopSaleViewModel from a DefaultOutclickRedeemer and a PageInfoProvider. get resolves
 * the redeemer provider before the page info provider and builds a new view model each time.
 * newInstance is the same construction for callers that already hold both values, and create is a
 * static alias for the constructor.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.providers.DefaultOutclickRedeemer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponFactory implements Factory<ShopSaleViewModel> {

    private final Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;

    /**
     * Stores the providers without calling them, so building the factory resolves nothing.
     */
    public CouponFactory(Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        this.defaultOutclickRedeemerProvider = defaultOutclickRedeemerProvider;
        this.pageInfoProvider = pageInfoProvider;
    }

    public static CouponFactory create(Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        return new CouponFactory(defaultOutclickRedeemerProvider, pageInfoProvider);
    }

    public static ShopSaleViewModel newInstance(DefaultOutclickRedeemer defaultOutclickRedeemer, PageInfoProvider pageInfoProvider) {
        return new ShopSaleViewModel(defaultOutclickRedeemer, pageInfoProvider);
    }

    @Override
    public ShopSaleViewModel get() {
        return newInstance(defaultOutclickRedeemerProvider.get(), pageInfoProvider.get());
    }
}
