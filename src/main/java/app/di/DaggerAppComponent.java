/*
 * Builds the For You fragment's dependencies from an AppComponent and injects them field by field.
 * A builder takes the component, and the private constructor creates one cached tracking-client
 * provider. inject assembles two view model factories plus values read straight from the
 * component. Each inject call creates new factories, and each view model built by the first
 * factory gets new dispatchers, push prefs and profile loader, while the tracking client is shared
 * across them.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.core.CoroutineDispatchers;
import app.core2.ViewModelFactory;
import app.dalsavio.AdPreviewFetcher;
import app.di.component.AppComponent;
import app.home.injection.BaseFragmentInjector;
import app.tracking.ThirdPartyTrackingClient;
import app.weltelix.UserProfileLoader;
import com.fenrevio.core.preferences.PushPrefs;
import com.zenviren.fenrevio.foryou.ui.ForYouFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import wg.viewmodel.ForYouViewModel;

/**
 * Injects ForYouFragment (generated style) from the home screen's component: the For You page's
 * view model, the modular blocks' view model factory, and what the page's base fragment reads.
 */
public final class DaggerAppComponent {
  private final AppComponent homeComponent;

  private final Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  private DaggerAppComponent(AppComponent homeComponent) {
    this.homeComponent = homeComponent;
    // DoubleCheck.provider builds the client on its first get() and returns that same instance
    // afterwards. The For You view model and the second factory therefore receive one client per
    // DaggerAppComponent.
    this.thirdPartyTrackingClientProvider = DoubleCheck.provider(
        () -> new ThirdPartyTrackingClient(homeComponent.okHttpClient(), homeComponent.advertisingIdTracker()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private ForYouViewModel forYouViewModel() {
    return new ForYouViewModel(new CoroutineDispatchers(), homeComponent.pushNotifier(),
        new PushPrefs(homeComponent.application()),
        new UserProfileLoader(homeComponent.elteTraApi(), homeComponent.userController()),
        homeComponent.pageInfoProvider(), thirdPartyTrackingClientProvider.get(), homeComponent.amplitudeEventLogger());
  }

  private ViewModelFactory viewModelFactory() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
    // The method reference defers construction: ViewModelFactory receives a provider, and a new
    // ForYouViewModel is built only when the factory calls get() for that class.
    creators.put(ForYouViewModel.class, this::forYouViewModel);
    return new ViewModelFactory(creators);
  }

  private app.bralario.ViewModelFactory evvaRiaViewModelFactory() {
    return new app.bralario.ViewModelFactory(homeComponent.application(), homeComponent.pageInfoProvider(),
        thirdPartyTrackingClientProvider.get(), new AdPreviewFetcher(homeComponent.elteTraApi()),
        homeComponent.locationRepository(), homeComponent.amplitudeEventLogger());
  }

  public void inject(ForYouFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    BaseFragmentInjector.injectEvvaRiaViewModelFactory(instance, evvaRiaViewModelFactory());
    // checkNotNullFromComponent throws NullPointerException if the component returns null, so a
    // missing dependency fails at injection rather than at first use.
    BaseFragmentInjector.injectUrlLauncher(instance, Preconditions.checkNotNullFromComponent(homeComponent.urlLauncher()));
    BaseFragmentInjector.injectLocationRepository(instance, Preconditions.checkNotNullFromComponent(homeComponent.locationRepository()));
    BaseFragmentInjector.injectConnectivityMonitor(instance, Preconditions.checkNotNullFromComponent(homeComponent.connectivityMonitor()));
    instance.notifications = Preconditions.checkNotNullFromComponent(homeComponent.pushNotifier());
    instance.apptentiveTracker = Preconditions.checkNotNullFromComponent(homeComponent.apptentiveTracker());
  }

  public static final class Builder {
    private AppComponent homeComponent;

    private Builder() {
    }

    public Builder homeComponent(AppComponent homeComponent) {
      this.homeComponent = Preconditions.checkNotNull(homeComponent);
      return this;
    }

    public DaggerAppComponent build() {
      // Throws IllegalStateException if homeComponent was never set. A null passed to
      // homeComponent() has already thrown NullPointerException there.
      Preconditions.checkBuilderRequirement(homeComponent, AppComponent.class);
      return new DaggerAppComponent(homeComponent);
    }
  }
}
