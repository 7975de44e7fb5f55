/*
 * Fills the eight injected members of a DebugFragment. Most come straight from CoreComponent
 * getters, while DebugPrefs, CoroutineDispatchers and the CacheCleaner are built anew on each
 * injection. Besides the CoreComponent, the only state is an ApolloClient Provider created in
 * initialize, which the cleaner reads lazily. A Builder collects the CoreComponent through module,
 * and build checks that it was set before constructing the component.
 */
package app.di2;

import com.fenrevio.core.preferences.DebugPrefs;

import app.CoreComponent;
import app.core.CoroutineDispatchers;
import app.debug.DebugAppInjector;
import app.debug.DebugFragment;
import app.geo.CacheCleaner;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.apollographql.apollo.ApolloClient;

public final class DebugFragmentComponent implements SettingsFragmentComponent {
  private final CoreComponent appComponent;

  private Provider<ApolloClient> apolloClientProvider;

  private DebugFragmentComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;

    // Must run in the constructor, because provideCacheCleaner reads apolloClientProvider.
    initialize(appComponentParam);

  }

  public static SettingsFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new cleaner is built for each injection, taking the ApolloClient provider through
   * DoubleCheck.lazy.
   */
  private CacheCleaner provideCacheCleaner() {
    return new CacheCleaner(DoubleCheck.lazy(apolloClientProvider));
  }

  /**
   * Builds a new DebugPrefs from the Application on each call, so two injections get two separate
   * DebugPrefs instances.
   */
  private DebugPrefs provideDebugPrefs() {
    return new DebugPrefs(Preconditions.checkNotNull(appComponent.getApplication()));
  }

  private void initialize(CoreComponent appComponentParam) {
    this.apolloClientProvider = new ApolloClientProvider(appComponentParam);
  }

  /**
   * Every CoreComponent getter result passes checkNotNull. A null from any of them throws a
   * NullPointerException partway through and leaves the members set before it already assigned.
   */
  private DebugFragment injectFragment(DebugFragment instance) {
    DebugAppInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(appComponent.getEnvironmentManager()));
    DebugAppInjector.injectDebugPrefs(instance, provideDebugPrefs());
    DebugAppInjector.injectUserController(instance, Preconditions.checkNotNull(appComponent.getUserController()));
    DebugAppInjector.injectAccountManager(instance, Preconditions.checkNotNull(appComponent.getAccountManager2()));
    DebugAppInjector.injectDatabase(instance, Preconditions.checkNotNull(appComponent.getRmnDatabase()));
    // A new CoroutineDispatchers is created per injection instead of being taken from
    // CoreComponent.
    DebugAppInjector.injectDispatcherProvider(instance, new CoroutineDispatchers());
    DebugAppInjector.injectRemoteConfig(instance, Preconditions.checkNotNull(appComponent.getFirebaseRemoteConfig()));
    DebugAppInjector.injectCacheUtil(instance, provideCacheCleaner());
    return instance;
  }

  @Override
  public void injectMembers(Object fragment) {
    inject((DebugFragment) fragment);
  }

  public void inject(DebugFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements SettingsFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingsFragmentComponent build() {
      // Throws if module was not called before build.
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new DebugFragmentComponent(appComponent);
    }
  }

  private static final class ApolloClientProvider implements Provider<ApolloClient> {
    private final CoreComponent appComponent;

    ApolloClientProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApolloClient get() {
      return Preconditions.checkNotNull(appComponent.getApolloClient());
    }
  }
}
