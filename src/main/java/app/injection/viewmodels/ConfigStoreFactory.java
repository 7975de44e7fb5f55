/*
 * Creates a GetInstoreCodeViewModel from a DefaultOutclickRedeemer and a PageInfoProvider. The
 * factory only holds the two providers. Each get resolves the redeemer, then the page info, and
 * passes both to newInstance, which calls the view model constructor, so every call yields a new
 * view model.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.providers.DefaultOutclickRedeemer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<GetInstoreCodeViewModel> {

    private final Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;

    public ConfigStoreFactory(Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        this.defaultOutclickRedeemerProvider = defaultOutclickRedeemerProvider;
        this.pageInfoProvider = pageInfoProvider;
    }

    public static ConfigStoreFactory create(Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider, Provider<PageInfoProvider> pageInfoProvider) {
        return new ConfigStoreFactory(defaultOutclickRedeemerProvider, pageInfoProvider);
    }

    /**
     * Can be used without a factory when both values are already resolved; the argument order
     * matches the constructor.
     */
    public static GetInstoreCodeViewModel newInstance(DefaultOutclickRedeemer defaultOutclickRedeemer, PageInfoProvider pageInfoProvider) {
        return new GetInstoreCodeViewModel(defaultOutclickRedeemer, pageInfoProvider);
    }

    @Override
    public GetInstoreCodeViewModel get() {
        return newInstance(defaultOutclickRedeemerProvider.get(), pageInfoProvider.get());
    }
}
