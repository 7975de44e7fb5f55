package app.di2;

import app.CoreComponent;
import injection.Factories;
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
    ServiceInjector.injectAnalytics(instance, Factories.checkNotNull(appComponent.getAnalytics()));
    ServiceInjector.injectRepository(instance, Factories.checkNotNull(appComponent.getRepository()));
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
      this.appComponent = Factories.checkBuilder(appComponent);
      return this;
    }

    @Override
    public HostFragmentComponent build() {
      // module must be called before build. requireBuilder checks the stored CoreComponent.
      Factories.requireBuilder(appComponent, CoreComponent.class);
      return new ServiceComponent(appComponent);
    }
  }
}
