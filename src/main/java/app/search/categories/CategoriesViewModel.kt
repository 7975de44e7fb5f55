package app.search.categories

import android.net.Uri
import analytics.InventoryProvider
import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.geo.UriHelper
import app.geo.toProvider
import com.fenrevio.eltetra.model.Category
import com.fenrevio.eltetra.model.CategoryPreview
import com.fenrevio.eltetra.model.DeeplinkCategory
import com.fenrevio.eltetra.model.ModularCategory
import com.calvavik.overlord.event.shared.master.Inventory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import amplitude.AmplitudeEventLogger
import search.CategoryDestination
import search.DeeplinkDestination
import search.CategoryPreviewFetcher
import search.ModularDestination
import search.NativeDestination
import search.WebDestination

class CategoriesViewModel(
    private val categoriesRepository: CategoryPreviewFetcher,
    private val rmnAnalytics: PageInfoProvider,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : ViewModel() {

    /**
     * Holds one AsyncResource at a time: loading first, then success with the filtered list or
     * failure; the error type is String.
     */
    private val categoriesLiveData = MutableLiveData<AsyncResource<List<CategoryPreview>, String>>()
    val categories: LiveData<AsyncResource<List<CategoryPreview>, String>> = categoriesLiveData

    fun trackCategoryImpression(category: CategoryPreview, offset: Int, index: Int, columns: Int) {
        val inventory = buildInventory(category, offset, index, columns)
        rmnAnalytics.track(
            ViewableImpressionEvent2(inventory)
        )
    }

    /**
     * columns defaults to 0, which means a single column: position is left null and
     * lateralPosition equals index.
     */
    fun trackCategoryClick(category: CategoryPreview, offset: Int, index: Int, columns: Int = 0) {
        val inventory = buildInventory(category, offset, index, columns)
        rmnAnalytics.track(
            ClickPageEvent2("category", inventory)
        )
    }

    //If asked to filter with HOME_LANDING Location, return a list of only Category objects
    //If asked to filter with SEARCH_LANDING Location, return the list without ModularCategory objects
    //If asked to filter with SEARCH Location, return the list as is
    fun filterByLocation(location: CategoryLocation, list: List<CategoryPreview>?): List<CategoryPreview>? {
        return when (location) {
            // Keeps only Category instances, so deeplink and modular previews are dropped unless
            // they are also Category.
            CategoryLocation.HOME_LANDING -> list?.filterIsInstance<Category>()
            CategoryLocation.SEARCH -> list
            CategoryLocation.SEARCH_LANDING -> list?.filter { it !is ModularCategory }
        }
    }

    // If the category structure is modular map to a modular destination
    // If the category structure is deeplink map to a deeplink or web destination
    // If the category structure is native map to a native destination
    fun destinationFor(category: CategoryPreview): CategoryDestination? {
        // A Category without a categoryTag becomes a NativeDestination with an empty tag rather
        // than null.
        return when(category) {
            is ModularCategory -> ModularDestination(category.modularPageId)
            is DeeplinkCategory -> deeplinkDestination(category)
            is Category -> NativeDestination(category.categoryTag ?: "", category.name)
            else -> null
        }
    }

    // determine if the uri is a native deeplink or a web deeplink
    private fun deeplinkDestination(category: DeeplinkCategory): CategoryDestination {
        val uri = Uri.parse(category.deeplinkUrl)
        return if (UriHelper.isAppScheme(uri)) DeeplinkDestination(uri) else WebDestination(uri)
    }



    /**
     * Precondition: category must be a ModularCategory, a DeeplinkCategory or a Category; any
     * other type fails the cast below.
     */
    fun buildInventory(category: CategoryPreview, offset: Int, index: Int, columns: Int): InventoryProvider {
        val uuid =
            if (category is ModularCategory) {
                category.name
            } else if (category is DeeplinkCategory) {
                category.name
            }
            else {
                (category as Category).categoryTag
            }

        // If a limited number of columns, we need to calculate the position and lateral position
        // otherwise we assume there is only 1 column and the lateral position is the view's index
        val position: Int?
        val lateralPosition: Long
        if (columns != 0) {
            // With 3 columns and an offset of 0:
            // if the index is 0, the position will be 0 and the lateral position will be 0
            // if the index is 1, the position will be 0 and the lateral position will be 1
            // if the index is 2, the position will be 0 and the lateral position will be 2
            // if the index is 3, the position will be 1 and the lateral position will be 0
            // if the index is 4, the position will be 1 and the lateral position will be 1
            // if the index is 5, the position will be 1 and the lateral position will be 2
            lateralPosition = (index % columns).toLong()
            // offset shifts the row only. With offset 2, columns 3 and index 4, position is 3 and
            // lateralPosition is 1.
            position = ((offset) + (index / columns))

        } else {
            // position is passed as null so the event carries no row.
            position = null
            lateralPosition = index.toLong()
        }
        val builder = Inventory.Builder()
        builder.position(position?.toLong())
        builder.lateralPosition(lateralPosition)
        builder.inventoryType("category")
        builder.inventoryUuid(uuid)
        return builder.toProvider()
    }

    fun loadCategories(location: CategoryLocation) {
        // Set synchronously before the launch, so observers see loading before any result is
        // posted.
        categoriesLiveData.value = AsyncResource.loading()

        // The fetch runs on the IO dispatcher, so the result below must be posted, not assigned.
        viewModelScope.launch(Dispatchers.IO) {
            val categories = filterByLocation(
                location,
                categoriesRepository.fetchCategoryPreviews()
            )
            // Only a null list counts as failure; an empty list is reported as success.
            val asyncStatus = if (categories == null) AsyncStatus.FAILURE else AsyncStatus.SUCCESS
            if (asyncStatus == AsyncStatus.FAILURE) {
                logFetchError()
            }
            // postValue hands the value to the main thread; if several posts arrive before it
            // runs, only the last is delivered.
            categoriesLiveData.postValue(AsyncResource.fromStatus(categories, asyncStatus))
        }
    }

    private fun logFetchError() {
        amplitudeEventLogger.logEvent("search_categories_content_fetch_error")
    }
}
