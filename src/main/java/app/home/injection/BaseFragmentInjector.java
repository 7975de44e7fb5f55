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
  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectConnectivityMonitor(
      EvvaRiaFragment<RT, VM> instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectLocationRepository(
      EvvaRiaFragment<RT, VM> instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectEvvaRiaViewModelFactory(
      EvvaRiaFragment<RT, VM> instance, app.bralario.ViewModelFactory evvaRiaViewModelFactory) {
    instance.evvaRiaViewModelFactory = evvaRiaViewModelFactory;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectUrlLauncher(
      EvvaRiaFragment<RT, VM> instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static <RT extends PageResponse, VM extends ModularPageContract<RT>> void injectViewModelFactory(
      EvvaRiaFragment<RT, VM> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
