/*
 * The one input, the ElteTra API, is resolved from the provider on every get(). There is no static
 * provide here, so code that already holds an API instance calls the AdPreviewFetcher constructor
 * directly.
 */
package adpreview;

import app.dalsavio.AdPreviewFetcher;
import app.request.ElteTraApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new AdPreviewFetcher over the ElteTra API on each get(). */
public final class AdPreviewFetcherFactory implements Factory<AdPreviewFetcher> {
  private final Provider<ElteTraApi> apiProvider;

  public AdPreviewFetcherFactory(Provider<ElteTraApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdPreviewFetcher get() {
    return new AdPreviewFetcher(apiProvider.get());
  }

  public static AdPreviewFetcherFactory create(Provider<ElteTraApi> apiProvider) {
    return new AdPreviewFetcherFactory(apiProvider);
  }
}
