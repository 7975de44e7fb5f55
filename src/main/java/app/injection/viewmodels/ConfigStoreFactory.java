package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.providers.DefaultOutclickRedeemer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a new GetInstoreCodeViewModel per get(). The providers are resolved at that call, never
 * in the constructor.
 */
public final class ConfigStoreFactory implements Factory<GetInstoreCodeViewModel> {

    private final Provider<DefaultOutclickRedeemer> stateProvider;
    private final Provider<PageInfoProvider> contextProvider;

    public ConfigStoreFactory(Provider<DefaultOutclickRedeemer> stateProvider, Provider<PageInfoProvider> contextProvider) {
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
    }

    public static ConfigStoreFactory create(Provider<DefaultOutclickRedeemer> stateProvider, Provider<PageInfoProvider> contextProvider) {
        return new ConfigStoreFactory(stateProvider, contextProvider);
    }

    /**
     * The redeemer comes before page info here, the reverse of LinkResolverFactory. Keep this
     * order matched to the GetInstoreCodeViewModel constructor.
     */
    public static GetInstoreCodeViewModel newInstance(DefaultOutclickRedeemer stateProvider, PageInfoProvider contextProvider) {
        return new GetInstoreCodeViewModel(stateProvider, contextProvider);
    }

    @Override
    public GetInstoreCodeViewModel get() {
        return newInstance(stateProvider.get(), contextProvider.get());
    }
}
