package ui;

import app.core2.ViewModelFactory;
import app.location.LocationPermissions;
import com.zenviren.fenrevio.settings.ui.SettingsFragment;

/**
 * Sets the settings screen's injected fields: the view model factory and the location access it
 * asks for permission through.
 */
public final class BaseFragmentInjector {
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationAccess(SettingsFragment instance,
      LocationPermissions locationAccess) {
    instance.locationAccess = locationAccess;
  }
}
