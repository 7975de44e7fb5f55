package app.auth.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import app.core2.ViewModelFactory;
import app.di.core.ForterTracker;
import app.factory.ConfigServiceFactory;
import app.factory.CoordinatorFactory;
import app.factory.ActivationViewModel;
import app.factory.ForgotPasswordViewModel;
import app.factory.OnboardingViewModel;
import app.factory.RemoteConfigServiceFactory;
import app.factory.ResolverFactory;
import app.factory.ServiceFactory;
import app.factory.SessionManagerFactory;
import app.factory.SignInViewModel;
import app.factory.SignUpViewModel;
import app.factory.SocialLoginViewModel;
import analytics.PageInfoProvider;
import app.navigation.LoginFragmentInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.LoginValuePropFragment;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DebugPrefsFactory;
import javax.inject.Provider;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import amplitude.AmplitudeEventLogger;
import onboarding.OnboardingState;
import prefs.OnboardingPrefsFactory;
import push.PushNotifier;
import user.UserController;

import java.util.Map;

/**
 * Supplies a {@link LoginValuePropFragment} with the view model factory for the authentication screens.
 */
public final class LoginValuePropComponent implements AuthSubcomponent {
  /**
   * Each provider field is assigned once, in initialize() during construction, and is never
   * reassigned. Every injection from this component shares these providers.
   */
  private Provider<UserController> authProvider;

  private Provider<AuthController> analyticsProvider;

  private Provider<AmplitudeEventLogger> configProvider;

  private Provider<ForterTracker> clientProvider;

  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<AuthGate> repositoryProvider;

  private Provider<PushNotifier> preferencesProvider;

  private Provider<Application> applicationProvider;

  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  private Provider<OnboardingState> navigatorProvider;

  private Provider<OnboardingViewModel> loginViewModelProvider;

  private Provider<DebugPrefs> debugPrefsProvider;

  private Provider<Environment2> externalServicesProvider;

  private Provider<SignInViewModel> viewModelProvider;

  private Provider<ForgotPasswordViewModel> passwordViewModelProvider;

  private Provider<SignUpViewModel> tokenViewModelProvider;

  private Provider<ActivationViewModel> sessionViewModelProvider;

  private Provider<SocialLoginViewModel> verificationViewModelProvider;

  /**
   * The component cannot be used until initialize() has run, so all providers are wired here
   * before any inject() call.
   */
  private LoginValuePropComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  /**
   * Each call returns a fresh builder. Components built from separate builders share no providers,
   * so each one gets its own ScopedProvider for OnboardingPrefs.
   */
  public static AuthSubcomponent.Builder create() {
    return new Builder();
  }

  /**
   * Order matters. Each factory gets the current value of the fields passed to it, so a field used
   * before its assignment line would be handed over as null. Assign providers before the factories
   * that take them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    this.authProvider = new AuthProvider(appComponent);
    this.analyticsProvider = new AnalyticsProvider(appComponent);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponent);
    // Only loginViewModelProvider consumes this AuthGate provider.
    this.repositoryProvider = app.account.auth.RemoteConfigServiceFactory.create(analyticsProvider, remoteConfigProvider);
    this.preferencesProvider = new PreferencesProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // OnboardingPrefs is the only binding wrapped in ScopedProvider. The other adapters in this
    // class call into appComponent on every get().
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    this.navigatorProvider = new NavigatorProvider(appComponent);
    this.pageInfoProvider = new NetworkClientProvider(appComponent);
    // All eight inputs must already be assigned. clientProvider and configProvider are not needed
    // here, so they can be set after this line.
    this.loginViewModelProvider = SessionManagerFactory.create(authProvider, analyticsProvider, repositoryProvider, preferencesProvider, remoteConfigProvider, onboardingPrefsProvider, navigatorProvider, pageInfoProvider);
    // These two must come before ResolverFactory, ConfigServiceFactory, RemoteConfigServiceFactory
    // and CoordinatorFactory, which all take them.
    this.clientProvider = new ClientProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    this.verificationViewModelProvider = ResolverFactory.create(authProvider, analyticsProvider, navigatorProvider, pageInfoProvider, clientProvider, configProvider);
    // DebugPrefs and Environment2 are used only by the SignInViewModel provider below.
    this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
    this.externalServicesProvider = new ExternalServicesProvider(appComponent);
    this.viewModelProvider = ConfigServiceFactory.create(authProvider, analyticsProvider, debugPrefsProvider, externalServicesProvider, navigatorProvider, pageInfoProvider, clientProvider, configProvider, remoteConfigProvider);
    this.passwordViewModelProvider = RemoteConfigServiceFactory.create(authProvider, analyticsProvider, remoteConfigProvider, configProvider);
    this.tokenViewModelProvider = ServiceFactory.create(authProvider, analyticsProvider, pageInfoProvider, navigatorProvider);
    this.sessionViewModelProvider = CoordinatorFactory.create(authProvider, analyticsProvider, pageInfoProvider, navigatorProvider, configProvider);
  }

  @Override
  public void inject(LoginValuePropFragment loginValuePropFragment) {
    // The fragment returned by the helper is not used; injection works only through side effects
    // on the fragment.
    injectLoginValuePropFragment(loginValuePropFragment);
  }

  private LoginValuePropFragment injectLoginValuePropFragment(LoginValuePropFragment instance) {
    // A new ViewModelFactory and a new provider map are built on every inject() call. Nothing is
    // cached between fragments.
    LoginFragmentInjector.inject(instance, viewModelFactory());
    return instance;
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // The capacity of 6 matches the six put() calls. Change both together when adding or removing
    // a view model. A Provider<SignInViewModel> is not a Provider<ViewModel> in Java generics, so
    // the raw double cast drops the type argument. The key class and the provider's type must
    // therefore agree by hand.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
        .put(OnboardingViewModel.class, (Provider) (Provider) loginViewModelProvider)
        .put(SocialLoginViewModel.class, (Provider) (Provider) verificationViewModelProvider)
        .put(SignInViewModel.class, (Provider) (Provider) viewModelProvider)
        .put(ForgotPasswordViewModel.class, (Provider) (Provider) passwordViewModelProvider)
        .put(SignUpViewModel.class, (Provider) (Provider) tokenViewModelProvider)
        .put(ActivationViewModel.class, (Provider) (Provider) sessionViewModelProvider)
        .build();
  }

  /**
   * Reads appComponent.getSocialEnvironment() on each get() and passes the result through
   * checkNotNullFromComponent; nothing is cached.
   */
  private static final class ExternalServicesProvider implements Provider<Environment2> {
    private final AppComponent appComponent;

    ExternalServicesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment2 get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSocialEnvironment());
    }
  }

  /**
   * The AmplitudeEventLogger comes from appComponent.getAmplitudeEventLogger(), looked up again on every
   * get().
   */
  private static final class ConfigProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAmplitudeEventLogger());
    }
  }

  /**
   * The ForterTracker comes from appComponent.getForterTracker().
   */
  private static final class ClientProvider implements Provider<ForterTracker> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForterTracker get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getForterTracker());
    }
  }

  /**
   * The OnboardingState comes from appComponent.getOnboardingState().
   */
  private static final class NavigatorProvider implements Provider<OnboardingState> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingState get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOnboardingState());
    }
  }

  /**
   * The PushNotifier comes from appComponent.getPushNotifier().
   */
  private static final class PreferencesProvider implements Provider<PushNotifier> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPushNotifier());
    }
  }

  private static final class RemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
    private final AppComponent appComponent;

    RemoteConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseRemoteConfig get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
    }
  }

  private static final class NetworkClientProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    NetworkClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPageInfoProvider());
    }
  }

  /**
   * The UserController comes from appComponent.getUserController().
   */
  private static final class AuthProvider implements Provider<UserController> {
    private final AppComponent appComponent;

    AuthProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserController());
    }
  }

  /**
   * The AuthController comes from appComponent.getAuthController().
   */
  private static final class AnalyticsProvider implements Provider<AuthController> {
    private final AppComponent appComponent;

    AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAuthController());
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }
  }

  private static final class Builder implements AuthSubcomponent.Builder {
    private AppComponent module;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // A null app component is passed to checkNotNull here rather than stored unchecked.
      this.module = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AuthSubcomponent build() {
      // setAppComponent() must be called before build(), and module is checked before the
      // component is constructed.
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new LoginValuePropComponent(module);
    }
  }
}
