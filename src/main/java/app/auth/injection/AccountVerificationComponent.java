/*
 * Wires what AccountVerificationFragment needs from an AppComponent parent. The Builder checks
 * that the parent is set, and the private constructor runs initialize once. initialize turns each
 * parent getter into a Provider field and passes those fields to the view-model factories. When a
 * fragment is injected, viewModelMap puts six of these providers into a map keyed by view-model
 * class, and a new ViewModelFactory receives that map. The component keeps no field for the
 * parent. Only the small provider classes at the bottom hold it, and they call it again on every
 * get().
 */
package app.auth.injection;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.AccountVerificationFragment;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DebugPrefsFactory;

import java.util.Map;

import analytics.PageInfoProvider;
import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import app.core2.ViewModelFactory;
import app.di.core.ForterTracker;
import app.factory.ActivationViewModel;
import app.factory.ConfigServiceFactory;
import app.factory.CoordinatorFactory;
import app.factory.ForgotPasswordViewModel;
import app.factory.OnboardingViewModel;
import app.factory.RemoteConfigServiceFactory;
import app.factory.ResolverFactory;
import app.factory.ServiceFactory;
import app.factory.SessionManagerFactory;
import app.factory.SignInViewModel;
import app.factory.SignUpViewModel;
import app.factory.SocialLoginViewModel;
import app.navigation.NavigationFragmentInjector;
import amplitude.AmplitudeEventLogger;
import javax.inject.Provider;
import onboarding.OnboardingState;
import prefs.OnboardingPrefsFactory;
import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;
import dagger.internal.DoubleCheck;
import push.PushNotifier;
import user.UserController;

/**
 * Screen component built on an AppComponent for AccountVerificationFragment. It builds the same
 * six view models as OnboardingComponent, but creates its own AuthGate and preferences, and takes
 * the flags from the parent's getOnboardingState().
 */
public final class AccountVerificationComponent implements ScreenSubcomponent {
  private Provider<UserController> userControllerProvider;

  private Provider<AuthController> authControllerProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<AuthGate> authGateProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so OnboardingPrefsFactory's provider runs on the first get() and that
   * object is returned for the rest of this component's life. Every new
   * AccountVerificationComponent starts with an empty cache of its own.
   */
  private Provider<OnboardingPrefs> preferencesProvider;

  /**
   * Calls the parent's getOnboardingState() on every get(). When OnboardingComponent is the
   * parent, that returns its single cached OnboardingState, so each get() here gives the same
   * object the parent hands out.
   */
  private Provider<OnboardingState> onboardingStateProvider;

  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<ForterTracker> forterTrackerProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing in this component caches its result, and every get()
   * goes to the provider that DebugPrefsFactory.create returned.
   */
  private Provider<DebugPrefs> debugPrefsProvider;

  private Provider<Environment2> socialEnvironmentProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<ActivationViewModel> activationViewModelProvider;

  private AccountVerificationComponent(AppComponent appComponent) {
    initialize(appComponent);
  }

  public static ScreenSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters, because each factory call captures the provider fields as
   * they are at that moment, and a field that is still null when passed in stays null inside that
   * factory. For example, signInViewModelProvider needs debugPrefsProvider and
   * socialEnvironmentProvider, which are set just before it, and debugPrefsProvider in turn needs
   * applicationProvider. No parent getter runs here; the parent only sits inside provider objects.
   * So a parent that returns null is noticed at the first get(), not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
    this.userControllerProvider = new UserControllerProvider(appComponentParam);
    this.authControllerProvider = new AuthControllerProvider(appComponentParam);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponentParam);
    // The AuthGate is built here from the auth controller and remote config, so both must be
    // assigned above this line.
    this.authGateProvider = app.account.auth.RemoteConfigServiceFactory.create(authControllerProvider, remoteConfigProvider);
    this.pushNotifierProvider = new PushNotifierProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.preferencesProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    this.onboardingStateProvider = new OnboardingStateProvider(appComponentParam);
    this.pageInfoProvider = new PageInfoProviderProvider(appComponentParam);
    // Gets the locally built authGateProvider and preferencesProvider, so its AuthGate and
    // OnboardingPrefs are made in this component. The user, auth, push, config, state and
    // page-info objects still come from parent getters.
    this.onboardingViewModelProvider = SessionManagerFactory.create(userControllerProvider, authControllerProvider, authGateProvider, pushNotifierProvider, remoteConfigProvider, preferencesProvider, onboardingStateProvider, pageInfoProvider);
    this.forterTrackerProvider = new ForterTrackerProvider(appComponentParam);
    this.amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponentParam);
    this.socialLoginViewModelProvider = ResolverFactory.create(userControllerProvider, authControllerProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider);
    this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
    this.socialEnvironmentProvider = new SocialEnvironmentProvider(appComponentParam);
    this.signInViewModelProvider = ConfigServiceFactory.create(userControllerProvider, authControllerProvider, debugPrefsProvider, socialEnvironmentProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider, remoteConfigProvider);
    // This RemoteConfigServiceFactory is the app.factory one imported above. The AuthGate line
    // spells out app.account.auth.RemoteConfigServiceFactory in full because the two share a
    // simple name.
    this.forgotPasswordViewModelProvider = RemoteConfigServiceFactory.create(userControllerProvider, authControllerProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
    this.signUpViewModelProvider = ServiceFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider);
    this.activationViewModelProvider = CoordinatorFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider, amplitudeEventLoggerProvider);
  }

  /**
   * Runs once per injected fragment and builds a new map and ViewModelFactory each time. The
   * providers inside are the shared fields, so a cached one such as preferencesProvider still
   * hands every fragment from this component the same object.
   */
  private AccountVerificationFragment injectVerificationFragment(
      AccountVerificationFragment instance) {
    NavigationFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Holds exactly six entries, one per view-model class, so a request for any other class finds no
   * provider here. The raw Provider casts are what let typed providers such as
   * Provider<SignInViewModel> sit under Provider<ViewModel>, which the generic types would
   * otherwise reject.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6).put(OnboardingViewModel.class, (Provider) onboardingViewModelProvider).put(SocialLoginViewModel.class, (Provider) socialLoginViewModelProvider).put(SignInViewModel.class, (Provider) signInViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(ActivationViewModel.class, (Provider) activationViewModelProvider).build();
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  /**
   * Casts without a check, so passing anything but an AccountVerificationFragment throws
   * ClassCastException before any injection happens.
   */
  @Override
  public void inject(Object instance) {
    injectFragment((AccountVerificationFragment) instance);
  }

  public void injectFragment(AccountVerificationFragment fragment) {
    injectVerificationFragment(fragment);
  }

  /**
   * setAppComponent must be called before build. A null argument throws NullPointerException at
   * once, and building with no parent set throws IllegalStateException from
   * checkBuilderRequirement. Each build() returns a new component with its own providers and
   * caches.
   */
  private static final class Builder implements ScreenSubcomponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ScreenSubcomponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountVerificationComponent(appComponent);
    }
  }

  /**
   * Each provider class here holds the parent and calls one of its getters on every get(), caching
   * nothing. A null result throws NullPointerException from checkNotNull at that moment, so a
   * missing parent object shows up at the first get(), not when the component is built.
   */
  private static final class SocialEnvironmentProvider implements Provider<Environment2> {
    private final AppComponent appComponent;

    SocialEnvironmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment2 get() {
      return checkNotNull(appComponent.getSocialEnvironment());
    }
  }

  private static final class AmplitudeEventLoggerProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    AmplitudeEventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return checkNotNull(appComponent.getAmplitudeEventLogger());
    }
  }

  private static final class ForterTrackerProvider implements Provider<ForterTracker> {
    private final AppComponent appComponent;

    ForterTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForterTracker get() {
      return checkNotNull(appComponent.getForterTracker());
    }
  }

  private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    PageInfoProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return checkNotNull(appComponent.getPageInfoProvider());
    }
  }

  private static final class OnboardingStateProvider implements Provider<OnboardingState> {
    private final AppComponent appComponent;

    OnboardingStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingState get() {
      return checkNotNull(appComponent.getOnboardingState());
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.getApplication());
    }
  }

  private static final class PushNotifierProvider implements Provider<PushNotifier> {
    private final AppComponent appComponent;

    PushNotifierProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      return checkNotNull(appComponent.getPushNotifier());
    }
  }

  private static final class RemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
    private final AppComponent appComponent;

    RemoteConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseRemoteConfig get() {
      return checkNotNull(appComponent.getRemoteConfig());
    }
  }

  private static final class AuthControllerProvider implements Provider<AuthController> {
    private final AppComponent appComponent;

    AuthControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      return checkNotNull(appComponent.getAuthController());
    }
  }

  private static final class UserControllerProvider implements Provider<UserController> {
    private final AppComponent appComponent;

    UserControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return checkNotNull(appComponent.getUserController());
    }
  }
}
