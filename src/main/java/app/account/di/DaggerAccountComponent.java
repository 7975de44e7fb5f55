/*
 * Injects AccountFragment's ViewModelFactory and remote config from an AppComponent. The
 * constructor sets up the account and rewards balance view model providers over one GlobalPrefs
 * provider, and injectMembers builds a class-to-provider map from them. Only Builder can make an
 * instance, and it requires the AppComponent.
 */
package app.account.di;

import account2.AccountViewModel;
import androidx.lifecycle.ViewModel;
import app.core2.ViewModelFactory;
import app.di.component.AppComponent;
import app.di.factories.HomeViewModelFactory;
import app.di.factories.RewardsBalanceViewModel;
import app.rewards.RewardsRepository;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.zenviren.fenrevio.account.ui.AccountFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Injects AccountFragment (generated style) from the home screen's AppComponent: the account and
 * the rewards balance view models come from one view model factory.
 */
public final class DaggerAccountComponent {
  private final Provider<AccountViewModel> accountViewModelProvider;

  private final Provider<RewardsBalanceViewModel> rewardsBalanceViewModelProvider;

  private final AppComponent appComponent;

  private DaggerAccountComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // One set of global prefs for everything this component builds.
    Provider<GlobalPrefs> globalPrefsProvider = DoubleCheck.provider(() -> new GlobalPrefs(appComponent.application()));
    // Gets the same globalPrefsProvider as the rewards provider, so both view models share one
    // GlobalPrefs.
    this.accountViewModelProvider = DaggerEditAccountComponent.accountViewModelProvider(appComponent, globalPrefsProvider);
    // The method references and lambdas put off every lookup on appComponent until the provider
    // runs. The RewardsRepository lambda makes a new repository each time.
    this.rewardsBalanceViewModelProvider = HomeViewModelFactory.create(appComponent::authController,
        appComponent::authGate, appComponent::environment, appComponent::forterTracker, globalPrefsProvider,
        () -> new RewardsRepository(appComponent.elteTraApi()), appComponent::amplitudeEventLogger,
        appComponent::pageInfoProvider, appComponent::userController);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectMembers(AccountFragment instance) {
    // Builds a new map on each injection. The raw casts let differently typed providers sit under
    // Provider<ViewModel>.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators =
        MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
            .put(AccountViewModel.class, (Provider) accountViewModelProvider)
            .put(RewardsBalanceViewModel.class, (Provider) rewardsBalanceViewModelProvider)
            .build();
    instance.viewModelFactory = new ViewModelFactory(creators);
    // Throws NullPointerException if the component yields a null remote config, instead of
    // injecting it.
    instance.remoteConfig = Preconditions.checkNotNullFromComponent(appComponent.remoteConfig());
  }

  public static final class Builder {
    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerAccountComponent build() {
      // Throws IllegalStateException if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAccountComponent(appComponent);
    }
  }
}
