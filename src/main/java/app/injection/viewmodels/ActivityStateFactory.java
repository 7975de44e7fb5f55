package app.injection.viewmodels;

import analytics.PageInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserController;

/**
 * Each get() builds a fresh ActivateAndShopViewModel and resolves both providers at that call. The
 * constructor and create only store them.
 */
public final class ActivityStateFactory implements Factory<ActivateAndShopViewModel> {

    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<UserController> prefsProvider;

    public ActivityStateFactory(Provider<PageInfoProvider> contextProvider, Provider<UserController> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ActivityStateFactory create(Provider<PageInfoProvider> contextProvider, Provider<UserController> prefsProvider) {
        return new ActivityStateFactory(contextProvider, prefsProvider);
    }

    /**
     * Argument order matches the ActivateAndShopViewModel constructor: page info first, then
     * UserController.
     */
    public static ActivateAndShopViewModel newInstance(PageInfoProvider contextProvider, UserController prefsProvider) {
        return new ActivateAndShopViewModel(contextProvider, prefsProvider);
    }

    @Override
    public ActivateAndShopViewModel get() {
        return newInstance(contextProvider.get(), prefsProvider.get());
    }
}
