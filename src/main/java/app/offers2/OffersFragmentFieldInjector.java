package app.offers2;

import com.zenviren.fenrevio.offers.ui.OffersFragment;

import app.di.ConnectivityMonitor;
import app.core2.ViewModelFactory;

/**
 * Assigns OffersFragment fields directly from another package, so those fields must stay public.
 */
public final class OffersFragmentFieldInjector {
  public static void setPrimaryAdapter(OffersFragment instance, ConnectivityMonitor primaryAdapter) {
    instance.connectivityMonitor = primaryAdapter;
  }

  public static void setSecondaryAdapter(OffersFragment instance,
      ViewModelFactory secondaryAdapter) {
    instance.viewModelFactory = secondaryAdapter;
  }
}
