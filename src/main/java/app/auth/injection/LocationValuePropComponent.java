/*
 * Builds the dependencies a LocationValuePropFragment needs: a location-access object, onboarding
 * prefs, a tracker and a view model factory. The Builder takes an AppComponent, and the private
 * constructor keeps it and runs initialize, which chains thin re-querying providers into factory
 * providers for six view models. Each inject writes the four fragment fields in a fixed order,
 * reading two straight from the AppComponent, one from the component's single onboarding prefs
 * provider, and finally a new ViewModelFactory over a class-keyed provider map. State is the kept
 * AppComponent plus provider fields fixed at construction.
 */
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
 * Reached through AnalyticsSubcomponent; it keeps the AppComponent itself because injectFields
 * makes two lookups that have no provider field.
 */
public final class LocationValuePropComponent implements AnalyticsSubcomponent {
  /**
   * Set once in the constructor and read by injectFields on every injection, for
   * getLocationPermissions() and getApptentiveTracker().
   */
  private final AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so every get(), whether from injectFields or from the onboarding view
   * model's factory, returns one shared OnboardingPrefs object per component.
   */
  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  private Provider<Application> application;

  private Provider<UserController> userControllerProvider;

  private Provider<AuthController> authControllerProvider;

  private Provider<AuthGate> authGateProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<OnboardingState> onboardingStateProvider;

  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<ForterTracker> forterTrackerProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<DebugPrefs> debugPreferences;

  private Provider<Environment2> socialEnvironmentProvider;

  private Provider<FirebaseRemoteConfig> remoteConfig;

  /**
   * None of the six view model providers is wrapped in DoubleCheck; whether repeated get() calls
   * share an instance is up to each factory.
   */
  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<ActivationViewModel> activationViewModelProvider;

  /**
   * The field is set before initialize runs, though initialize reads only its parameter, so
   * swapping the two lines would not change the provider graph.
   */
  private LocationValuePropComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * Each call returns a new Builder; build throws unless setAppComponent came first.
   */
  public static AnalyticsSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A provider must be assigned before it is passed to a factory, or the
   * factory receives a null field. That is why application comes first: both onboardingPrefsProvider
   * and debugPreferences are built from it. Likewise, remoteConfig must precede authGateProvider.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.application = new ApplicationProvider(appComponentParam);
    // Worked case: the first injection calls get() here, which runs OnboardingPrefsFactory once
    // and stores the result (unless the onboarding view model factory asked first); a second
    // injection into another fragment returns the stored prefs without running the factory again.
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(application));
    this.userControllerProvider = new UserControllerProvider(appComponentParam);
    this.authControllerProvider = new AuthControllerProvider(appComponentParam);
    this.remoteConfig = new RemoteConfigProvider(appComponentParam);
    // Fully qualified because the simple name in this file means the imported app.factory
    // RemoteConfigServiceFactory, which yields ForgotPasswordViewModel; this one yields an
    // AuthGate.
    this.authGateProvider = app.account.auth.RemoteConfigServiceFactory.create(authControllerProvider, remoteConfig);
    this.pushNotifierProvider = new PushNotifierProvider(appComponentParam);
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
    // SocialLoginViewModel comes from ResolverFactory, as the field type shows; throughout
    // initialize the target field's type, not the factory's name, tells which view model a call
    // builds.
    this.socialLoginViewModelProvider =
        ResolverFactory.create(
            userControllerProvider, authControllerProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider);
    // Reuses the application provider already passed to OnboardingPrefsFactory, but without
    // DoubleCheck, so sharing of DebugPrefs is up to DebugPrefsFactory.
    this.debugPreferences = DebugPrefsFactory.create(application);
    this.socialEnvironmentProvider = new SocialEnvironmentProvider(appComponentParam);
    // The only call that takes debugPreferences and socialEnvironmentProvider; its nine positional
    // arguments must keep this order.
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
    // The imported app.factory factory, producing ForgotPasswordViewModel from four providers
    // without page info or onboarding state.
    this.forgotPasswordViewModelProvider =
        RemoteConfigServiceFactory.create(userControllerProvider, authControllerProvider, remoteConfig, amplitudeEventLoggerProvider);
    // pageInfoProvider precedes onboardingStateProvider here and in the activation call, the
    // reverse of the social-login call; the differing types make a swap a compile error.
    this.signUpViewModelProvider =
        ServiceFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider);
    this.activationViewModelProvider =
        CoordinatorFactory.create(
            userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider, amplitudeEventLoggerProvider);
  }

  /**
   * The location access and Apptentive tracker are fetched from the app component on each call. Onboarding prefs
   * come from the scoped provider, so repeated injections reuse one object.
   */
  private LocationValuePropFragment injectFields(LocationValuePropFragment instance) {
    // A null from getLocationPermissions() throws NullPointerException before anything is set; a
    // null from getApptentiveTracker() throws after the location access and prefs are already
    // written.
    LocationFragmentInjector.injectLocationAccess(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getLocationPermissions()));
    // Injects the same object the onboarding view model factory gets from this provider.
    LocationFragmentInjector.injectOnboardingPrefs(instance, onboardingPrefsProvider.get());
    LocationFragmentInjector.injectApptentiveTracker(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
    // The view model factory is written last, so it is skipped when either earlier lookup throws.
    LocationFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Builds a new six-entry map on every call; only provider references are stored, so no view
   * model is created here. The raw casts exist because Provider<SignInViewModel> is not a
   * Provider<ViewModel> under Java generics.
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
   * A new ViewModelFactory per injection, each over the same provider fields.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  @Override
  public void injectMembers(Object component) {
    // Anything but a LocationValuePropFragment fails this cast with ClassCastException before a
    // field is written.
    inject((LocationValuePropFragment) component);
  }

  public void inject(LocationValuePropFragment fragment) {
    injectFields(fragment);
  }

  /**
   * Keeps the AppComponent across build calls, so building twice gives two components, each with
   * its own onboarding prefs.
   */
  private static final class Builder implements AnalyticsSubcomponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException instead of deferring the failure to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AnalyticsSubcomponent build() {
      // Throws IllegalStateException if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LocationValuePropComponent(appComponent);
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
      // checkNotNullFromComponent throws NullPointerException when the AppComponent returns null,
      // at get() time rather than at construction. The auth controller reaches the AuthGate and
      // all six view model factories.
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
      // Given to all six view model factories.
      return Preconditions.checkNotNullFromComponent(appComponent.getUserController());
    }
  }

  /**
   * Reaches authGateProvider and the onboarding, sign-in and forgot-password factories, re-reading
   * getRemoteConfig() on each get().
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
   * No view model factory takes this directly; it only feeds the two prefs providers.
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
   * Serves only the sign-in view model factory.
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
