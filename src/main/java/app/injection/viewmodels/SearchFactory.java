package app.injection.viewmodels;

import analytics.PageInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Single-dependency factory: each get() resolves the PageInfoProvider provider and wraps the
 * result in a new OfferImageViewModel.
 */
public final class SearchFactory implements Factory<OfferImageViewModel> {

    private final Provider<PageInfoProvider> contextProvider;

    public SearchFactory(Provider<PageInfoProvider> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SearchFactory create(Provider<PageInfoProvider> contextProvider) {
        return new SearchFactory(contextProvider);
    }

    public static OfferImageViewModel newInstance(PageInfoProvider pageInfoProvider) {
        return new OfferImageViewModel(pageInfoProvider);
    }

    @Override
    public OfferImageViewModel get() {
        return newInstance(contextProvider.get());
    }
}
