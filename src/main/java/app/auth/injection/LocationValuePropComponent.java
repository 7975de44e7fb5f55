package app.auth.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import analytics.PageInfoProvider;
import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.LocationValuePropFragment;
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
import navigation.LocationFragmentInjector;
import onboarding.OnboardingState;
import prefs.OnboardingPrefsFactory;
import push.PushNotifier;
import app.di.core.ForterTracker;
import user.UserController;
import app.core2.ViewModelFactory;

import java.util.Map;

/**
 * Wires the dependencies for a LocationValuePropFragment. Besides the view model factory, this
 * fragment also receives analytics, onboarding prefs and preferences.
 */
public final class LocationValuePropComponent implements AnalyticsSubcomponent {
  /**
   * Kept because injectFields reads analytics and preferences from the app component at injection
   * time, not through a provider field.
   */
  private final AppComponent appComponent;

  private Provider<OnboardingPrefs> applicationSupplier;

  private Provider<Application> application;

  private Provider<UserController> apiService;

  private Provider<AuthController> preferences;

  private Provider<AuthGate> repository;

  private Provider<PushNotifier> resources;

  private Provider<OnboardingState> configuration;

  private Provider<PageInfoProvider> userRepository;

  private Provider<ForterTracker> navigator;

  private Provider<AmplitudeEventLogger> authSession;

  private Provider<DebugPrefs> debugPreferences;

  private Provider<Environment2> externalServices;

  private Provider<FirebaseRemoteConfig> remoteConfig;

  private Provider<OnboardingViewModel> forgotPasswordViewModel;

  private Provider<SocialLoginViewModel> loginViewModel;

  private Provider<SignInViewModel> onboardingViewModel;

  private Provider<ForgotPasswordViewModel> locationViewModel;

  private Provider<SignUpViewModel> signupViewModel;

  private Provider<ActivationViewModel> sessionViewModel;

  private LocationValuePropComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static AnalyticsSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A provider must be assigned before it is passed to a factory, or the
   * factory receives a null field. That is why application comes first: both applicationSupplier
   * and debugPreferences are built from it. Likewise, remoteConfig must precede repository.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.application = new ApplicationProvider(appComponentParam);
    // Scoped, so every get() in this component returns one OnboardingPrefs. The fragment and the
    // OnboardingViewModel provider therefore share a single instance.
    this.applicationSupplier = DoubleCheck.provider(OnboardingPrefsFactory.create(application));
    this.apiService = new ApiServiceProvider(appComponentParam);
    this.preferences = new PreferencesProvider(appComponentParam);
    this.remoteConfig = new RemoteConfigProvider(appComponentParam);
    this.repository = app.account.auth.RemoteConfigServiceFactory.create(preferences, remoteConfig);
    this.resources = new ResourcesProvider(appComponentParam);
    this.configuration = new ConfigurationProvider(appComponentParam);
    this.userRepository = new UserRepositoryProvider(appComponentParam);
    // The field names do not follow the view model types. This provider yields
    // OnboardingViewModel, and viewModelMap keys by type, not by field name.
    this.forgotPasswordViewModel =
        SessionManagerFactory.create(
            apiService,
            preferences,
            repository,
            resources,
            remoteConfig,
            applicationSupplier,
            configuration,
            userRepository);
    this.navigator = new NavigatorProvider(appComponentParam);
    this.authSession = new AuthSessionProvider(appComponentParam);
    this.loginViewModel =
        ResolverFactory.create(
            apiService, preferences, configuration, userRepository, navigator, authSession);
    this.debugPreferences = DebugPrefsFactory.create(application);
    this.externalServices = new ExternalServicesProvider(appComponentParam);
    this.onboardingViewModel =
        ConfigServiceFactory.create(
            apiService,
            preferences,
            debugPreferences,
            externalServices,
            configuration,
            userRepository,
            navigator,
            authSession,
            remoteConfig);
    this.locationViewModel =
        RemoteConfigServiceFactory.create(apiService, preferences, remoteConfig, authSession);
    this.signupViewModel =
        ServiceFactory.create(apiService, preferences, userRepository, configuration);
    this.sessionViewModel =
        CoordinatorFactory.create(
            apiService, preferences, userRepository, configuration, authSession);
  }

  /**
   * The location access and Apptentive tracker are fetched from the app component on each call. Onboarding prefs
   * come from the scoped provider, so repeated injections reuse one object.
   */
  private LocationValuePropFragment injectFields(LocationValuePropFragment instance) {
    LocationFragmentInjector.injectLocationAccess(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getLocationPermissions()));
    // This is the same instance handed to the OnboardingViewModel provider in initialize.
    LocationFragmentInjector.injectOnboardingPrefs(instance, applicationSupplier.get());
    LocationFragmentInjector.injectApptentiveTracker(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
    // A new ViewModelFactory and map are built for every injection.
    LocationFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Six entries, matching the capacity given to newBuilder. Adding a view model needs a field, an
   * assignment in initialize, and a put here. The raw Provider casts are required because Java
   * generics are invariant: a Provider<SignInViewModel> is not a Provider<ViewModel>.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
        .put(OnboardingViewModel.class, (Provider) forgotPasswordViewModel)
        .put(SocialLoginViewModel.class, (Provider) loginViewModel)
        .put(SignInViewModel.class, (Provider) onboardingViewModel)
        .put(ForgotPasswordViewModel.class, (Provider) locationViewModel)
        .put(SignUpViewModel.class, (Provider) signupViewModel)
        .put(ActivationViewModel.class, (Provider) sessionViewModel)
        .build();
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  /**
   * Any object that is not a LocationValuePropFragment fails the cast with ClassCastException.
   */
  @Override
  public void injectMembers(Object component) {
    inject((LocationValuePropFragment) component);
  }

  public void inject(LocationValuePropFragment fragment) {
    injectFields(fragment);
  }

  /**
   * build() will not construct the component until setAppComponent has stored an app component.
   */
  private static final class Builder implements AnalyticsSubcomponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AnalyticsSubcomponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LocationValuePropComponent(appComponent);
    }
  }

  /**
   * Each provider below asks the app component again on every get() and caches nothing. The
   * AuthController here comes from getAuthController().
   */
  private static final class PreferencesProvider implements Provider<AuthController> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAuthController());
    }
  }

  /**
   * The UserController comes from getUserController().
   */
  private static final class ApiServiceProvider implements Provider<UserController> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserController());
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

  /**
   * The PushNotifier comes from getPushNotifier().
   */
  private static final class ResourcesProvider implements Provider<PushNotifier> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPushNotifier());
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

  /**
   * The OnboardingState comes from getOnboardingState().
   */
  private static final class ConfigurationProvider implements Provider<OnboardingState> {
    private final AppComponent appComponent;

    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingState get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOnboardingState());
    }
  }

  /**
   * The PageInfoProvider comes from getPageInfoProvider().
   */
  private static final class UserRepositoryProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPageInfoProvider());
    }
  }

  /**
   * The ForterTracker comes from getForterTracker().
   */
  private static final class NavigatorProvider implements Provider<ForterTracker> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForterTracker get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getForterTracker());
    }
  }

  /**
   * The AmplitudeEventLogger comes from getAmplitudeEventLogger().
   */
  private static final class AuthSessionProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    AuthSessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAmplitudeEventLogger());
    }
  }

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
}
