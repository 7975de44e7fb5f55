/*
 * Creates an OfferImageViewModel whose only dependency is a PageInfoProvider. get resolves that
 * provider on each call and returns a new view model. newInstance builds one from a value that is
 * already resolved.
 */
package app.injection.viewmodels;

import analytics.PageInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFactory implements Factory<OfferImageViewModel> {

    private final Provider<PageInfoProvider> pageInfoProvider;

    public SearchFactory(Provider<PageInfoProvider> pageInfoProvider) {
        this.pageInfoProvider = pageInfoProvider;
    }

    public static SearchFactory create(Provider<PageInfoProvider> pageInfoProvider) {
        return new SearchFactory(pageInfoProvider);
    }

    public static OfferImageViewModel newInstance(PageInfoProvider pageInfoProvider) {
        return new OfferImageViewModel(pageInfoProvider);
    }

    @Override
    public OfferImageViewModel get() {
        // Nothing is cached between calls.
        return newInstance(pageInfoProvider.get());
    }
}
