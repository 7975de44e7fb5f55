/*
 * Static setters that write the connectivity monitor and view model factory fields of an
 * OffersFragment directly, with no null checks, for an injector to call.
 */
package app.offers2;

import com.zenviren.fenrevio.offers.ui.OffersFragment;

import app.di.ConnectivityMonitor;
import app.core2.ViewModelFactory;

public final class OffersFragmentFieldInjector {
  public static void setConnectivityMonitor(OffersFragment instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void setViewModelFactory(OffersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
