package app.braze;

import com.fenrevio.core.preferences.GlobalPrefs;

import app.core.CoroutineDispatchers;
import dagger.internal.Factory;
import push.PushNotifier;
import javax.inject.Provider;

/**
 * The provider field names do not match their types: coreProvider supplies the repository,
 * identityProvider the PushNotifier, storeProvider the dispatchers. Go by the types.
 */
public final class RepositoryFactory implements Factory<BrazeBadgeIndicatorUseCase> {
  private final Provider<BrazeContentCardsRepository> coreProvider;

  private final Provider<PushNotifier> identityProvider;

  private final Provider<GlobalPrefs> prefsProvider;

  private final Provider<CoroutineDispatchers> storeProvider;

  public RepositoryFactory(Provider<BrazeContentCardsRepository> coreProvider,
      Provider<PushNotifier> identityProvider, Provider<GlobalPrefs> prefsProvider,
      Provider<CoroutineDispatchers> storeProvider) {
    this.coreProvider = coreProvider;
    this.identityProvider = identityProvider;
    this.prefsProvider = prefsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BrazeBadgeIndicatorUseCase get() {
    // Keep the argument order repository, PushNotifier, GlobalPrefs, dispatchers. It must match
    // newInstance and the BrazeBadgeIndicatorUseCase constructor.
    return newInstance(coreProvider.get(), identityProvider.get(), prefsProvider.get(), storeProvider.get());
  }

  public static RepositoryFactory create(Provider<BrazeContentCardsRepository> coreProvider,
      Provider<PushNotifier> identityProvider, Provider<GlobalPrefs> prefsProvider,
      Provider<CoroutineDispatchers> storeProvider) {
    return new RepositoryFactory(coreProvider, identityProvider, prefsProvider, storeProvider);
  }

  public static BrazeBadgeIndicatorUseCase newInstance(BrazeContentCardsRepository core,
      PushNotifier identity, GlobalPrefs prefs, CoroutineDispatchers store) {
    return new BrazeBadgeIndicatorUseCase(core, identity, prefs, store);
  }
}
