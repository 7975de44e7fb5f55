/*
 * Builds a SocialLoginViewModel. The constructor and create store six providers. get() wraps the
 * UserController and AuthController providers with DoubleCheck.lazy, calls the other four, and
 * passes everything to newInstance, which is the only code that invokes the view model
 * constructor.
 */
package app.factory;

import analytics.PageInfoProvider;
import app.callbacks.AuthController;
import app.di.core.ForterTracker;
import dagger.Lazy;
import amplitude.AmplitudeEventLogger;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import onboarding.OnboardingState;
import user.UserController;

public final class ResolverFactory implements Factory<SocialLoginViewModel> {
    private final Provider<UserController> firstProvider;
    private final Provider<AuthController> secondProvider;
    private final Provider<OnboardingState> thirdProvider;
    private final Provider<PageInfoProvider> fourthProvider;
    private final Provider<ForterTracker> fifthProvider;
    /**
     * Numbering follows declaration order, so fifthProvider is the tracker and sixthProvider is
     * the event logger.
     */
    private final Provider<AmplitudeEventLogger> sixthProvider;

    public ResolverFactory(Provider<UserController> provider, Provider<AuthController> provider2, Provider<OnboardingState> provider3, Provider<PageInfoProvider> provider4, Provider<ForterTracker> provider5, Provider<AmplitudeEventLogger> provider6) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }

    public static ResolverFactory create(Provider<UserController> provider, Provider<AuthController> provider2, Provider<OnboardingState> provider3, Provider<PageInfoProvider> provider4, Provider<ForterTracker> provider5, Provider<AmplitudeEventLogger> provider6) {
        return new ResolverFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static SocialLoginViewModel newInstance(Lazy<UserController> lazy, Lazy<AuthController> lazy2, OnboardingState onboardingState, PageInfoProvider pageInfoProvider, ForterTracker forterTracker, AmplitudeEventLogger amplitudeEventLogger) {
        return new SocialLoginViewModel(lazy, lazy2, onboardingState, pageInfoProvider, forterTracker, amplitudeEventLogger);
    }

    @Override
    public SocialLoginViewModel get() {
        // The onboarding state, page info provider, tracker and logger are resolved in that order
        // on every get(), and a throw from any of them stops construction. The two Lazy providers
        // are not called here; they are called only when the view model first uses them.
        return newInstance(DoubleCheck.lazy(this.firstProvider), DoubleCheck.lazy(this.secondProvider), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
