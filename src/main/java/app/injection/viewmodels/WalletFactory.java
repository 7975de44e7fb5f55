package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.storage.OutclickController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new ShowInstoreCouponViewModel per get(). Both providers are resolved on that call,
 * never during construction or create.
 */
public final class WalletFactory implements Factory<ShowInstoreCouponViewModel> {

    private final Provider<OutclickController> listProvider;
    private final Provider<PageInfoProvider> contextProvider;

    public WalletFactory(Provider<OutclickController> listProvider, Provider<PageInfoProvider> contextProvider) {
        this.listProvider = listProvider;
        this.contextProvider = contextProvider;
    }

    public static WalletFactory create(Provider<OutclickController> listProvider, Provider<PageInfoProvider> contextProvider) {
        return new WalletFactory(listProvider, contextProvider);
    }

    /**
     * Takes OutclickController first, then page info, as the ShowInstoreCouponViewModel
     * constructor expects.
     */
    public static ShowInstoreCouponViewModel newInstance(OutclickController listProvider, PageInfoProvider contextProvider) {
        return new ShowInstoreCouponViewModel(listProvider, contextProvider);
    }

    @Override
    public ShowInstoreCouponViewModel get() {
        return newInstance(listProvider.get(), contextProvider.get());
    }
}
