/*
 * Injects a RemoteConfigDebugFragment with two values read from a CoreComponent: the remote config
 * and its debug override prefs. A caller gets a Builder from builder(), passes the CoreComponent
 * to module, then calls build. After that, injectMembers or inject hands the fragment to
 * injectDelegate, which sets both members through RemoteConfigDebugInjector.
 */
package app.di2;

import app.CoreComponent;
import app.debug.RemoteConfigDebugFragment;
import app.debug.RemoteConfigDebugInjector;
import dagger.internal.Preconditions;

public final class ComponentInjector implements ListFragmentComponent {
  private final CoreComponent appComponent;

  private ComponentInjector(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static ListFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both getters are read on every injection and passed through checkNotNull, so a null from
   * CoreComponent throws before the fragment receives it.
   */
  private RemoteConfigDebugFragment injectDelegate(RemoteConfigDebugFragment instance) {
    RemoteConfigDebugInjector.injectRemoteConfig(instance, Preconditions.checkNotNull(appComponent.getFirebaseRemoteConfig()));
    RemoteConfigDebugInjector.injectRemoteConfigOverrides(instance, Preconditions.checkNotNull(appComponent.getRemoteConfigDebugOverridePrefs()));
    return instance;
  }

  @Override
  public void injectMembers(Object fragment) {
    inject((RemoteConfigDebugFragment) fragment);
  }

  public void inject(RemoteConfigDebugFragment fragment) {
    injectDelegate(fragment);
  }

  private static final class Builder implements ListFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ListFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new ComponentInjector(appComponent);
    }
  }
}
