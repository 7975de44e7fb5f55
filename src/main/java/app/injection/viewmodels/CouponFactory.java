package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.providers.DefaultOutclickRedeemer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new ShopSaleViewModel for each get(). Both providers are queried at that call, so
 * building the factory resolves nothing.
 */
public final class CouponFactory implements Factory<ShopSaleViewModel> {

    private final Provider<DefaultOutclickRedeemer> stateProvider;
    private final Provider<PageInfoProvider> contextProvider;

    public CouponFactory(Provider<DefaultOutclickRedeemer> stateProvider, Provider<PageInfoProvider> contextProvider) {
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
    }

    public static CouponFactory create(Provider<DefaultOutclickRedeemer> stateProvider, Provider<PageInfoProvider> contextProvider) {
        return new CouponFactory(stateProvider, contextProvider);
    }

    /**
     * Takes the redeemer first, then page info, to match the ShopSaleViewModel constructor.
     * Callers with resolved dependencies can use this directly.
     */
    public static ShopSaleViewModel newInstance(DefaultOutclickRedeemer stateProvider, PageInfoProvider contextProvider) {
        return new ShopSaleViewModel(stateProvider, contextProvider);
    }

    @Override
    public ShopSaleViewModel get() {
        return newInstance(stateProvider.get(), contextProvider.get());
    }
}
