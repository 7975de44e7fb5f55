package search.injection;

import com.fenrevio.search.ui.SearchFragment;

import app.di.ConnectivityMonitor;

import app.di.remote.SearchViewModel;

import app.core2.ViewModelFactory;

import app.storage.UrlLauncher;

/**
 * Static field setters for SearchFragment. The fields must stay non-private, and each method
 * stores its argument as given, including null.
 */
public final class SearchFragmentInjector {
  public static void injectSuggestionsRepo(SearchFragment instance,
                                           ConnectivityMonitor suggestionsRepo) {
    instance.connectivityMonitor = suggestionsRepo;
  }

  public static void injectTracker(SearchFragment instance, SearchViewModel tracker) {
    instance.searchViewModel = tracker;
  }

  public static void injectSearchHelper(SearchFragment instance, UrlLauncher searchHelper) {
    instance.analytics = searchHelper;
  }

  public static void injectAnalytics(SearchFragment instance, ViewModelFactory analytics) {
    instance.viewModelFactory = analytics;
  }
}
