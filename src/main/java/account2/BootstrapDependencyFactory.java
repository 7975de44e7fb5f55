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

/**
 * Builds a new AccountViewModel on every get(), and nothing is cached here.
 */
public final class BootstrapDependencyFactory implements Factory<AccountViewModel> {

    private final Provider<AccountManager2> analyticsProvider;
    private final Provider<UserController> trackingProvider;
    private final Provider<AuthController> configProvider;
    private final Provider<AuthGate> sessionProvider;
    private final Provider<BrazeBadgeIndicatorUseCase> featureProvider;
    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<ForterTracker> cacheProvider;
    private final Provider<AmplitudeEventLogger> linkProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public BootstrapDependencyFactory(Provider<AccountManager2> analyticsProvider, Provider<UserController> trackingProvider, Provider<AuthController> configProvider, Provider<AuthGate> sessionProvider, Provider<BrazeBadgeIndicatorUseCase> featureProvider, Provider<PageInfoProvider> contextProvider, Provider<ForterTracker> cacheProvider, Provider<AmplitudeEventLogger> linkProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.analyticsProvider = analyticsProvider;
        this.trackingProvider = trackingProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.featureProvider = featureProvider;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.linkProvider = linkProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Equivalent to the constructor: it only stores the providers and resolves none of them.
     */
    public static BootstrapDependencyFactory create(Provider<AccountManager2> analyticsProvider, Provider<UserController> trackingProvider, Provider<AuthController> configProvider, Provider<AuthGate> sessionProvider, Provider<BrazeBadgeIndicatorUseCase> featureProvider, Provider<PageInfoProvider> contextProvider, Provider<ForterTracker> cacheProvider, Provider<AmplitudeEventLogger> linkProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new BootstrapDependencyFactory(analyticsProvider, trackingProvider, configProvider, sessionProvider, featureProvider, contextProvider, cacheProvider, linkProvider, remoteConfigProvider);
    }

    /**
     * Takes UserController and AuthController as Lazy while the rest arrive as resolved instances.
     * Keep this split in step with the AccountViewModel constructor.
     */
    public static AccountViewModel newInstance(AccountManager2 analyticsProvider, Lazy<UserController> trackingProvider, Lazy<AuthController> configProvider, AuthGate sessionProvider, BrazeBadgeIndicatorUseCase featureProvider, PageInfoProvider contextProvider, ForterTracker cacheProvider, AmplitudeEventLogger linkProvider, FirebaseRemoteConfig remoteConfigProvider) {
        return new AccountViewModel(analyticsProvider, trackingProvider, configProvider, sessionProvider, featureProvider, contextProvider, cacheProvider, linkProvider, remoteConfigProvider);
    }

    @Override
    public AccountViewModel get() {
        // Seven providers are resolved on every call. trackingProvider and configProvider are not
        // called here; they are wrapped by Lazies.lazy and passed on instead.
        return newInstance(analyticsProvider.get(), DoubleCheck.lazy(trackingProvider), DoubleCheck.lazy(configProvider), sessionProvider.get(), featureProvider.get(), contextProvider.get(), cacheProvider.get(), linkProvider.get(), remoteConfigProvider.get());
    }
}
