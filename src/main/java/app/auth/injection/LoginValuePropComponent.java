/*
 * Connects the authentication view models to a LoginValuePropFragment, using Dagger's Provider
 * types on top of an AppComponent. Builder.build first checks that an AppComponent was set, then
 * passes it to the constructor. The constructor's initialize call builds a graph of providers:
 * leaf providers that ask the AppComponent for a service on each get(), and factory providers that
 * combine them into six view model providers. inject then puts those six into a class-keyed map,
 * wraps the map in a ViewModelFactory and hands the fragment and the factory to
 * LoginFragmentInjector. Nothing in this class calls get() on the view model providers.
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
   * Passed to all six view model factories in initialize, so it is assigned before any of them.
   */
  private Provider<UserController> userControllerProvider;

  /**
   * Passed to all six view model factories and also to the AuthGate factory.
   */
  private Provider<AuthController> authControllerProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<ForterTracker> forterTrackerProvider;

  /**
   * Used by five of the six view model factories; only the ForgotPasswordViewModel factory does
   * not take it.
   */
  private Provider<PageInfoProvider> pageInfoProvider;

  /**
   * Passed to the AuthGate factory and to the onboarding, sign-in and forgot-password view model
   * factories.
   */
  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<AuthGate> authGateProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<Application> applicationProvider;

  /**
   * Set to a DoubleCheck wrapper, so the first get() builds the OnboardingPrefs and every later
   * get() on this component returns that same object.
   */
  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  /**
   * Used by five view model factories; the forgot-password factory is the only one that skips it.
   */
  private Provider<OnboardingState> onboardingStateProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  /**
   * Used only by the SignInViewModel factory.
   */
  private Provider<DebugPrefs> debugPrefsProvider;

  /**
   * Used only by the SignInViewModel factory.
   */
  private Provider<Environment2> socialEnvironmentProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<ActivationViewModel> activationViewModelProvider;

  private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; every provider field is set before the constructor returns.
   */
  private LoginValuePropComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  /**
   * Callers must call setAppComponent on the returned builder before build; otherwise build
   * throws.
   */
  public static AuthSubcomponent.Builder create() {
    return new Builder();
  }

  /**
   * Called once from the constructor. It assigns fields in dependency order because each factory's
   * create call reads the provider fields at that moment, and a field not yet assigned would be
   * passed as null. The leaf provider constructors only store appComponent, so none of them asks
   * it for a service here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    this.userControllerProvider = new UserControllerProvider(appComponent);
    this.authControllerProvider = new AuthControllerProvider(appComponent);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponent);
    // Only onboardingViewModelProvider consumes this AuthGate provider.
    this.authGateProvider = app.account.auth.RemoteConfigServiceFactory.create(authControllerProvider, remoteConfigProvider);
    this.pushNotifierProvider = new PushNotifierProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // This is the only provider wrapped in DoubleCheck; the other leaf providers ask appComponent
    // again on every get().
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
    this.onboardingStateProvider = new OnboardingStateProvider(appComponent);
    this.pageInfoProvider = new PageInfoProviderProvider(appComponent);
    // All eight inputs must already be assigned. forterTrackerProvider and
    // amplitudeEventLoggerProvider are not needed here, so they can be set after this line.
    this.onboardingViewModelProvider = SessionManagerFactory.create(userControllerProvider, authControllerProvider, authGateProvider, pushNotifierProvider, remoteConfigProvider, onboardingPrefsProvider, onboardingStateProvider, pageInfoProvider);
    this.forterTrackerProvider = new ForterTrackerProvider(appComponent);
    this.amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponent);
    // Placed after forterTrackerProvider and amplitudeEventLoggerProvider because it takes both,
    // and it is the first factory that does.
    this.socialLoginViewModelProvider = ResolverFactory.create(userControllerProvider, authControllerProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider);
    // Not wrapped in DoubleCheck, unlike the OnboardingPrefs provider above; only the sign-in
    // factory two lines below reads it.
    this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
    this.socialEnvironmentProvider = new SocialEnvironmentProvider(appComponent);
    // Takes nine providers, the most of any factory here, so every one of them, including the two
    // assigned just above, must be set by this point.
    this.signInViewModelProvider = ConfigServiceFactory.create(userControllerProvider, authControllerProvider, debugPrefsProvider, socialEnvironmentProvider, onboardingStateProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider, remoteConfigProvider);
    // This is the app.factory RemoteConfigServiceFactory, a different class from the fully
    // qualified app.account.auth one that builds authGateProvider.
    this.forgotPasswordViewModelProvider = RemoteConfigServiceFactory.create(userControllerProvider, authControllerProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
    this.signUpViewModelProvider = ServiceFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider);
    this.activationViewModelProvider = CoordinatorFactory.create(userControllerProvider, authControllerProvider, pageInfoProvider, onboardingStateProvider, amplitudeEventLoggerProvider);
  }

  /**
   * Each call builds a new map and a new ViewModelFactory. The providers inside them are the ones
   * fixed in initialize, so repeated injections share them, and they share the memoized
   * OnboardingPrefs too.
   */
  @Override
  public void inject(LoginValuePropFragment loginValuePropFragment) {
    injectLoginValuePropFragment(loginValuePropFragment);
  }

  /**
   * Returns the instance, but inject ignores the return value.
   */
  private LoginValuePropFragment injectLoginValuePropFragment(LoginValuePropFragment instance) {
    LoginFragmentInjector.inject(instance, viewModelFactory());
    return instance;
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /**
   * Example: a lookup for SignInViewModel.class finds signInViewModelProvider, whose get() would
   * run the ConfigServiceFactory provider with its nine inputs. The double raw cast drops the type
   * argument so that a Provider<SignInViewModel> can be stored as a Provider<ViewModel>. Because
   * that cast is unchecked, each key must stay paired with a provider of its own class. The
   * builder is sized for the six entries.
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
   * Reads appComponent.getSocialEnvironment() on each get() and passes the result through
   * checkNotNullFromComponent; nothing is cached.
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
   * The AmplitudeEventLogger comes from appComponent.getAmplitudeEventLogger(), looked up again on every
   * get().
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
   * Like the other leaf providers, each get() asks appComponent.getRemoteConfig(), and
   * checkNotNullFromComponent throws a NullPointerException if the result is null.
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
   * Named for the type it supplies, PageInfoProvider. get() fetches that type from appComponent on
   * every call and rejects null in the same way.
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
   * Feeds both the OnboardingPrefs and the DebugPrefs factories; a null from getApplication()
   * makes get() throw.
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
   * Holds the AppComponent until build is called. setAppComponent throws a NullPointerException on
   * null, and build throws an IllegalStateException if setAppComponent was never called. Each
   * build creates a new component with its own providers, so two builds do not share a memoized
   * OnboardingPrefs.
   */
  private static final class Builder implements AuthSubcomponent.Builder {
    private AppComponent module;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.module = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AuthSubcomponent build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new LoginValuePropComponent(module);
    }
  }
}
