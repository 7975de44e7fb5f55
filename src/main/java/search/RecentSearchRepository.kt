package search

/** The user's recent searches. */
class RecentSearchRepository(private val localDataSource: LocalRecentSearchDataSource) {
    fun clearSearches() = localDataSource.deleteAll()
}
