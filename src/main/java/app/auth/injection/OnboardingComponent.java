/*
 * Builds the onboarding object graph on top of a CoreComponent and serves as the AppComponent
 * parent that screen subcomponents read from. The Builder takes the CoreComponent, and build()
 * creates a new DefaultFlagsProvider for each component before the constructor runs initialize
 * once. Apart from getOnboardingState, which comes from this component's own cached provider,
 * every getter forwards to the CoreComponent on each call and null-checks the result. Injecting
 * OnboardingActivity combines a new ViewModelFactory with the cached OnboardingPrefs and the
 * core's ApptentiveTracker.
 */
package app.auth.injection;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.OnboardingActivity;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DebugPrefsFactory;

import java.util.Map;

import analytics.PageInfoProvider;
import app.CoreComponent;
import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import app.core2.ViewModelFactory;
import app.di.ConnectivityMonitor;
import app.di.clients.ApptentiveTracker;
import app.di.core.ForterTracker;
import app.environment.EnvironmentManager;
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
import app.location.LocationPermissions;
import app.navigation.LargeHeaderBaseBinding;
import app.storage.UrlLauncher;
import amplitude.AmplitudeEventLogger;
import javax.inject.Provider;
import onboarding.OnboardingState;
import prefs.OnboardingPrefsFactory;
import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.DoubleCheck;
import push.PushNotifier;
import user.UserController;

/**
 * Top-level component over CoreComponent. It builds the six onboarding view-model providers,
 * injects OnboardingActivity and re-exposes CoreComponent objects through AppComponent getters.
 */
public final class OnboardingComponent implements AppComponent {
  /**
   * The core parent, kept for the getters and for injectOnboardingActivity. The provider classes
   * hold their own reference to it as well.
   */
  private final CoreComponent appComponent;

  private Provider<UserController> userControllerProvider;

  private Provider<AuthController> authControllerProvider;

  /**
   * Read from the core's getAuthGate() on each get(), not built here. The screen subcomponents
   * instead build theirs from an auth controller and a remote config.
   */
  private Provider<AuthGate> authGateProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  /**
   * Backed by the core's getFirebaseRemoteConfig(), the same core getter that getRemoteConfig()
   * below forwards to.
   */
  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so this component creates one OnboardingPrefs on the first get().
   * injectOnboardingActivity and any later get() receive that same object.
   */
  private Provider<OnboardingPrefs> preferencesProvider;

  /**
   * The only provider here that is fed by the DefaultFlagsProvider argument rather than by the
   * core.
   */
  private Provider<OnboardingState> onboardingStateProvider;

  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<ForterTracker> forterTrackerProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  private Provider<DebugPrefs> debugPrefsProvider;

  private Provider<Environment2> socialEnvironmentProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<ActivationViewModel> activationViewModelProvider;

  /**
   * defaultFlagsProvider is used only inside initialize and is not kept as a field.
   * Builder.build() always passes in a new one.
   */
  private OnboardingComponent(DefaultFlagsProvider defaultFlagsProvider,
      CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(defaultFlagsProvider, appComponentParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they are at that moment. Moving an
   * assignment below a factory that uses it passes null into that factory. For example,
   * onboardingViewModelProvider needs the user controller, auth controller, auth gate, push
   * notifier, remote config, preferences, onboarding state and page info providers assigned first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DefaultFlagsProvider defaultFlagsProvider,
      final CoreComponent appComponentParam) {
    this.userControllerProvider = new UserControllerProvider(appComponentParam);
    this.authControllerProvider = new AuthControllerProvider(appComponentParam);
    this.authGateProvider = new AuthGateProvider(appComponentParam);
    this.pushNotifierProvider = new PushNotifierProvider(appComponentParam);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // applicationProvider must already be set on the line above. The DoubleCheck here is what
    // gives every later get() on this component the same OnboardingPrefs.
    this.preferencesProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    // The factory creates new flags on every get(), so the singleton wrapper is what gives this
    // component one OnboardingState. getOnboardingState() hands out that same instance.
    this.onboardingStateProvider = DoubleCheck.provider(ApplicationDependencyFactory.create(defaultFlagsProvider));
    this.pageInfoProvider = new PageInfoProviderProvider(appComponentParam);
    this.onboardingViewModelProvider = SessionManagerFactory.create(userControllerProvider, authControllerProvider, authGateProvider, pushNotifierProvider, remoteConfigProvider, preferencesProvider, onboardingStateProvider, pageInfoProvider);
    this.forterTrackerProvider = new ForterTrackerProvider(appComponentParam);
    this.amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponentParam);
    this.socialLoginViewModelProvider = ResolverFactory.create(userControllerProvider, authControllerProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider);
    this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
    this.socialEnvironmentProvider = new SocialEnvironmentProvider(appComponentParam);
    // Nine providers are passed here, more than any other factory call, so this line must come
    // after debugPrefsProvider and socialEnvironmentProvider, the last two it needs.
    this.signInViewModelProvider = ConfigServiceFactory.create(userControllerProvider, authControllerProvider, debugPrefsProvider, socialEnvironmentProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider, remoteConfigProvider);
    this.forgotPasswordViewModelProvider = RemoteConfigServiceFactory.create(userControllerProvider, authControllerProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
    this.signUpViewModelProvider = ServiceFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider);
    this.activationViewModelProvider = CoordinatorFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider, amplitudeEventLoggerProvider);
  }

  /**
   * Runs three injections in order. preferencesProvider.get() creates OnboardingPrefs if nothing
   * has asked for it yet. A null ApptentiveTracker from the core throws NullPointerException after
   * the first two injections have already been applied.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    LargeHeaderBaseBinding.injectViewModelFactory(instance, viewModelFactory());
    LargeHeaderBaseBinding.injectOnboardingPrefs(instance, preferencesProvider.get());
    LargeHeaderBaseBinding.injectApptentiveTracker(instance, checkNotNull(appComponent.getApptentiveTracker()));
    return instance;
  }

  /**
   * The same six class keys the screen subcomponents use; the raw casts let each typed provider be
   * stored as Provider<ViewModel>.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6).put(OnboardingViewModel.class, (Provider) onboardingViewModelProvider).put(SocialLoginViewModel.class, (Provider) socialLoginViewModelProvider).put(SignInViewModel.class, (Provider) signInViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(ActivationViewModel.class, (Provider) activationViewModelProvider).build();
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  /**
   * This getter and the other forwarding getters call the core on every request and cache nothing.
   * A null core result throws NullPointerException here, before it reaches a subcomponent.
   */
  @Override
  public ForterTracker getForterTracker() {
    return checkNotNull(appComponent.getForterTracker());
  }

  @Override
  public Environment2 getSocialEnvironment() {
    return checkNotNull(appComponent.getSocialEnvironment());
  }

  /**
   * Casts without a check, so anything but an OnboardingActivity throws ClassCastException.
   */
  @Override
  public void inject(Object instance) {
    injectActivity((OnboardingActivity) instance);
  }

  /**
   * The one getter served from this component rather than the core. Because it returns the
   * DoubleCheck-cached state, AccountVerificationComponent and EmailLoginComponent, whose
   * OnboardingStateProvider calls it, work with this component's flags.
   */
  @Override
  public OnboardingState getOnboardingState() {
    return onboardingStateProvider.get();
  }

  public void injectActivity(OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  @Override
  public LocationPermissions getLocationPermissions() {
    return checkNotNull(appComponent.getLocationPermissions());
  }

  @Override
  public AuthController getAuthController() {
    // getAuthController() returns AuthController; subcomponents use it for their AuthController provider.
    return checkNotNull(appComponent.getAuthController());
  }

  @Override
  public PageInfoProvider getPageInfoProvider() {
    return checkNotNull(appComponent.getPageInfoProvider());
  }

  @Override
  public ApptentiveTracker getApptentiveTracker() {
    return checkNotNull(appComponent.getApptentiveTracker());
  }

  @Override
  public Application getApplication() {
    return checkNotNull(appComponent.getApplication());
  }

  @Override
  public UrlLauncher getUrlLauncher() {
    return checkNotNull(appComponent.getUrlLauncher());
  }

  @Override
  public PushNotifier getPushNotifier() {
    return checkNotNull(appComponent.getPushNotifier());
  }

  @Override
  public AmplitudeEventLogger getAmplitudeEventLogger() {
    return checkNotNull(appComponent.getAmplitudeEventLogger());
  }

  @Override
  public ConnectivityMonitor getConnectivityMonitor() {
    // getConnectivityMonitor() returns the ConnectivityMonitor; EmailLoginComponent injects it under
    // that name.
    return checkNotNull(appComponent.getConnectivityMonitor());
  }

  @Override
  public UserController getUserController() {
    return checkNotNull(appComponent.getUserController());
  }

  /**
   * Maps the AppComponent name getRemoteConfig onto the core's getFirebaseRemoteConfig. Both the
   * remote config that EmailLoginComponent injects and its remoteConfigProvider arrive here.
   */
  @Override
  public FirebaseRemoteConfig getRemoteConfig() {
    return checkNotNull(appComponent.getFirebaseRemoteConfig());
  }

  @Override
  public EnvironmentManager getEnvironmentManager() {
    return checkNotNull(appComponent.getEnvironmentManager());
  }

  /**
   * setConfig rejects null with NullPointerException, and build() throws IllegalStateException if
   * no core was set. Each build() passes a new DefaultFlagsProvider, so every component gets its
   * own cached OnboardingState.
   */
  private static final class Builder implements AppComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder setConfig(CoreComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new OnboardingComponent(new DefaultFlagsProvider(), appComponent);
    }
  }

  /**
   * Each provider class holds the core and calls one of its getters on every get(), caching
   * nothing. A null result throws NullPointerException at that get(), not when initialize runs.
   */
  private static final class SocialEnvironmentProvider implements Provider<Environment2> {
    private final CoreComponent appComponent;

    SocialEnvironmentProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment2 get() {
      return checkNotNull(appComponent.getSocialEnvironment());
    }
  }

  private static final class AmplitudeEventLoggerProvider implements Provider<AmplitudeEventLogger> {
    private final CoreComponent appComponent;

    AmplitudeEventLoggerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return checkNotNull(appComponent.getAmplitudeEventLogger());
    }
  }

  private static final class ForterTrackerProvider implements Provider<ForterTracker> {
    private final CoreComponent appComponent;

    ForterTrackerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForterTracker get() {
      return checkNotNull(appComponent.getForterTracker());
    }
  }

  private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
    private final CoreComponent appComponent;

    PageInfoProviderProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return checkNotNull(appComponent.getPageInfoProvider());
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final CoreComponent appComponent;

    ApplicationProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.getApplication());
    }
  }

  private static final class RemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
    private final CoreComponent appComponent;

    RemoteConfigProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseRemoteConfig get() {
      return checkNotNull(appComponent.getFirebaseRemoteConfig());
    }
  }

  private static final class PushNotifierProvider implements Provider<PushNotifier> {
    private final CoreComponent appComponent;

    PushNotifierProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      return checkNotNull(appComponent.getPushNotifier());
    }
  }

  /**
   * The only provider class here with no counterpart in the screen subcomponents, which build
   * their AuthGate themselves.
   */
  private static final class AuthGateProvider implements Provider<AuthGate> {
    private final CoreComponent appComponent;

    AuthGateProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthGate get() {
      return checkNotNull(appComponent.getAuthGate());
    }
  }

  private static final class AuthControllerProvider implements Provider<AuthController> {
    private final CoreComponent appComponent;

    AuthControllerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      return checkNotNull(appComponent.getAuthController());
    }
  }

  private static final class UserControllerProvider implements Provider<UserController> {
    private final CoreComponent appComponent;

    UserControllerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return checkNotNull(appComponent.getUserController());
    }
  }
}
