/*
 * Fills an EditAccountFragment's fields from an AppComponent. The builder must be given an
 * AppComponent before build. injectMembers then gives the fragment a ViewModelFactory whose only
 * creator makes AccountViewModel from suppliers over the AppComponent. It also copies four more
 * values from the AppComponent, each checked for null.
 */
package app.account.di;

import account2.AccountViewModel;
import account2.BootstrapDependencyFactory;
import androidx.lifecycle.ViewModel;
import app.braze.RepositoryFactory;
import app.core.CoroutineDispatchers;
import app.core2.ViewModelFactory;
import app.di.component.AppComponent;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.zenviren.fenrevio.account.ui.EditAccountFragment;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Injects EditAccountFragment (generated style) from the home screen's AppComponent: its account
 * view model comes from the view model factory, the rest from AppComponent.
 */
public final class DaggerEditAccountComponent {
  private final AppComponent appComponent;

  private DaggerEditAccountComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** The account view model of the account screens, over [appComponent]. */
  static Provider<AccountViewModel> accountViewModelProvider(AppComponent appComponent,
      Provider<GlobalPrefs> globalPrefsProvider) {
    // Every argument is a method reference or lambda, so nothing is read from appComponent here.
    // Each time the repository lambda is called, it builds a new repository with a fresh
    // CoroutineDispatchers and the prefs from globalPrefsProvider.
    return BootstrapDependencyFactory.create(appComponent::accountManager, appComponent::userController,
        appComponent::authController, appComponent::authGate,
        () -> RepositoryFactory.newInstance(appComponent.brazeContentCardsRepository(), appComponent.pushNotifier(),
            globalPrefsProvider.get(), new CoroutineDispatchers()),
        appComponent::pageInfoProvider, appComponent::forterTracker, appComponent::amplitudeEventLogger,
        appComponent::remoteConfig);
  }

  /**
   * The raw Provider cast is needed because Java generics do not treat Provider<AccountViewModel>
   * as a Provider<ViewModel>.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectMembers(EditAccountFragment instance) {
    // The map is rebuilt on each call, and the prefs lambda makes a new GlobalPrefs over the
    // application each time it is called.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators =
        Collections.singletonMap(AccountViewModel.class, (Provider) accountViewModelProvider(appComponent,
            () -> new GlobalPrefs(appComponent.application())));
    instance.viewModelFactory = new ViewModelFactory(creators);
    // checkNotNullFromComponent throws when the AppComponent answers null, so injection fails at
    // once instead of leaving a null field.
    instance.urlLauncher = Preconditions.checkNotNullFromComponent(appComponent.urlLauncher());
    instance.environment = Preconditions.checkNotNullFromComponent(appComponent.environment());
    instance.authStatus = Preconditions.checkNotNullFromComponent(appComponent.authGate());
    instance.remoteConfig = Preconditions.checkNotNullFromComponent(appComponent.remoteConfig());
  }

  public static final class Builder {
    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerEditAccountComponent build() {
      // This throws IllegalStateException when appComponent was never set; the setter already
      // rejects null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditAccountComponent(appComponent);
    }
  }
}
