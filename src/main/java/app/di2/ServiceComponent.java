/*
 * Injects a HostFragment with two values from a CoreComponent: the page info provider, set as its
 * analytics member, and the user controller. A Builder collects the CoreComponent through module,
 * and build throws if that step was skipped. inject and injectMembers then pass the fragment to
 * injectService.
 */
package app.di2;

import app.CoreComponent;
import dagger.internal.Preconditions;
import app.host.HostFragment;
import service.ServiceInjector;

public final class ServiceComponent implements HostFragmentComponent {
  private final CoreComponent appComponent;

  private ServiceComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static HostFragmentComponent.Builder builder() {
    return new Builder();
  }

  private HostFragment injectService(HostFragment instance) {
    // Both getters are read at injection time and null-checked, so a null page info provider stops
    // injection before the user controller is set.
    ServiceInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.getPageInfoProvider()));
    ServiceInjector.injectUserController(instance, Preconditions.checkNotNull(appComponent.getUserController()));
    return instance;
  }

  @Override
  public void injectMembers(Object service) {
    inject((HostFragment) service);
  }

  public void inject(HostFragment service) {
    injectService(service);
  }

  private static final class Builder implements HostFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HostFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new ServiceComponent(appComponent);
    }
  }
}
