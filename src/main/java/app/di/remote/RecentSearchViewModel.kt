/*
 * Exposes recent search terms from the repository and lets the UI clear or delete them off the
 * main thread; a tapped term is only reported to analytics.
 */
package app.di.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.PageInfoProvider
import app.core.CoroutineDispatchers
import app.analytics.event.ClickPageEvent2
import com.fenrevio.core.database.entity.RecentSearchTerm
import kotlinx.coroutines.launch
import search.RecentSearchRepository

class RecentSearchViewModel(
        private val recentSearchRepository: RecentSearchRepository,
        private val rmnAnalytics: PageInfoProvider,
        private val dispatcherProvider: CoroutineDispatchers) : ViewModel() {

    /**
     * Fetched once at construction, passing 3 to the repository.
     */
    val recentSearches
            : LiveData<List<RecentSearchTerm>> = recentSearchRepository.getRecentSearches(3)

    /**
     * Runs on the io dispatcher in viewModelScope, so the deletion is cancelled if the ViewModel
     * is cleared first; forget works the same way for one query.
     */
    fun clearHistory() = viewModelScope.launch(dispatcherProvider.io) {
        recentSearchRepository.clearSearches()
    }

    fun forget(query: String) = viewModelScope.launch(dispatcherProvider.io) {
        recentSearchRepository.deleteSearch(query)
    }

    fun recordSearch(recentSearch: String) {

        rmnAnalytics.onEvent(
                ClickPageEvent2(target = recentSearch))
    }
}
