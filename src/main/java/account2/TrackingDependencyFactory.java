package account2;

import analytics.PageInfoProvider;
import app.session.providers.MerchantPreviewRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new FavoritesManagementViewModel on each get(). Both providers are resolved at that
 * point, not at construction.
 */
public final class TrackingDependencyFactory implements Factory<FavoritesManagementViewModel> {

    private final Provider<MerchantPreviewRepository> dataProvider;
    private final Provider<PageInfoProvider> configProvider;

    public TrackingDependencyFactory(Provider<MerchantPreviewRepository> dataProvider, Provider<PageInfoProvider> configProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    public static TrackingDependencyFactory create(Provider<MerchantPreviewRepository> dataProvider, Provider<PageInfoProvider> configProvider) {
        return new TrackingDependencyFactory(dataProvider, configProvider);
    }

    /**
     * Lets callers that already hold the repository and page info build the view model without
     * going through the providers.
     */
    public static FavoritesManagementViewModel newInstance(MerchantPreviewRepository dataProvider, PageInfoProvider configProvider) {
        return new FavoritesManagementViewModel(dataProvider, configProvider);
    }

    @Override
    public FavoritesManagementViewModel get() {
        return newInstance(dataProvider.get(), configProvider.get());
    }
}
