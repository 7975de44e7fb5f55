/*
 * Fills an OffersFragment's fields from an AppComponent and a HomeFragmentModule: build through
 * builder(), then call inject, which takes the connectivity monitor from the component and asks
 * the module for a view model factory over that component.
 */
package app.home.di;

import app.di.component.AppComponent;
import app.offers2.OffersFragmentFieldInjector;
import com.zenviren.fenrevio.offers.ui.OffersFragment;
import dagger.internal.Preconditions;

/**
 * Injects OffersFragment (generated style) from the home screen's component and the module of the
 * category offers screen.
 */
public final class HomeFragmentComponent {
  private final HomeFragmentModule module;

  private final AppComponent appComponent;

  private HomeFragmentComponent(HomeFragmentModule module, AppComponent appComponent) {
    this.module = module;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OffersFragment instance) {
    // Throws if the component yields a null monitor.
    OffersFragmentFieldInjector.setConnectivityMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectivityMonitor()));
    // The module builds a new factory on every call.
    OffersFragmentFieldInjector.setViewModelFactory(instance, module.provideViewModelFactory(appComponent));
  }

  public static final class Builder {
    private HomeFragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(HomeFragmentModule module) {
      // Null throws here instead of falling back to the default module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeFragmentComponent build() {
      if (module == null) {
        // With no module set, a default one is created, so module() is optional.
        this.module = new HomeFragmentModule();
      }
      // Throws if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponent(module, appComponent);
    }
  }
}
