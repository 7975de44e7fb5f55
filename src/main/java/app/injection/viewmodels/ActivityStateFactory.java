/*
 * Creates an ActivateAndShopViewModel from a PageInfoProvider and a UserController. Both providers
 * are kept from construction. get resolves the page info first and the user controller second,
 * then builds a new view model. newInstance offers the same construction from values that are
 * already resolved.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserController;

public final class ActivityStateFactory implements Factory<ActivateAndShopViewModel> {

    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<UserController> userControllerProvider;

    public ActivityStateFactory(Provider<PageInfoProvider> pageInfoProvider, Provider<UserController> userControllerProvider) {
        this.pageInfoProvider = pageInfoProvider;
        this.userControllerProvider = userControllerProvider;
    }

    public static ActivityStateFactory create(Provider<PageInfoProvider> pageInfoProvider, Provider<UserController> userControllerProvider) {
        return new ActivityStateFactory(pageInfoProvider, userControllerProvider);
    }

    public static ActivateAndShopViewModel newInstance(PageInfoProvider pageInfoProvider, UserController userController) {
        return new ActivateAndShopViewModel(pageInfoProvider, userController);
    }

    @Override
    public ActivateAndShopViewModel get() {
        // Nothing is cached, so each call builds another view model instance.
        return newInstance(pageInfoProvider.get(), userControllerProvider.get());
    }
}
