/*
 * Injects a DebugActivity with an environment manager, the remote config and a CacheCleaner. The
 * component keeps the CoreComponent for direct getter calls, plus a Provider built once in
 * initialize that fetches the ApolloClient from it. Each injection builds a fresh CacheCleaner
 * around a lazy wrapper of that provider, so the ApolloClient is requested from CoreComponent only
 * when the cleaner first asks for it. Creation goes builder, module, build, and build fails if
 * module was never called.
 */
package app.di2;

import app.CoreComponent;
import app.debug.DebugActivityInjector;
import app.geo.CacheCleaner;
import com.zenviren.fenrevio.debug.ui.DebugActivity;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.apollographql.apollo.ApolloClient;

public final class DaggerDebugActivityComponent implements DebugActivityComponent {
  private final CoreComponent appComponent;

  /**
   * Set once in initialize and shared by every CacheCleaner this component builds. Each cleaner
   * gets its own lazy wrapper, so each caches the client separately.
   */
  private Provider<ApolloClient> apolloClientProvider;

  private DaggerDebugActivityComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;

    // Must run in the constructor, because provideCacheCleaner reads apolloClientProvider on every
    // injection.
    initialize(appComponentParam);

  }

  public static DebugActivityComponent.Builder builder() {
    return new Builder();
  }

  private CacheCleaner provideCacheCleaner() {
    // The cleaner receives the ApolloClient provider wrapped by DoubleCheck.lazy instead of an
    // ApolloClient. A new cleaner is built for each injection.
    return new CacheCleaner(DoubleCheck.lazy(apolloClientProvider));
  }

  private void initialize(CoreComponent appComponentParam) {
    this.apolloClientProvider = new ApolloClientProvider(appComponentParam);
  }

  private DebugActivity injectActivity(DebugActivity instance) {
    // Getters are read at injection time, not at construction, so each injection sees whatever
    // CoreComponent returns at that moment.
    DebugActivityInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(appComponent.getEnvironmentManager()));
    DebugActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNull(appComponent.getFirebaseRemoteConfig()));
    DebugActivityInjector.injectCacheUtil(instance, provideCacheCleaner());
    return instance;
  }

  @Override
  public void injectMembers(Object activity) {
    inject((DebugActivity) activity);
  }

  public void inject(DebugActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements DebugActivityComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DebugActivityComponent build() {
      // module must already have been called with a non-null CoreComponent; otherwise
      // checkBuilderRequirement throws here.
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new DaggerDebugActivityComponent(appComponent);
    }
  }

  private static final class ApolloClientProvider implements Provider<ApolloClient> {
    private final CoreComponent appComponent;

    ApolloClientProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApolloClient get() {
      // Reads getApolloClient on every call and checks the result with checkNotNull.
      return Preconditions.checkNotNull(appComponent.getApolloClient());
    }
  }
}
