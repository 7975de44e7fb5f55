/*
 * Connects the authentication view models to an OktaAccountVerificationFragment through an
 * AppComponent, and exposes the result as a ProfileSubcomponent. The Builder must receive an
 * AppComponent before build creates the component. The constructor runs initialize, which builds
 * leaf providers that fetch each service from appComponent on demand, then six view model
 * providers made by factories that combine them. inject builds a class-keyed map of the six, wraps
 * it in a ViewModelFactory and gives the fragment and the factory to OktaFragmentInjector. Nothing
 * in this class calls get() on the view model providers.
 */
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
import app.navigation.OktaFragmentInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.OktaAccountVerificationFragment;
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
 * Supplies an {@link OktaAccountVerificationFragment} with the view model factory for the authentication screens.
 */
public final class OktaAccountVerificationComponent implements ProfileSubcomponent {
  /**
   * The fields are declared in a different order from the one initialize assigns them in; only the
   * assignment order matters.
   */
  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<ForterTracker> forterTrackerProvider;

  /**
   * Five view model factories take this; the forgot-password one does not.
   */
  private Provider<PageInfoProvider> pageInfoProvider;

  /**
   * Read by the AuthGate factory and by the onboarding, sign-in and forgot-password factories.
   */
  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<AuthGate> authGateProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds a DoubleCheck wrapper: the first get() builds the OnboardingPrefs from the Application,
   * and every later get() reuses that object.
   */
  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  /**
   * Every view model factory except the forgot-password one takes this.
   */
  private Provider<OnboardingState> onboardingStateProvider;

  /**
   * Only the sign-in factory reads this.
   */
  private Provider<DebugPrefs> debugPrefsProvider;

  /**
   * Only the sign-in factory reads this.
   */
  private Provider<Environment2> socialEnvironmentProvider;

  /**
   * Passed to all six view model factories and to the AuthGate factory.
   */
  private Provider<AuthController> authControllerProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<ActivationViewModel> activationViewModelProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  /**
   * Declared last but assigned first in initialize, because all six view model factories take it.
   */
  private Provider<UserController> userControllerProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked the AppComponent.
   */
  private OktaAccountVerificationComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  /**
   * Returns an empty builder; build fails unless setAppComponent has been called on it first.
   */
  public static ProfileSubcomponent.Builder create() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. The order of assignments is required because each create call
   * captures the provider fields as they stand, so a provider assigned later in the method would
   * arrive as null. The leaf provider constructors only keep the appComponent reference, so no
   * service is requested during this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    this.userControllerProvider = new UserControllerProvider(appComponent);
    this.authControllerProvider = new AuthControllerProvider(appComponent);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponent);
    // This AuthGate provider feeds only onboardingViewModelProvider.
    this.authGateProvider = app.account.auth.RemoteConfigServiceFactory.create(authControllerProvider, remoteConfigProvider);
    this.pushNotifierProvider = new PushNotifierProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The only DoubleCheck wrapper in the component; every other leaf provider asks appComponent
    // again each time.
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    this.onboardingStateProvider = new OnboardingStateProvider(appComponent);
    this.pageInfoProvider = new PageInfoProviderProvider(appComponent);
    // Needs all eight providers above to be assigned already. forterTrackerProvider and
    // amplitudeEventLoggerProvider are not among them and are set just after.
    this.onboardingViewModelProvider = SessionManagerFactory.create(userControllerProvider, authControllerProvider, authGateProvider, pushNotifierProvider, remoteConfigProvider, onboardingPrefsProvider, onboardingStateProvider, pageInfoProvider);
    this.forterTrackerProvider = new ForterTrackerProvider(appComponent);
    this.amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponent);
    // Needs forterTrackerProvider and amplitudeEventLoggerProvider from the two lines above, which
    // is why those come after the onboarding factory but before this one.
    this.socialLoginViewModelProvider = ResolverFactory.create(userControllerProvider, authControllerProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider);
    // Not memoized with DoubleCheck; only the sign-in factory on the line after next uses it.
    this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
    this.socialEnvironmentProvider = new SocialEnvironmentProvider(appComponent);
    // Nine inputs: debugPrefsProvider and socialEnvironmentProvider are assigned just above, so
    // they are ready by this line.
    this.signInViewModelProvider = ConfigServiceFactory.create(userControllerProvider, authControllerProvider, debugPrefsProvider, socialEnvironmentProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider, remoteConfigProvider);
    // Uses the app.factory RemoteConfigServiceFactory, which is not the fully qualified
    // app.account.auth class that built authGateProvider.
    this.forgotPasswordViewModelProvider = RemoteConfigServiceFactory.create(userControllerProvider, authControllerProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
    this.signUpViewModelProvider = ServiceFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider);
    this.activationViewModelProvider = CoordinatorFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider, amplitudeEventLoggerProvider);
  }

  /**
   * Builds a fresh map and a fresh ViewModelFactory on every call. The providers inside them are
   * the same ones from initialize, so the memoized OnboardingPrefs is shared across injections.
   */
  @Override
  public void inject(OktaAccountVerificationFragment oktaAccountVerificationFragment) {
    injectOktaAccountVerificationFragment(oktaAccountVerificationFragment);
  }

  /**
   * The returned instance is the argument itself; inject discards it.
   */
  private OktaAccountVerificationFragment injectOktaAccountVerificationFragment(
      OktaAccountVerificationFragment instance) {
    OktaFragmentInjector.inject(instance, viewModelFactory());
    return instance;
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /**
   * Example: asking for ForgotPasswordViewModel.class yields forgotPasswordViewModelProvider,
   * built from four inputs. The two raw casts turn each typed provider into a Provider<ViewModel>
   * with no runtime check, so a key paired with a provider of another class would not be caught
   * here. The map is sized for the six entries.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
        .put(OnboardingViewModel.class, (Provider) (Provider) onboardingViewModelProvider)
        .put(SocialLoginViewModel.class, (Provider) (Provider) socialLoginViewModelProvider)
        .put(SignInViewModel.class, (Provider) (Provider) signInViewModelProvider)
        .put(ForgotPasswordViewModel.class, (Provider) (Provider) forgotPasswordViewModelProvider)
        .put(SignUpViewModel.class, (Provider) (Provider) signUpViewModelProvider)
        .put(ActivationViewModel.class, (Provider) (Provider) activationViewModelProvider)
        .build();
  }

  /**
   * Looks up appComponent.getSocialEnvironment() on every get() and runs it through
   * checkNotNullFromComponent.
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

  /**
   * The AmplitudeEventLogger comes from appComponent.getAmplitudeEventLogger() on each call.
   */
  private static final class AmplitudeEventLoggerProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    AmplitudeEventLoggerProvider(AppComponent appComponent) {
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
  private static final class ForterTrackerProvider implements Provider<ForterTracker> {
    private final AppComponent appComponent;

    ForterTrackerProvider(AppComponent appComponent) {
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
  private static final class OnboardingStateProvider implements Provider<OnboardingState> {
    private final AppComponent appComponent;

    OnboardingStateProvider(AppComponent appComponent) {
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
  private static final class PushNotifierProvider implements Provider<PushNotifier> {
    private final AppComponent appComponent;

    PushNotifierProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotifier get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPushNotifier());
    }
  }

  /**
   * Each get() asks appComponent.getRemoteConfig() again, and checkNotNullFromComponent throws a
   * NullPointerException when that returns null.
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
   * The name doubles "Provider" because the supplied type is itself PageInfoProvider; a null from
   * appComponent is rejected on each get().
   */
  private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    PageInfoProviderProvider(AppComponent appComponent) {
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
  private static final class UserControllerProvider implements Provider<UserController> {
    private final AppComponent appComponent;

    UserControllerProvider(AppComponent appComponent) {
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
  private static final class AuthControllerProvider implements Provider<AuthController> {
    private final AppComponent appComponent;

    AuthControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthController get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAuthController());
    }
  }

  /**
   * Used by both the OnboardingPrefs and DebugPrefs factories; get() throws if getApplication()
   * returns null.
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
   * setAppComponent rejects null with a NullPointerException, and build throws an
   * IllegalStateException if no AppComponent was set. Each build makes a separate component with
   * its own provider graph, so OnboardingPrefs is not shared between two builds.
   */
  private static final class Builder implements ProfileSubcomponent.Builder {
    private AppComponent module;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.module = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ProfileSubcomponent build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new OktaAccountVerificationComponent(module);
    }
  }
}
