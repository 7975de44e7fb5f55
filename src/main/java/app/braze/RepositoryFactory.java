/*
 * Builds BrazeBadgeIndicatorUseCase instances from four providers: the content-cards repository,
 * the push notifier, GlobalPrefs and the coroutine dispatchers. get() reads each provider once per
 * call and forwards the values to newInstance, which is where the use case's constructor is
 * invoked. create wraps the factory constructor for callers that hold only providers, and
 * newInstance serves callers that already have the four objects.
 */
package app.braze;

import com.fenrevio.core.preferences.GlobalPrefs;

import app.core.CoroutineDispatchers;
import dagger.internal.Factory;
import push.PushNotifier;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<BrazeBadgeIndicatorUseCase> {
  private final Provider<BrazeContentCardsRepository> brazeContentCardsRepositoryProvider;

  private final Provider<PushNotifier> pushNotifierProvider;

  private final Provider<GlobalPrefs> prefsProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public RepositoryFactory(Provider<BrazeContentCardsRepository> brazeContentCardsRepositoryProvider,
      Provider<PushNotifier> pushNotifierProvider, Provider<GlobalPrefs> prefsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.brazeContentCardsRepositoryProvider = brazeContentCardsRepositoryProvider;
    this.pushNotifierProvider = pushNotifierProvider;
    this.prefsProvider = prefsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BrazeBadgeIndicatorUseCase get() {
    // The providers are read in declaration order. The four parameter types are all different, so
    // passing them to newInstance in the wrong order fails to compile instead of silently swapping
    // dependencies.
    return newInstance(brazeContentCardsRepositoryProvider.get(), pushNotifierProvider.get(), prefsProvider.get(), dispatchersProvider.get());
  }

  public static RepositoryFactory create(Provider<BrazeContentCardsRepository> brazeContentCardsRepositoryProvider,
      Provider<PushNotifier> pushNotifierProvider, Provider<GlobalPrefs> prefsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new RepositoryFactory(brazeContentCardsRepositoryProvider, pushNotifierProvider, prefsProvider, dispatchersProvider);
  }

  public static BrazeBadgeIndicatorUseCase newInstance(BrazeContentCardsRepository brazeContentCardsRepository,
      PushNotifier pushNotifier, GlobalPrefs prefs, CoroutineDispatchers dispatchers) {
    return new BrazeBadgeIndicatorUseCase(brazeContentCardsRepository, pushNotifier, prefs, dispatchers);
  }
}
