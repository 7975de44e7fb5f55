/*
 * Dagger component that fills the fields of an OverlordDebugFragment. The session state comes
 * straight from the core component, and a DebugPrefs built on the application is created anew for
 * each injection. The Builder must receive the core component before build, and inject casts
 * whatever it is given to the fragment type.
 */
package app.di2;

import com.fenrevio.core.preferences.DebugPrefs;

import app.CoreComponent;
import app.debug.OverlordDebugFragment;
import app.debug.OverlordDebugFragmentInjector;

public final class DebugPrefsInjector implements DetailFragmentComponent {
  private final CoreComponent appComponent;

  private DebugPrefsInjector(CoreComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static DetailFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so each injected fragment gets its own DebugPrefs; a null application from
   * the core component aborts with a NullPointerException.
   */
  private DebugPrefs createDebugPrefs() {
    return new DebugPrefs(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApplication()));
  }

  private OverlordDebugFragment injectFields(OverlordDebugFragment instance) {
    OverlordDebugFragmentInjector.injectOverlordPrefs(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionState()));
    OverlordDebugFragmentInjector.injectDebugPrefs(instance, createDebugPrefs());
    return instance;
  }

  @Override
  public void inject(Object member) {
    // Any object that is not an OverlordDebugFragment fails here with a ClassCastException.
    injectFragment((OverlordDebugFragment) member);
  }

  public void injectFragment(OverlordDebugFragment fragment) {
    injectFields(fragment);
  }

  private static final class Builder implements DetailFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent module) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DetailFragmentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new DebugPrefsInjector(appComponent);
    }
  }
}
