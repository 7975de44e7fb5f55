/*
 * Injects the auth controller from a CoreComponent into a CharonDebugFragment. builder() returns a
 * Builder that must receive the CoreComponent through module before build, which otherwise fails
 * checkBuilderRequirement. inject and injectMembers then route the fragment to injectConfig.
 */
package app.di2;

import app.CoreComponent;
import app.debug.AuxiliaryInjector;
import app.debug.CharonDebugFragment;
import dagger.internal.Preconditions;

public final class ConfigComponent implements DialogFragmentComponent {
  private final CoreComponent appComponent;

  private ConfigComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static DialogFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The controller is fetched from CoreComponent on each call, and checkNotNull rejects a null
   * result before it is set.
   */
  private CharonDebugFragment injectConfig(CharonDebugFragment instance) {
    AuxiliaryInjector.injectAuthController(instance, Preconditions.checkNotNull(appComponent.getAuthController()));
    return instance;
  }

  @Override
  public void injectMembers(Object fragment) {
    inject((CharonDebugFragment) fragment);
  }

  public void inject(CharonDebugFragment fragment) {
    injectConfig(fragment);
  }

  private static final class Builder implements DialogFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DialogFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new ConfigComponent(appComponent);
    }
  }
}
