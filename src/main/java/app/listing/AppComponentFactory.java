/*
 * The builder takes a CoreComponent, and the constructor wires the providers in initialize.
 * onResult then assigns each SplashScreenActivity a new ViewModelFactory backed by a map with one
 * entry. OnboardingPrefs is cached per component through DoubleCheck. Application and AuthGate are
 * fetched from the core component on every get, and SplashScreenViewModel is built new on each
 * get.
 */
package app.listing;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import app.CoreComponent;
import app.account.auth.AuthGate;
import app.core2.ViewModelFactory;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.zenviren.fenrevio.splashscreen.ui.SplashScreenActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import prefs.OnboardingPrefsFactory;
import splashscreen.SplashScreenViewModel;

/**
 * The splash screen's component: injects SplashScreenActivity with a view model factory that builds
 * SplashScreenViewModel from the core component's bindings.
 */
public final class AppComponentFactory implements ListingComponent {
  private final CoreComponent coreComponent;

  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

  private AppComponentFactory(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    initialize(coreComponent);
  }

  public static ListingComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final CoreComponent coreComponent) {
    Provider<Application> applicationProvider = new ApplicationProvider(coreComponent);
    // DoubleCheck creates the prefs lazily, once, and shares them with every view model this
    // component builds. Without it, each SplashScreenViewModel would get its own OnboardingPrefs.
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    // The AuthGate provider does no caching, so each view model asks coreComponent.getAuthGate()
    // again.
    this.splashScreenViewModelProvider = new SplashScreenViewModelProvider(onboardingPrefsProvider, new AuthGateProvider(coreComponent));
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The raw Provider cast widens Provider<SplashScreenViewModel> to Provider<ViewModel>, which
    // Java generics don't allow directly. That is why the unchecked warning is suppressed above.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(1)
        .put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
  }

  @Override
  public void onResult(SplashScreenActivity result) {
    // Each injection gets a new factory and map.
    result.viewModelFactory = new ViewModelFactory(viewModelMap());
  }

  private static final class Builder implements ListingComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder set(CoreComponent coreComponent) {
      // A null core component is rejected at set time with a NullPointerException.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public ListingComponent build() {
      // Calling build() without set() fails here with an IllegalStateException that names
      // CoreComponent.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new AppComponentFactory(coreComponent);
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final CoreComponent coreComponent;

    ApplicationProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException if the core component returns a null Application.
      // AuthGateProvider below does the same for AuthGate.
      return Preconditions.checkNotNullFromComponent(coreComponent.getApplication());
    }
  }

  private static final class AuthGateProvider implements Provider<AuthGate> {
    private final CoreComponent coreComponent;

    AuthGateProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthGate get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAuthGate());
    }
  }

  private static final class SplashScreenViewModelProvider implements Provider<SplashScreenViewModel> {
    private final Provider<OnboardingPrefs> onboardingPrefsProvider;

    private final Provider<AuthGate> authGateProvider;

    SplashScreenViewModelProvider(Provider<OnboardingPrefs> onboardingPrefsProvider,
        Provider<AuthGate> authGateProvider) {
      this.onboardingPrefsProvider = onboardingPrefsProvider;
      this.authGateProvider = authGateProvider;
    }

    @Override
    public SplashScreenViewModel get() {
      // Each call takes the shared prefs through DoubleCheck and a freshly fetched AuthGate.
      return new SplashScreenViewModel(onboardingPrefsProvider.get(), authGateProvider.get());
    }
  }
}
