/*
 * Records merchant visits and reads them back through the local data source. Each add saves first
 * and then trims with a fixed cap, so the stored list is bounded right after every write.
 */
package app.database.di

import com.fenrevio.core.database.entity.RecentlyViewedMerchantTerm

class RecentlyViewedMerchantRepository(
    private val localRecentlyViewedMerchantDataSource: RecentlyViewedMerchantLocalDataSource,
) {

    fun addMerchant(uuid: String, title: String, logoUrl: String,dynamicLogo: String?) {
        localRecentlyViewedMerchantDataSource.saveMerchant(uuid, title, logoUrl, dynamicLogo)
        // Runs after the save so the new entry is counted against the cap of 10.
        localRecentlyViewedMerchantDataSource.trimToSize(MAX_SAVED_RECENTLY_VIEWED_MERCHANTS)
    }

    fun getRecentlyViewedMerchants(): List<RecentlyViewedMerchantTerm> {
        return localRecentlyViewedMerchantDataSource.getRecentlyViewedMerchants()
    }

    companion object {
        private const val MAX_SAVED_RECENTLY_VIEWED_MERCHANTS = 10
    }
}
