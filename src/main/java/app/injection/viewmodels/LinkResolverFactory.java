/*
 * Creates a GetCodeViewModel from a PageInfoProvider and a DefaultOutclickRedeemer, in that order.
 * This is the reverse of the redeemer-first order that ConfigStoreFactory and CouponFactory use.
 * Both providers are held from construction. Each get resolves the page info, then the redeemer,
 * and returns a new view model, while newInstance builds one from values that are already
 * resolved.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import app.di.providers.DefaultOutclickRedeemer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkResolverFactory implements Factory<GetCodeViewModel> {

    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider;

    public LinkResolverFactory(Provider<PageInfoProvider> pageInfoProvider, Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider) {
        this.pageInfoProvider = pageInfoProvider;
        this.defaultOutclickRedeemerProvider = defaultOutclickRedeemerProvider;
    }

    public static LinkResolverFactory create(Provider<PageInfoProvider> pageInfoProvider, Provider<DefaultOutclickRedeemer> defaultOutclickRedeemerProvider) {
        return new LinkResolverFactory(pageInfoProvider, defaultOutclickRedeemerProvider);
    }

    public static GetCodeViewModel newInstance(PageInfoProvider pageInfoProvider, DefaultOutclickRedeemer defaultOutclickRedeemer) {
        return new GetCodeViewModel(pageInfoProvider, defaultOutclickRedeemer);
    }

    @Override
    public GetCodeViewModel get() {
        return newInstance(pageInfoProvider.get(), defaultOutclickRedeemerProvider.get());
    }
}
