/*
 * Builds a SignUpViewModel from four providers. UserController and AuthController arrive as Lazy
 * wrappers that call their providers once, on first use, and the page info provider and onboarding
 * state are fetched on every get(). No event logger or remote config is passed.
 */
package app.factory;

import analytics.PageInfoProvider;
import app.callbacks.AuthController;
import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import onboarding.OnboardingState;
import user.UserController;

public final class ServiceFactory implements Factory<SignUpViewModel> {
    private final Provider<UserController> firstProvider;
    private final Provider<AuthController> secondProvider;
    private final Provider<PageInfoProvider> thirdProvider;
    private final Provider<OnboardingState> fourthProvider;

    public ServiceFactory(Provider<UserController> provider, Provider<AuthController> provider2, Provider<PageInfoProvider> provider3, Provider<OnboardingState> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static ServiceFactory create(Provider<UserController> provider, Provider<AuthController> provider2, Provider<PageInfoProvider> provider3, Provider<OnboardingState> provider4) {
        return new ServiceFactory(provider, provider2, provider3, provider4);
    }

    public static SignUpViewModel newInstance(Lazy<UserController> lazy, Lazy<AuthController> lazy2, PageInfoProvider pageInfoProvider, OnboardingState onboardingState) {
        return new SignUpViewModel(lazy, lazy2, pageInfoProvider, onboardingState);
    }

    @Override
    public SignUpViewModel get() {
        // Each call yields a new view model with its own pair of Lazy wrappers.
        return newInstance(DoubleCheck.lazy(this.firstProvider), DoubleCheck.lazy(this.secondProvider), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
