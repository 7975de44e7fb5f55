/*
 * Builds an ActivationViewModel from five providers. Each get() hands over UserController and
 * AuthController as Lazy wrappers that are resolved on first use, and fetches the page info
 * provider, onboarding state and event logger at once. create only forwards to the constructor,
 * and newInstance builds the view model from values already in hand.
 */
package app.factory;

import analytics.PageInfoProvider;
import app.callbacks.AuthController;
import dagger.Lazy;
import amplitude.AmplitudeEventLogger;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import onboarding.OnboardingState;
import user.UserController;

public final class CoordinatorFactory implements Factory<ActivationViewModel> {
    private final Provider<UserController> firstProvider;
    private final Provider<AuthController> secondProvider;
    private final Provider<PageInfoProvider> thirdProvider;
    private final Provider<OnboardingState> fourthProvider;
    private final Provider<AmplitudeEventLogger> fifthProvider;

    public CoordinatorFactory(Provider<UserController> provider, Provider<AuthController> provider2, Provider<PageInfoProvider> provider3, Provider<OnboardingState> provider4, Provider<AmplitudeEventLogger> provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static CoordinatorFactory create(Provider<UserController> provider, Provider<AuthController> provider2, Provider<PageInfoProvider> provider3, Provider<OnboardingState> provider4, Provider<AmplitudeEventLogger> provider5) {
        return new CoordinatorFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ActivationViewModel newInstance(Lazy<UserController> lazy, Lazy<AuthController> lazy2, PageInfoProvider pageInfoProvider, OnboardingState onboardingState, AmplitudeEventLogger amplitudeEventLogger) {
        return new ActivationViewModel(lazy, lazy2, pageInfoProvider, onboardingState, amplitudeEventLogger);
    }

    @Override
    public ActivationViewModel get() {
        // Every call makes a new view model with fresh Lazy wrappers. A UserController resolved by
        // one view model is therefore not reused by another unless its provider returns a shared
        // instance.
        return newInstance(DoubleCheck.lazy(this.firstProvider), DoubleCheck.lazy(this.secondProvider), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
