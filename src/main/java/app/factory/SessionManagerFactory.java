/*
 * Builds an OnboardingViewModel from eight providers. Each get() calls six of them: auth gate,
 * push notifier, remote config, onboarding prefs, onboarding state and page info provider. It also
 * wraps UserController and AuthController in Lazy wrappers that are resolved on first use. The
 * constructor and create only store the providers, and newInstance passes its eight arguments to
 * the view model constructor unchanged.
 */
package app.factory;

import analytics.PageInfoProvider;
import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.authentication.data.OnboardingPrefs;
import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import onboarding.OnboardingState;
import push.PushNotifier;
import user.UserController;

public final class SessionManagerFactory implements Factory<OnboardingViewModel> {
    private final Provider<UserController> firstProvider;
    private final Provider<AuthController> secondProvider;
    private final Provider<AuthGate> thirdProvider;
    private final Provider<PushNotifier> fourthProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfig;
    /**
     * Two fields carry descriptive names and the rest are numbered in declaration order, so
     * fifthProvider is OnboardingState and sixthProvider is PageInfoProvider.
     */
    private final Provider<OnboardingPrefs> onboardingPrefs;
    private final Provider<OnboardingState> fifthProvider;
    private final Provider<PageInfoProvider> sixthProvider;

    public SessionManagerFactory(Provider<UserController> provider, Provider<AuthController> provider2, Provider<AuthGate> provider3, Provider<PushNotifier> provider4, Provider<FirebaseRemoteConfig> provider5, Provider<OnboardingPrefs> provider6, Provider<OnboardingState> provider7, Provider<PageInfoProvider> provider8) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.remoteConfig = provider5;
        this.onboardingPrefs = provider6;
        this.fifthProvider = provider7;
        this.sixthProvider = provider8;
    }

    public static SessionManagerFactory create(Provider<UserController> provider, Provider<AuthController> provider2, Provider<AuthGate> provider3, Provider<PushNotifier> provider4, Provider<FirebaseRemoteConfig> provider5, Provider<OnboardingPrefs> provider6, Provider<OnboardingState> provider7, Provider<PageInfoProvider> provider8) {
        return new SessionManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * This suits callers that already hold resolved values. It adds no caching of its own, so each
     * call builds a separate view model.
     */
    public static OnboardingViewModel newInstance(Lazy<UserController> lazy, Lazy<AuthController> lazy2, AuthGate authGate, PushNotifier pushNotifier, FirebaseRemoteConfig firebaseRemoteConfig, OnboardingPrefs onboardingPrefs, OnboardingState onboardingState, PageInfoProvider pageInfoProvider) {
        return new OnboardingViewModel(lazy, lazy2, authGate, pushNotifier, firebaseRemoteConfig, onboardingPrefs, onboardingState, pageInfoProvider);
    }

    @Override
    public OnboardingViewModel get() {
        // Eager arguments are evaluated left to right, so the auth gate is requested before the
        // push notifier, and so on. If one provider throws, the later ones are never called and no
        // view model is built.
        return newInstance(DoubleCheck.lazy(this.firstProvider), DoubleCheck.lazy(this.secondProvider), this.thirdProvider.get(), this.fourthProvider.get(), this.remoteConfig.get(), this.onboardingPrefs.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
