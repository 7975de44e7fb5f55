/*
 * Builds a ForgotPasswordViewModel from four providers. The remote config and event logger are
 * fetched on each get(), while UserController and AuthController reach the view model as Lazy
 * wrappers that are resolved once, on first use.
 */
package app.factory;

import app.callbacks.AuthController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.Lazy;
import amplitude.AmplitudeEventLogger;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import user.UserController;

public final class RemoteConfigServiceFactory implements Factory<ForgotPasswordViewModel> {
    private final Provider<UserController> firstProvider;
    private final Provider<AuthController> secondProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfig;
    /**
     * thirdProvider holds the event logger, which is the fourth constructor argument, while
     * remoteConfig holds the third.
     */
    private final Provider<AmplitudeEventLogger> thirdProvider;

    public RemoteConfigServiceFactory(Provider<UserController> provider, Provider<AuthController> provider2, Provider<FirebaseRemoteConfig> provider3, Provider<AmplitudeEventLogger> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.remoteConfig = provider3;
        this.thirdProvider = provider4;
    }

    public static RemoteConfigServiceFactory create(Provider<UserController> provider, Provider<AuthController> provider2, Provider<FirebaseRemoteConfig> provider3, Provider<AmplitudeEventLogger> provider4) {
        return new RemoteConfigServiceFactory(provider, provider2, provider3, provider4);
    }

    public static ForgotPasswordViewModel newInstance(Lazy<UserController> lazy, Lazy<AuthController> lazy2, FirebaseRemoteConfig firebaseRemoteConfig, AmplitudeEventLogger amplitudeEventLogger) {
        return new ForgotPasswordViewModel(lazy, lazy2, firebaseRemoteConfig, amplitudeEventLogger);
    }

    @Override
    public ForgotPasswordViewModel get() {
        // The argument order mirrors newInstance: the two Lazy wrappers first, then the remote
        // config, then the logger. Each call yields a separate view model.
        return newInstance(DoubleCheck.lazy(this.firstProvider), DoubleCheck.lazy(this.secondProvider), this.remoteConfig.get(), this.thirdProvider.get());
    }
}
