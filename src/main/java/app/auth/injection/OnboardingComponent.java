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
 * Several getter names do not match their return types, and subcomponents depend on this exact
 * name-to-type mapping.
 */
public final class OnboardingComponent implements AppComponent {
  private final CoreComponent appComponent;

  private Provider<UserController> ibProvider;

  private Provider<AuthController> zaProvider;

  private Provider<AuthGate> accountProvider;

  private Provider<PushNotifier> identityProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<Application> applicationProvider;

  private Provider<OnboardingPrefs> preferencesProvider;

  private Provider<OnboardingState> userProvider;

  private Provider<PageInfoProvider> nbProvider;

  private Provider<OnboardingViewModel> loginViewModelProvider;

  private Provider<ForterTracker> tokenProvider;

  private Provider<AmplitudeEventLogger> reProvider;

  private Provider<SocialLoginViewModel> verifyViewModelProvider;

  private Provider<DebugPrefs> debugPrefsProvider;

  private Provider<Environment2> externalServicesProvider;

  private Provider<SignInViewModel> appViewModelProvider;

  private Provider<ForgotPasswordViewModel> signUpViewModelProvider;

  private Provider<SignUpViewModel> resetViewModelProvider;

  private Provider<ActivationViewModel> profileViewModelProvider;

  private OnboardingComponent(DefaultFlagsProvider defaultFlagsProvider,
      CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize() runs in the constructor, so every provider field is set before the component
    // can be used.
    initialize(defaultFlagsProvider, appComponentParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they are at that moment. Moving an
   * assignment below a factory that uses it passes null into that factory. For example,
   * loginViewModelProvider needs ib, za, account, identity, remoteConfig, preferences, user and nb
   * assigned first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DefaultFlagsProvider defaultFlagsProvider,
      final CoreComponent appComponentParam) {
    this.ibProvider = new IbProvider(appComponentParam);
    this.zaProvider = new ZaProvider(appComponentParam);
    this.accountProvider = new AccountProvider(appComponentParam);
    this.identityProvider = new IdentityProvider(appComponentParam);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Built from applicationProvider, which must already be assigned. This scoped wrapper belongs
    // to this component instance only.
    this.preferencesProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    // The factory creates new flags on every get(), so the singleton wrapper is what gives this
    // component one OnboardingState. getOnboardingState() hands out that same instance.
    this.userProvider = DoubleCheck.provider(ApplicationDependencyFactory.create(defaultFlagsProvider));
    this.nbProvider = new PreferencesProvider(appComponentParam);
    this.loginViewModelProvider = SessionManagerFactory.create(ibProvider, zaProvider, accountProvider, identityProvider, remoteConfigProvider, preferencesProvider, userProvider, nbProvider);
    this.tokenProvider = new ViewModelProvider(appComponentParam);
    this.reProvider = new ReProvider(appComponentParam);
    this.verifyViewModelProvider = ResolverFactory.create(ibProvider, zaProvider, userProvider, nbProvider, tokenProvider, reProvider);
    this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
    this.externalServicesProvider = new ExternalServicesProvider(appComponentParam);
    this.appViewModelProvider = ConfigServiceFactory.create(ibProvider, zaProvider, debugPrefsProvider, externalServicesProvider, userProvider, nbProvider, tokenProvider, reProvider, remoteConfigProvider);
    this.signUpViewModelProvider = RemoteConfigServiceFactory.create(ibProvider, zaProvider, remoteConfigProvider, reProvider);
    this.resetViewModelProvider = ServiceFactory.create(ibProvider, zaProvider, nbProvider, userProvider);
    this.profileViewModelProvider = CoordinatorFactory.create(ibProvider, zaProvider, nbProvider, userProvider, reProvider);
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    // A new ViewModelFactory and map are built on each injection, but they point at the same
    // provider fields.
    LargeHeaderBaseBinding.injectViewModelFactory(instance, viewModelFactory());
    LargeHeaderBaseBinding.injectOnboardingPrefs(instance, preferencesProvider.get());
    // checkNotNull makes injection fail at once if CoreComponent returns null, instead of leaving
    // a null field in the activity.
    LargeHeaderBaseBinding.injectApptentiveTracker(instance, checkNotNull(appComponent.getApptentiveTracker()));
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // Keys are the view-model classes the factory looks up. The size hint 6 matches the six puts,
    // so adding a view model means updating both. The raw Provider casts are needed because each
    // field is typed to its concrete view model.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6).put(OnboardingViewModel.class, (Provider) loginViewModelProvider).put(SocialLoginViewModel.class, (Provider) verifyViewModelProvider).put(SignInViewModel.class, (Provider) appViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) signUpViewModelProvider).put(SignUpViewModel.class, (Provider) resetViewModelProvider).put(ActivationViewModel.class, (Provider) profileViewModelProvider).build();
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  @Override
  public ForterTracker getForterTracker() {
    return checkNotNull(appComponent.getForterTracker());
  }

  @Override
  public Environment2 getSocialEnvironment() {
    return checkNotNull(appComponent.getSocialEnvironment());
  }

  @Override
  public void inject(Object instance) {
    // Only an OnboardingActivity is accepted; any other instance throws ClassCastException.
    injectActivity((OnboardingActivity) instance);
  }

  @Override
  public OnboardingState getOnboardingState() {
    // Returns this component's own singleton flags, not a CoreComponent object.
    return userProvider.get();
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

  @Override
  public FirebaseRemoteConfig getRemoteConfig() {
    return checkNotNull(appComponent.getFirebaseRemoteConfig());
  }

  @Override
  public EnvironmentManager getEnvironmentManager() {
    return checkNotNull(appComponent.getEnvironmentManager());
  }

  private static final class Builder implements AppComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder setConfig(CoreComponent appComponentParam) {
      // A null argument is rejected here. build() separately rejects a builder whose setter was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      // Each build gets a new DefaultFlagsProvider, so two components never share flags.
      return new OnboardingComponent(new DefaultFlagsProvider(), appComponent);
    }
  }

  /**
   * Every get() asks CoreComponent again; nothing is cached here. The same holds for the provider
   * classes below.
   */
  private static final class ExternalServicesProvider implements Provider<Environment2> {
    private final CoreComponent appComponent;

    ExternalServicesProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment2 get() {
      return checkNotNull(appComponent.getSocialEnvironment());
    }
  }

  private static final class ReProvider implements Provider<AmplitudeEventLogger> {
    private final CoreComponent appComponent;

    ReProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return checkNotNull(appComponent.getAmplitudeEventLogger());
    }
  }

  private static final class ViewModelProvider implements Provider<ForterTracker> {
    private final CoreComponent appComponent;

    ViewModelProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForterTracker get() {
      return checkNotNull(appComponent.getForterTracker());
    }
  }

  private static final class PreferencesProvider implements Provider<PageInfoProvider> {
    private final CoreComponent appComponent;

    PreferencesProvider(CoreComponent appComponent) {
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

  private static final class IdentityProvider implements Provider<PushNotifier> {
    private final CoreComponent appComponent;

    IdentityProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      return checkNotNull(appComponent.getPushNotifier());
    }
  }

  private static final class AccountProvider implements Provider<AuthGate> {
    private final CoreComponent appComponent;

    AccountProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthGate get() {
      return checkNotNull(appComponent.getAuthGate());
    }
  }

  private static final class ZaProvider implements Provider<AuthController> {
    private final CoreComponent appComponent;

    ZaProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      return checkNotNull(appComponent.getAuthController());
    }
  }

  private static final class IbProvider implements Provider<UserController> {
    private final CoreComponent appComponent;

    IbProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return checkNotNull(appComponent.getUserController());
    }
  }
}
