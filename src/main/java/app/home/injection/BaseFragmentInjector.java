package app.home.injection;

import app.core2.ViewModelFactory;
import app.location.LocationRepository;
import app.modular.ModularPageContract;
import app.di.ConnectivityMonitor;
import app.response2.PageResponse;
import app.storage.UrlLauncher;

/**
 * Static setters for EvvaRiaFragment fields. The class's own RT and VM are unused. Each
 * method declares matching bounds, so it accepts any parameterisation of the fragment. Values are
 * stored without a null check.
 */
public final class BaseFragmentInjector<RT extends PageResponse, VM extends ModularPageContract<RT>>{
  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectAnalytics(
      EvvaRiaFragment<RT, VM> instance, ConnectivityMonitor analytics) {
    instance.connectivityMonitor = analytics;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectTracker(
      EvvaRiaFragment<RT, VM> instance, LocationRepository tracker) {
    instance.locationRepository = tracker;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectNavigator(
      EvvaRiaFragment<RT, VM> instance, app.bralario.ViewModelFactory navigator) {
    instance.evvaRiaViewModelFactory = navigator;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectPreferences(
      EvvaRiaFragment<RT, VM> instance, UrlLauncher preferences) {
    instance.urlLauncher = preferences;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectViewModel(
      EvvaRiaFragment<RT, VM> instance, ViewModelFactory viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
