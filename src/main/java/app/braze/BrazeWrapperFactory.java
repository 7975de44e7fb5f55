/*
 * Produces a BrazeAnalytics around whatever Braze instance its single provider yields, fetching
 * from the provider anew on every get() and passing it to newInstance.
 */
package app.braze;

import com.braze.Braze;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrazeWrapperFactory implements Factory<BrazeAnalytics> {
  private final Provider<Braze> brazeProvider;

  public BrazeWrapperFactory(Provider<Braze> brazeProvider) {
    this.brazeProvider = brazeProvider;
  }

  @Override
  public BrazeAnalytics get() {
    return newInstance(brazeProvider.get());
  }

  public static BrazeWrapperFactory create(Provider<Braze> brazeProvider) {
    return new BrazeWrapperFactory(brazeProvider);
  }

  public static BrazeAnalytics newInstance(Braze braze) {
    return new BrazeAnalytics(braze);
  }
}
