package app.database.di

import com.fenrevio.core.database.RmnDatabase
import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao
import com.fenrevio.core.database.entity.RecentlyViewedMerchant
import com.fenrevio.core.database.entity.RecentlyViewedMerchantTerm

/**
 * Class acting as local data source for getting and setting recently viewed merchants
 *
 */
class RecentlyViewedMerchantLocalDataSource(rmnDatabase: RmnDatabase) {

    /**
     * The DAO is read once at construction. Every method passes straight through to it, with no
     * caching or validation, so ordering and trimming follow the DAO.
     */
    private val recentlyViewedMerchantDao: RecentlyViewedMerchantDao = rmnDatabase.recentlyViewedMerchantDao()

    /**
     * Save a merchant to the recently viewed list
     */
    fun saveMerchant(uuid: String, title: String, logoUrl: String, dynamicLogo: String?) {
        // Stores the given fields as a single entity. dynamicLogo may be null.
        val recentlyViewedMerchant = RecentlyViewedMerchant(uuid, title, logoUrl,dynamicLogo)
        recentlyViewedMerchantDao.addRecentlyViewedMerchant(recentlyViewedMerchant)
    }

    /**
     * Get the list of recently viewed merchants
     */
    fun getRecentlyViewedMerchants(): List<RecentlyViewedMerchantTerm> {
        return recentlyViewedMerchantDao.loadRecentlyViewedMerchantsDesc()
    }

    /**
     * Remove excess recently viewed merchants if necessary
     */
    fun trimToSize(maxSize: Int) {
        recentlyViewedMerchantDao.trim(maxSize)
    }
}
