/*
 * Creates a FavoritesManagementViewModel from a MerchantPreviewRepository and a PageInfoProvider.
 * The two providers are stored at construction, and each get resolves both of them, repository
 * first. Every get returns a new view model, and newInstance does the same construction from
 * values already in hand.
 */
package account2;

import analytics.PageInfoProvider;
import app.session.providers.MerchantPreviewRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackingDependencyFactory implements Factory<FavoritesManagementViewModel> {

    private final Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;

    public TrackingDependencyFactory(Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider, Provider<PageInfoProvider> pageInfoProvider) {
        this.merchantPreviewRepositoryProvider = merchantPreviewRepositoryProvider;
        this.pageInfoProvider = pageInfoProvider;
    }

    public static TrackingDependencyFactory create(Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider, Provider<PageInfoProvider> pageInfoProvider) {
        return new TrackingDependencyFactory(merchantPreviewRepositoryProvider, pageInfoProvider);
    }

    public static FavoritesManagementViewModel newInstance(MerchantPreviewRepository merchantPreviewRepository, PageInfoProvider pageInfoProvider) {
        return new FavoritesManagementViewModel(merchantPreviewRepository, pageInfoProvider);
    }

    @Override
    public FavoritesManagementViewModel get() {
        // Each call yields a separate view model; whether the two dependencies are shared depends
        // on what their providers return.
        return newInstance(merchantPreviewRepositoryProvider.get(), pageInfoProvider.get());
    }
}
