/*
 * Writes the view model factory and the connectivity monitor into a FavoritesManagementFragment's
 * fields, one static method per field.
 */
package favoritesui;

import app.core2.ViewModelFactory;
import app.di.ConnectivityMonitor;
import com.zenviren.fenrevio.account.ui.FavoritesManagementFragment;

/** Fills the injected fields of a FavoritesManagementFragment. */
public final class FavoritesManagementFragmentMembers {
  private FavoritesManagementFragmentMembers() {
  }

  /**
   * Assigns the field directly from another package, so the fragment's fields must stay public and
   * keep these types; a second call replaces the value.
   */
  public static void injectViewModelFactory(FavoritesManagementFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConnectivityMonitor(FavoritesManagementFragment instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}
