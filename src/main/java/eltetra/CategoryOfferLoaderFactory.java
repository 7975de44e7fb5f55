/*
 * Supplies CategoryOfferLoader instances to dependency injection, each wrapping the ElteTraApi
 * that the provider gives at that call.
 */
package eltetra;

import app.request.ElteTraApi;
import app.weltelix.CategoryOfferLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new CategoryOfferLoader on every get(), over the ElteTraApi its provider gives. */
public final class CategoryOfferLoaderFactory implements Factory<CategoryOfferLoader> {
  private final Provider<ElteTraApi> elteTraApiProvider;

  public CategoryOfferLoaderFactory(Provider<ElteTraApi> elteTraApiProvider) {
    this.elteTraApiProvider = elteTraApiProvider;
  }

  @Override
  public CategoryOfferLoader get() {
    // The provider is asked on every call rather than once at construction, so no loader is built
    // until something requests one.
    return newInstance(elteTraApiProvider.get());
  }

  public static CategoryOfferLoaderFactory create(Provider<ElteTraApi> elteTraApiProvider) {
    return new CategoryOfferLoaderFactory(elteTraApiProvider);
  }

  /**
   * Lets code that already holds an ElteTraApi build the same loader without a provider.
   */
  public static CategoryOfferLoader newInstance(ElteTraApi elteTraApi) {
    return new CategoryOfferLoader(elteTraApi);
  }
}
