package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.providers.DefaultOutclickRedeemer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new GetCodeViewModel per get(). The page info and redeemer providers are resolved
 * there, not when the factory is made.
 */
public final class LinkResolverFactory implements Factory<GetCodeViewModel> {

    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<DefaultOutclickRedeemer> stateProvider;

    public LinkResolverFactory(Provider<PageInfoProvider> contextProvider, Provider<DefaultOutclickRedeemer> stateProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    public static LinkResolverFactory create(Provider<PageInfoProvider> contextProvider, Provider<DefaultOutclickRedeemer> stateProvider) {
        return new LinkResolverFactory(contextProvider, stateProvider);
    }

    /**
     * Page info comes first here, unlike ConfigStoreFactory and CouponFactory, to match the
     * GetCodeViewModel constructor.
     */
    public static GetCodeViewModel newInstance(PageInfoProvider contextProvider, DefaultOutclickRedeemer stateProvider) {
        return new GetCodeViewModel(contextProvider, stateProvider);
    }

    @Override
    public GetCodeViewModel get() {
        return newInstance(contextProvider.get(), stateProvider.get());
    }
}
