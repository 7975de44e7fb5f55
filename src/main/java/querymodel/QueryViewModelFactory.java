/*
 * A Dagger factory for RewardsRepository; create() is the static way to build it from the API
 * provider, and get() wraps the provider's current API in a repository.
 */
package querymodel;

import app.request.ElteTraApi;
import app.rewards.RewardsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new RewardsRepository over the ElteTra API on each get(). */
public final class QueryViewModelFactory implements Factory<RewardsRepository> {
  /**
   * Read only inside get(), never when the factory is built.
   */
  private final Provider<ElteTraApi> apiProvider;

  public QueryViewModelFactory(Provider<ElteTraApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RewardsRepository get() {
    return new RewardsRepository(apiProvider.get());
  }

  public static QueryViewModelFactory create(Provider<ElteTraApi> apiProvider) {
    return new QueryViewModelFactory(apiProvider);
  }
}
