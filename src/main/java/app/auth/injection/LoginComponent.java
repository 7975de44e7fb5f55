/*
 * Builds a LoginFragment's dependencies: a view model factory plus four services read straight
 * from an AppComponent, namely a social environment, a URL launcher, a connectivity monitor and
 * remote config. The Builder supplies the AppComponent, and the private constructor keeps it and
 * runs initialize, which layers thin re-querying providers over it and feeds them into factory
 * providers for six view models. Each inject builds a new ViewModelFactory over a class-keyed map
 * of those providers, then makes the four direct lookups. Provider fields are fixed at
 * construction, and onboarding prefs are the one value held through DoubleCheck.
 */
package app.auth.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import analytics.PageInfoProvider;
import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.LoginFragment;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DebugPrefsFactory;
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
import javax.inject.Provider;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import amplitude.AmplitudeEventLogger;
import navigation.LoginFragmentInjector;
import onboarding.OnboardingState;
import prefs.OnboardingPrefsFactory;
import push.PushNotifier;
import app.di.core.ForterTracker;
import user.UserController;
import app.core2.ViewModelFactory;

import java.util.Map;

/**
 * Reached through AdsSubcomponent; it keeps the AppComponent because injectFields reads four
 * services from it directly.
 */
public final class LoginComponent implements AdsSubcomponent {
  /**
   * Read by injectFields on every injection; the getSocialEnvironment() and getRemoteConfig()
   * calls there match what socialEnvironmentProvider and remoteConfig do on get(), so either path
   * makes the same lookup.
   */
  private final AppComponent appComponent;

  private Provider<UserController> userControllerProvider;

  private Provider<AuthController> authControllerProvider;

  private Provider<AuthGate> authGateProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<Application> application;

  /**
   * DoubleCheck-scoped; here only the onboarding view model's factory uses it, and its first get()
   * fixes the prefs object for the life of this component.
   */
  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  private Provider<OnboardingState> onboardingStateProvider;

  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<ForterTracker> forterTrackerProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<DebugPrefs> debugPreferences;

  private Provider<Environment2> socialEnvironmentProvider;

  private Provider<FirebaseRemoteConfig> remoteConfig;

  /**
   * The six view model providers carry no DoubleCheck wrapper; whether get() reuses an instance
   * depends on each factory.
   */
  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<ActivationViewModel> activationViewModelProvider;

  /**
   * initialize works from its parameter only, so it does not depend on the field set just before
   * it.
   */
  private LoginComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * A new Builder per call; build throws unless setAppComponent came first.
   */
  public static AdsSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A provider must be assigned before it is passed to a factory, or the
   * factory receives a null field. For example, remoteConfig must precede authGateProvider, and
   * application must precede onboardingPrefsProvider and debugPreferences.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.userControllerProvider = new UserControllerProvider(appComponentParam);
    this.authControllerProvider = new AuthControllerProvider(appComponentParam);
    this.remoteConfig = new RemoteConfigProvider(appComponentParam);
    // Fully qualified: the simple name RemoteConfigServiceFactory in this file is the imported
    // app.factory class that yields ForgotPasswordViewModel, whereas this one yields an AuthGate.
    this.authGateProvider = app.account.auth.RemoteConfigServiceFactory.create(authControllerProvider, remoteConfig);
    this.pushNotifierProvider = new PushNotifierProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // Worked case: the onboarding view model factory may call get() here many times, yet
    // OnboardingPrefsFactory runs only on the first call; later calls return the stored object.
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(application));
    this.onboardingStateProvider = new OnboardingStateProvider(appComponentParam);
    this.pageInfoProvider = new PageInfoProviderProvider(appComponentParam);
    // This provider yields OnboardingViewModel, and viewModelMap keys by type, not by field name.
    this.onboardingViewModelProvider =
        SessionManagerFactory.create(
            userControllerProvider,
            authControllerProvider,
            authGateProvider,
            pushNotifierProvider,
            remoteConfig,
            onboardingPrefsProvider,
            onboardingStateProvider,
            pageInfoProvider);
    this.forterTrackerProvider = new ForterTrackerProvider(appComponentParam);
    this.amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponentParam);
    // Yields SocialLoginViewModel, as the field type shows; in initialize the target field's type,
    // not the factory's name, tells which view model each call builds.
    this.socialLoginViewModelProvider =
        ResolverFactory.create(
            userControllerProvider, authControllerProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider);
    // Not wrapped in DoubleCheck, so any sharing of DebugPrefs is up to DebugPrefsFactory.
    this.debugPreferences = DebugPrefsFactory.create(application);
    this.socialEnvironmentProvider = new SocialEnvironmentProvider(appComponentParam);
    // The one call taking debugPreferences and socialEnvironmentProvider; keep its nine positional
    // arguments in this order.
    this.signInViewModelProvider =
        ConfigServiceFactory.create(
            userControllerProvider,
            authControllerProvider,
            debugPreferences,
            socialEnvironmentProvider,
            onboardingStateProvider,
            pageInfoProvider,
            forterTrackerProvider,
            amplitudeEventLoggerProvider,
            remoteConfig);
    // The imported app.factory factory, giving ForgotPasswordViewModel from the user, auth, remote
    // config and event logger providers only.
    this.forgotPasswordViewModelProvider =
        RemoteConfigServiceFactory.create(userControllerProvider, authControllerProvider, remoteConfig, amplitudeEventLoggerProvider);
    // pageInfoProvider precedes onboardingStateProvider here and in the activation call, the
    // reverse of the social-login call; the types differ, so a swap does not compile.
    this.signUpViewModelProvider =
        ServiceFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider);
    this.activationViewModelProvider =
        CoordinatorFactory.create(
            userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider, amplitudeEventLoggerProvider);
  }

  private LoginFragment injectFields(LoginFragment instance) {
    // The view model factory goes in first, so it is already set if any of the four later lookups
    // throws NullPointerException on a null.
    LoginFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    // Reads the social environment directly, the same lookup socialEnvironmentProvider makes, so
    // the fragment and the sign-in factory each get whatever getSocialEnvironment() returns at
    // their call.
    LoginFragmentInjector.injectEnvironment(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSocialEnvironment()));
    LoginFragmentInjector.injectUrlLauncher(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getUrlLauncher()));
    LoginFragmentInjector.injectConnectivityMonitor(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getConnectivityMonitor()));
    // Likewise a direct getRemoteConfig() read, matching the remoteConfig provider field; written
    // last, it is skipped when an earlier lookup fails.
    LoginFragmentInjector.injectRemoteConfig(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig()));
    return instance;
  }

  /**
   * A fresh map each call, presized for its six entries; it holds only provider references, so
   * building it creates no view model. The raw casts bridge Java generics, under which
   * Provider<SignUpViewModel> is not a Provider<ViewModel>.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
        .put(OnboardingViewModel.class, (Provider) onboardingViewModelProvider)
        .put(SocialLoginViewModel.class, (Provider) socialLoginViewModelProvider)
        .put(SignInViewModel.class, (Provider) signInViewModelProvider)
        .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider)
        .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
        .put(ActivationViewModel.class, (Provider) activationViewModelProvider)
        .build();
  }

  /**
   * One new ViewModelFactory per injection, each over the same provider fields.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  @Override
  public void injectMembers(Object component) {
    // ClassCastException for anything but a LoginFragment, thrown before any field is written.
    inject((LoginFragment) component);
  }

  public void inject(LoginFragment fragment) {
    injectFields(fragment);
  }

  /**
   * build does not clear the stored AppComponent, so a second build gives a second component with
   * separate onboarding prefs.
   */
  private static final class Builder implements AdsSubcomponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Null fails here at once with NullPointerException rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdsSubcomponent build() {
      // IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponent(appComponent);
    }
  }

  /**
   * Each provider below asks the app component again on every get() and caches nothing. The
   * AuthController here comes from getAuthController().
   */
  private static final class AuthControllerProvider implements Provider<AuthController> {
    private final AppComponent appComponent;

    AuthControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      // checkNotNullFromComponent raises NullPointerException for a null from the AppComponent at
      // get() time. This provider reaches the AuthGate and all six view model factories.
      return Preconditions.checkNotNullFromComponent(appComponent.getAuthController());
    }
  }

  /**
   * The UserController comes from getUserController().
   */
  private static final class UserControllerProvider implements Provider<UserController> {
    private final AppComponent appComponent;

    UserControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      // Taken by all six view model factories.
      return Preconditions.checkNotNullFromComponent(appComponent.getUserController());
    }
  }

  /**
   * Used by authGateProvider and the onboarding, sign-in and forgot-password factories;
   * injectFields bypasses it with its own getRemoteConfig() call.
   */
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

  /**
   * The PushNotifier comes from getPushNotifier().
   */
  private static final class PushNotifierProvider implements Provider<PushNotifier> {
    private final AppComponent appComponent;

    PushNotifierProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      // Only the onboarding view model's factory takes this.
      return Preconditions.checkNotNullFromComponent(appComponent.getPushNotifier());
    }
  }

  /**
   * Feeds only the two prefs providers; no view model factory takes it directly.
   */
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

  /**
   * The OnboardingState comes from getOnboardingState().
   */
  private static final class OnboardingStateProvider implements Provider<OnboardingState> {
    private final AppComponent appComponent;

    OnboardingStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingState get() {
      // Five factories take this, all but the forgot-password one.
      return Preconditions.checkNotNullFromComponent(appComponent.getOnboardingState());
    }
  }

  /**
   * The PageInfoProvider comes from getPageInfoProvider().
   */
  private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    PageInfoProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      // Taken by the same five factories as onboarding state.
      return Preconditions.checkNotNullFromComponent(appComponent.getPageInfoProvider());
    }
  }

  /**
   * The ForterTracker comes from getForterTracker().
   */
  private static final class ForterTrackerProvider implements Provider<ForterTracker> {
    private final AppComponent appComponent;

    ForterTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForterTracker get() {
      // Only the social-login and sign-in factories take this tracker.
      return Preconditions.checkNotNullFromComponent(appComponent.getForterTracker());
    }
  }

  /**
   * The AmplitudeEventLogger comes from getAmplitudeEventLogger().
   */
  private static final class AmplitudeEventLoggerProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    AmplitudeEventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      // Taken by the social-login, sign-in, forgot-password and activation factories.
      return Preconditions.checkNotNullFromComponent(appComponent.getAmplitudeEventLogger());
    }
  }

  /**
   * Serves only the sign-in factory; injectFields reads the same getSocialEnvironment() without
   * it.
   */
  private static final class SocialEnvironmentProvider implements Provider<Environment2> {
    private final AppComponent appComponent;

    SocialEnvironmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment2 get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSocialEnvironment());
    }
  }
}
