/*
 * Fills ten preference-related members of a DebugPreferencesFragment. DefaultPrefs, GlobalPrefs,
 * PushPrefs and OnboardingPrefs come from factories wrapped in DoubleCheck.provider during
 * initialize, so each is built once per component and shared by later injections. DebugPrefs,
 * EnvironmentPrefs, HomePrefs and StorePrefs are constructed from the Application on every
 * injection. The Application and the remote config override prefs come directly from
 * CoreComponent. The Builder requires module to be called before build.
 */
package app.di2;

import android.app.Application;

import app.CoreComponent;
import app.debug.DebugPreferencesFragment;
import app.debug.AppInjector;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.core.externalservices.EnvironmentPrefs;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.fenrevio.core.preferences.GlobalPrefsFactory;
import com.fenrevio.core.preferences.PushPrefs;
import com.fenrevio.core.preferences.PushPrefsFactory;
import com.fenrevio.store.data.StorePrefs;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import prefs.OnboardingPrefsFactory;
import com.zenviren.fenrevio.preferences.HomePrefs;

public final class PrefsComponent implements WebViewFragmentComponent {
  private final CoreComponent appComponent;

  /**
   * Wraps getApplication with a null check; initialize passes it as the shared input to all four
   * factories.
   */
  private Provider<Application> applicationProvider;

  /**
   * This and the three providers below are DoubleCheck wrappers, each caching the first instance
   * it returns for the life of this component.
   */
  private Provider<DefaultPrefs> defaultPrefsProvider;

  private Provider<GlobalPrefs> globalPrefsProvider;

  private Provider<PushPrefs> pushPrefsProvider;

  private Provider<OnboardingPrefs> onboardingPrefsProvider;

  private PrefsComponent(CoreComponent appComponentParam) {
    // Kept alongside the providers because the per-injection prefs, the Application member and the
    // override prefs all read getters from it directly.
    this.appComponent = appComponentParam;

    initialize(appComponentParam);

  }

  public static WebViewFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This and the next three provide methods share one pattern. Each returns a fresh instance built
   * from the checked Application on every call, with no caching, unlike the providers set in
   * initialize.
   */
  private DebugPrefs provideDebugPrefs() {
    return new DebugPrefs(Preconditions.checkNotNull(appComponent.getApplication()));
  }

  private EnvironmentPrefs provideEnvironmentPrefs() {
    return new EnvironmentPrefs(Preconditions.checkNotNull(appComponent.getApplication()));
  }

  private HomePrefs provideHomePrefs() {
    return new HomePrefs(Preconditions.checkNotNull(appComponent.getApplication()));
  }

  private StorePrefs provideStorePrefs() {
    return new StorePrefs(Preconditions.checkNotNull(appComponent.getApplication()));
  }

  /**
   * Order matters: applicationProvider must be assigned first, since every factory below receives
   * it when created.
   */
  private void initialize(CoreComponent appComponentParam) {
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.defaultPrefsProvider = DoubleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
    this.globalPrefsProvider = DoubleCheck.provider(GlobalPrefsFactory.create(applicationProvider));
    this.pushPrefsProvider = DoubleCheck.provider(PushPrefsFactory.create(applicationProvider));
    this.onboardingPrefsProvider = DoubleCheck.provider(OnboardingPrefsFactory.create(applicationProvider));
  }

  /**
   * Members are set in a fixed order. A null from any CoreComponent getter throws at its
   * checkNotNull and leaves the fragment partly injected.
   */
  private DebugPreferencesFragment injectDebugPreferencesFragment(DebugPreferencesFragment instance) {
    AppInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.getApplication()));
    AppInjector.injectDefaultPrefs(instance, defaultPrefsProvider.get());
    AppInjector.injectGlobalPrefs(instance, globalPrefsProvider.get());
    AppInjector.injectPushPrefs(instance, pushPrefsProvider.get());
    AppInjector.injectDebugPrefs(instance, provideDebugPrefs());
    AppInjector.injectRemoteConfigOverrides(instance, Preconditions.checkNotNull(appComponent.getRemoteConfigDebugOverridePrefs()));
    AppInjector.injectOnboardingPrefs(instance, onboardingPrefsProvider.get());
    AppInjector.injectHomePrefs(instance, provideHomePrefs());
    AppInjector.injectEnvironmentPrefs(instance, provideEnvironmentPrefs());
    AppInjector.injectStorePrefs(instance, provideStorePrefs());
    return instance;
  }

  @Override
  public void injectMembers(Object fragment) {
    // Any argument that is not a DebugPreferencesFragment fails the cast with a ClassCastException.
    inject((DebugPreferencesFragment) fragment);
  }

  public void inject(DebugPreferencesFragment fragment) {
    injectDebugPreferencesFragment(fragment);
  }

  private static final class Builder implements WebViewFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WebViewFragmentComponent build() {
      // Fails if module was never called, so no PrefsComponent exists without a CoreComponent.
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new PrefsComponent(appComponent);
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final CoreComponent appComponent;

    ApplicationProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.getApplication());
    }
  }
}
