/*
 * Static setters that fill four SearchFragment fields, each storing its argument unchanged, null
 * included. They need no order among themselves, but all four must run before the fragment reads
 * connectivityMonitor, searchViewModel, urlLauncher or viewModelFactory.
 */
package search.injection;

import com.fenrevio.search.ui.SearchFragment;

import app.di.ConnectivityMonitor;

import app.di.remote.SearchViewModel;

import app.core2.ViewModelFactory;

import app.storage.UrlLauncher;

public final class SearchFragmentInjector {
  public static void injectConnectivityMonitor(SearchFragment instance,
                                           ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectSearchViewModel(SearchFragment instance, SearchViewModel searchViewModel) {
    instance.searchViewModel = searchViewModel;
  }

  public static void injectUrlLauncher(SearchFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectViewModelFactory(SearchFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
