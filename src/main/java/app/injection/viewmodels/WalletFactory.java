/*
 * Creates a ShowInstoreCouponViewModel from an OutclickController and a PageInfoProvider. The two
 * providers are stored unresolved at construction. Each get fetches the controller, then the page
 * info, and returns a new view model. newInstance does the same construction from values already
 * in hand.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.OutclickController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<ShowInstoreCouponViewModel> {

    private final Provider<OutclickController> outclickControllerProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;

    public WalletFactory(Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        this.outclickControllerProvider = outclickControllerProvider;
        this.pageInfoProvider = pageInfoProvider;
    }

    public static WalletFactory create(Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        return new WalletFactory(outclickControllerProvider, pageInfoProvider);
    }

    public static ShowInstoreCouponViewModel newInstance(OutclickController outclickController, PageInfoProvider pageInfoProvider) {
        return new ShowInstoreCouponViewModel(outclickController, pageInfoProvider);
    }

    @Override
    public ShowInstoreCouponViewModel get() {
        // If the first provider throws, the second is never called and no view model is built.
        return newInstance(outclickControllerProvider.get(), pageInfoProvider.get());
    }
}
