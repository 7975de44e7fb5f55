/*
 * Injects an AbTestDebugFragment with ABTestDebugOverridePrefs and an A/B test client from a
 * CoreComponent. The prefs are constructed from the Application on each injection, while the
 * client is whatever CoreComponent returns at that time. Build the component through builder(),
 * module and build; build rejects a Builder whose module was never called.
 */
package app.di2;

import app.CoreComponent;
import app.debug.AbTestDebugFragment;
import app.debug.ABTestDebugOverrideInjector;
import com.fenrevio.core.preferences.ABTestDebugOverridePrefs;
import dagger.internal.Preconditions;

public final class DebugOverrideComponent implements PrimaryFragmentComponent {
  private final CoreComponent appComponent;

  private DebugOverrideComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static PrimaryFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * No caching here: every call builds a new ABTestDebugOverridePrefs, so repeated injections give
   * each fragment its own instance.
   */
  private ABTestDebugOverridePrefs provideOverridePrefs() {
    return new ABTestDebugOverridePrefs(Preconditions.checkNotNull(appComponent.getApplication()));
  }

  private AbTestDebugFragment injectAbTestDebugFragment(AbTestDebugFragment instance) {
    ABTestDebugOverrideInjector.injectOverridePrefs(instance, provideOverridePrefs());
    ABTestDebugOverrideInjector.injectAbTestClient(instance, Preconditions.checkNotNull(appComponent.getAbTestClient()));
    return instance;
  }

  @Override
  public void injectMembers(Object fragment) {
    // Any argument that is not an AbTestDebugFragment fails this cast with a ClassCastException.
    inject((AbTestDebugFragment) fragment);
  }

  public void inject(AbTestDebugFragment fragment) {
    injectAbTestDebugFragment(fragment);
  }

  private static final class Builder implements PrimaryFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PrimaryFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new DebugOverrideComponent(appComponent);
    }
  }
}
