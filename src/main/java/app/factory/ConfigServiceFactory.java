/*
 * Builds a SignInViewModel from nine stored providers. Each get() calls seven of them at once and
 * passes the UserController and AuthController providers as Lazy wrappers, so those two are
 * fetched only when the view model first asks for them. The constructor and create only store
 * providers. newInstance is the one place that calls the view model constructor, and it can also
 * be used directly with values already resolved.
 */
package app.factory;

import analytics.PageInfoProvider;
import app.callbacks.AuthController;
import app.di.core.ForterTracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.DebugPrefs;
import dagger.Lazy;
import amplitude.AmplitudeEventLogger;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import onboarding.OnboardingState;
import user.UserController;

public final class ConfigServiceFactory implements Factory<SignInViewModel> {
    /**
     * Providers are kept unresolved, so building the factory creates no dependency; everything is
     * fetched inside get().
     */
    private final Provider<UserController> firstProvider;
    private final Provider<AuthController> secondProvider;
    private final Provider<DebugPrefs> debugPrefs;
    private final Provider<Environment2> externalServices;
    /**
     * Field numbering counts declarations rather than constructor positions: thirdProvider holds
     * the fifth argument, OnboardingState, and fifthProvider holds the tracker.
     */
    private final Provider<OnboardingState> thirdProvider;
    private final Provider<PageInfoProvider> fourthProvider;
    private final Provider<ForterTracker> fifthProvider;
    private final Provider<AmplitudeEventLogger> sixthProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfig;

    public ConfigServiceFactory(Provider<UserController> provider, Provider<AuthController> provider2, Provider<DebugPrefs> provider3, Provider<Environment2> provider4, Provider<OnboardingState> provider5, Provider<PageInfoProvider> provider6, Provider<ForterTracker> provider7, Provider<AmplitudeEventLogger> provider8, Provider<FirebaseRemoteConfig> provider9) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.debugPrefs = provider3;
        this.externalServices = provider4;
        this.thirdProvider = provider5;
        this.fourthProvider = provider6;
        this.fifthProvider = provider7;
        this.sixthProvider = provider8;
        this.remoteConfig = provider9;
    }

    public static ConfigServiceFactory create(Provider<UserController> provider, Provider<AuthController> provider2, Provider<DebugPrefs> provider3, Provider<Environment2> provider4, Provider<OnboardingState> provider5, Provider<PageInfoProvider> provider6, Provider<ForterTracker> provider7, Provider<AmplitudeEventLogger> provider8, Provider<FirebaseRemoteConfig> provider9) {
        return new ConfigServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Arguments pass straight through in the same order as the SignInViewModel constructor takes
     * them, with no caching or checks added here.
     */
    public static SignInViewModel newInstance(Lazy<UserController> lazy, Lazy<AuthController> lazy2, DebugPrefs debugPrefs, Environment2 environment2, OnboardingState onboardingState, PageInfoProvider pageInfoProvider, ForterTracker forterTracker, AmplitudeEventLogger amplitudeEventLogger, FirebaseRemoteConfig firebaseRemoteConfig) {
        return new SignInViewModel(lazy, lazy2, debugPrefs, environment2, onboardingState, pageInfoProvider, forterTracker, amplitudeEventLogger, firebaseRemoteConfig);
    }

    @Override
    public SignInViewModel get() {
        // DoubleCheck.lazy wraps a provider in a Lazy that calls it at most once, on the first
        // get(), and then reuses that value. New wrappers are made on every call, so each view
        // model has its own cache. The other seven providers are called left to right, once per
        // get().
        return newInstance(DoubleCheck.lazy(this.firstProvider), DoubleCheck.lazy(this.secondProvider), this.debugPrefs.get(), this.externalServices.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.remoteConfig.get());
    }
}
