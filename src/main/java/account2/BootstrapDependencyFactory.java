/*
 * Builds an AccountViewModel from nine dependencies, each held as a provider. A caller gets the
 * factory through create or the constructor, and each get then resolves seven providers eagerly.
 * The user controller and auth controller providers are handed over as Lazy wrappers instead, so
 * those two are resolved only if the view model asks for them. newInstance takes values that are
 * already resolved and needs no factory at all. The factory keeps no instance between calls, so
 * every get returns a new view model.
 */
package account2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.account.auth.AuthGate;
import app.braze.BrazeBadgeIndicatorUseCase;
import app.callbacks.AuthController;
import app.di.core.ForterTracker;
import analytics.PageInfoProvider;
import auth.AccountManager2;
import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import amplitude.AmplitudeEventLogger;
import user.UserController;

public final class BootstrapDependencyFactory implements Factory<AccountViewModel> {

    private final Provider<AccountManager2> accountManagerProvider;
    /**
     * This class never calls it directly. get wraps it with DoubleCheck.lazy, so the controller is
     * first fetched when the view model calls get on the Lazy, and that wrapper then keeps reusing
     * it.
     */
    private final Provider<UserController> userControllerProvider;
    /**
     * Handled like userControllerProvider. A separate Lazy wrapper is made on each get, so two
     * view models never share one cached controller through the same wrapper.
     */
    private final Provider<AuthController> authControllerProvider;
    private final Provider<AuthGate> authGateProvider;
    private final Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<ForterTracker> forterTrackerProvider;
    private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory resolves no
     * dependency.
     */
    public BootstrapDependencyFactory(Provider<AccountManager2> accountManagerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<AuthGate> authGateProvider, Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<ForterTracker> forterTrackerProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.userControllerProvider = userControllerProvider;
        this.authControllerProvider = authControllerProvider;
        this.authGateProvider = authGateProvider;
        this.brazeBadgeIndicatorUseCaseProvider = brazeBadgeIndicatorUseCaseProvider;
        this.pageInfoProvider = pageInfoProvider;
        this.forterTrackerProvider = forterTrackerProvider;
        this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * A static entry point that does the same as the constructor and returns a new factory on each
     * call.
     */
    public static BootstrapDependencyFactory create(Provider<AccountManager2> accountManagerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<AuthGate> authGateProvider, Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<ForterTracker> forterTrackerProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new BootstrapDependencyFactory(accountManagerProvider, userControllerProvider, authControllerProvider, authGateProvider, brazeBadgeIndicatorUseCaseProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider, remoteConfigProvider);
    }

    /**
     * Takes resolved values, except the two Lazy controllers, and passes them unchanged and in the
     * same order to the AccountViewModel constructor.
     */
    public static AccountViewModel newInstance(AccountManager2 accountManager, Lazy<UserController> userController, Lazy<AuthController> authController, AuthGate authGate, BrazeBadgeIndicatorUseCase brazeBadgeIndicatorUseCase, PageInfoProvider pageInfoProvider, ForterTracker forterTracker, AmplitudeEventLogger amplitudeEventLogger, FirebaseRemoteConfig remoteConfig) {
        return new AccountViewModel(accountManager, userController, authController, authGate, brazeBadgeIndicatorUseCase, pageInfoProvider, forterTracker, amplitudeEventLogger, remoteConfig);
    }

    @Override
    public AccountViewModel get() {
        // Seven providers are resolved on every call. userControllerProvider and
        // authControllerProvider are not called here; they are wrapped by DoubleCheck.lazy and passed
        // on instead.
        return newInstance(accountManagerProvider.get(), DoubleCheck.lazy(userControllerProvider), DoubleCheck.lazy(authControllerProvider), authGateProvider.get(), brazeBadgeIndicatorUseCaseProvider.get(), pageInfoProvider.get(), forterTrackerProvider.get(), amplitudeEventLoggerProvider.get(), remoteConfigProvider.get());
    }
}
