package app.di2;

import app.CoreComponent;
import dagger.internal.Preconditions;
import service.RmnService;
import service.ServiceInjector;

/**
 * Injects RmnService with analytics and the repository, both taken from CoreComponent.
 */
public final class ServiceComponent implements HostFragmentComponent {
  private final CoreComponent appComponent;

  private ServiceComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static HostFragmentComponent.Builder builder() {
    return new Builder();
  }

  private RmnService injectService(RmnService instance) {
    ServiceInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.getAnalytics()));
    ServiceInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.getRepository()));
    return instance;
  }

  @Override
  public void injectMembers(Object service) {
    // Any argument that is not an RmnService fails the cast with a ClassCastException.
    inject((RmnService) service);
  }

  public void inject(RmnService service) {
    injectService(service);
  }

  private static final class Builder implements HostFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkBuilderRequirement(appComponent);
      return this;
    }

    @Override
    public HostFragmentComponent build() {
      // module must be called before build. requireBuilder checks the stored CoreComponent.
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new ServiceComponent(appComponent);
    }
  }
}
