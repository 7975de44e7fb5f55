/*
 * Injects GlobalPrefs into a BuildInfoFragment. The component keeps no CoreComponent field.
 * Instead, initialize wraps it in an Application Provider and feeds that to GlobalPrefsFactory,
 * and DoubleCheck.provider makes the result a per-component singleton. The GlobalPrefs is
 * therefore built on the first injection and reused by all later injections through the same
 * component.
 */
package app.di2;

import android.app.Application;

import app.CoreComponent;
import app.debug.BuildInfoFragment;
import app.debug.GlobalPrefsInjector;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.fenrevio.core.preferences.GlobalPrefsFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class PreferencesComponent implements ContentFragmentComponent {
  /**
   * Reads getApplication from CoreComponent on each get and checks it against null. Here it serves
   * only as the factory's input.
   */
  private Provider<Application> applicationProvider;

  private Provider<GlobalPrefs> globalPrefsProvider;

  private PreferencesComponent(CoreComponent appComponentParam) {
    initialize(appComponentParam);

  }

  public static ContentFragmentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(CoreComponent appComponentParam) {
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck.provider caches the first GlobalPrefs it creates, so the factory runs at most
    // once per PreferencesComponent. A second component would build its own.
    this.globalPrefsProvider = DoubleCheck.provider(GlobalPrefsFactory.create(applicationProvider));
  }

  private BuildInfoFragment injectPreferences(BuildInfoFragment instance) {
    GlobalPrefsInjector.injectGlobalPrefs(instance, globalPrefsProvider.get());
    return instance;
  }

  @Override
  public void injectMembers(Object fragment) {
    inject((BuildInfoFragment) fragment);
  }

  public void inject(BuildInfoFragment fragment) {
    injectPreferences(fragment);
  }

  private static final class Builder implements ContentFragmentComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ContentFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new PreferencesComponent(appComponent);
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
