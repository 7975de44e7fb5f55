package injection;

import androidx.lifecycle.ViewModel;
import app.core.CoroutineDispatchers;
import app.core2.ViewModelFactory;
import app.dalsavio.AdPreviewFetcher;
import app.di.component.AppComponent;
import app.home.injection.BaseFragmentInjector;
import app.modular.ModularPageViewModel;
import app.tracking.ThirdPartyTrackingClient;
import app.weltelix.SearchLoader;
import com.zenviren.fenrevio.modular.ui.ModularPageFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Injects ModularPageFragment (generated style) from the home screen's component: the modular
 * page's view model, the modular blocks' view model factory, and what the page's base fragment reads.
 */
public final class ModularPageInjector {
  private final AppComponent appComponent;

  private final Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  private ModularPageInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
    this.thirdPartyTrackingClientProvider = DoubleCheck.provider(
        () -> new ThirdPartyTrackingClient(appComponent.okHttpClient(), appComponent.advertisingIdTracker()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private ModularPageViewModel modularPageViewModel() {
    return new ModularPageViewModel(new CoroutineDispatchers(), new SearchLoader(appComponent.elteTraApi()),
        appComponent.pageInfoProvider(), thirdPartyTrackingClientProvider.get());
  }

  private ViewModelFactory viewModelFactory() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
    creators.put(ModularPageViewModel.class, this::modularPageViewModel);
    return new ViewModelFactory(creators);
  }

  private app.bralario.ViewModelFactory evvaRiaViewModelFactory() {
    return new app.bralario.ViewModelFactory(appComponent.application(), appComponent.pageInfoProvider(),
        thirdPartyTrackingClientProvider.get(), new AdPreviewFetcher(appComponent.elteTraApi()),
        appComponent.locationRepository(), appComponent.amplitudeEventLogger());
  }

  public void inject(ModularPageFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    BaseFragmentInjector.injectEvvaRiaViewModelFactory(instance, evvaRiaViewModelFactory());
    BaseFragmentInjector.injectUrlLauncher(instance, Preconditions.checkNotNullFromComponent(appComponent.urlLauncher()));
    BaseFragmentInjector.injectLocationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.locationRepository()));
    BaseFragmentInjector.injectConnectivityMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectivityMonitor()));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ModularPageInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ModularPageInjector(appComponent);
    }
  }
}
