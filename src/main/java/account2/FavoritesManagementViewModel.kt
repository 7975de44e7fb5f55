/*
 * Loads favorite merchant previews from the repository on a background dispatcher, turns each into
 * a display item and publishes loading, failure or success through merchants. Removal passes the
 * merchant uuid and false to checkCache, then publishes the merchant and the returned flag,
 * wrapped in OnceValue, through removeResult. Sorting works only on the list the caller passes in,
 * and the navigation methods only send analytics events.
 */
package account2

import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.core.MerchantImageItem
import app.lifecycle2.OnceValue
import app.session.providers.MerchantPreviewRepository
import com.fenrevio.eltetra.model.MerchantPreview
import com.zenviren.fenrevio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesManagementViewModel(
    private val favoritesUseCase: MerchantPreviewRepository,
    private val rmnAnalytics: PageInfoProvider
) : ViewModel() {
    private val merchantsState = MutableLiveData<AsyncResource<List<MerchantImageItem>?, String?>>()
    val merchants: LiveData<AsyncResource<List<MerchantImageItem>?, String?>>
        get() = merchantsState

    private val removeState = MutableLiveData<OnceValue<RemoveFavoriteModel>>()
    val removeResult: LiveData<OnceValue<RemoveFavoriteModel>>
        get() = removeState

    fun loadFavorites() {
        // Set synchronously, so this must be called on the main thread; observers see loading
        // before the coroutine, which must use postValue from Dispatchers.Default, delivers the
        // result.
        merchantsState.value = AsyncResource.loading()
        viewModelScope.launch(Dispatchers.Default) {
            val merchantItems: List<MerchantImageItem>? = favoritesUseCase.fetchMerchantPreviews()
                ?.map { merchant: MerchantPreview ->
                    val iconId = when (merchant.dynamicLogoUrl) {
                        // A null dynamic logo picks the plain store icon, and any other value
                        // picks the scaled one.
                        null -> R.drawable.ic_store
                        else -> R.drawable.ic_store_scaled
                    }
                    MerchantImageItem(
                        uuid = merchant.uuid,
                        logoUrl = merchant.logoUrl,
                        dynamicLogoUrl = merchant.dynamicLogoUrl,
                        title = merchant.title,
                        iconId = iconId
                    )
                }

            when {
                // Only a null list from the repository counts as failure; an empty list is
                // published as success with no items.
                merchantItems == null ->
                    merchantsState.postValue(AsyncResource.failure("Failed to get favorited merchants"))
                else -> merchantsState.postValue(AsyncResource.ofStatus(merchantItems, AsyncStatus.SUCCESS))
            }
        }
    }

    fun removeFavorite(merchant: MerchantImageItem) {
        viewModelScope.launch(Dispatchers.Default) {
            // The Boolean from checkCache is passed on unchanged as the success flag.
            val success = favoritesUseCase.checkCache(merchant.uuid, false)
            removeState.postValue(OnceValue(RemoveFavoriteModel(merchant, success)))
        }
    }

    /**
     * Returns a new list ordered case-insensitively by title, leaving the input as it was, so
     * "apple", "Banana", "cherry" keep that order instead of "Banana" coming first.
     */
    fun sortByTitle(merchants: List<MerchantImageItem>): List<MerchantImageItem> {
        val comparator = String.CASE_INSENSITIVE_ORDER
        return merchants.sortedWith(
            TitleComparator(comparator)
        )
    }

    private class TitleComparator(private val comparator: Comparator<String>) : Comparator<MerchantImageItem> {
        override fun compare(o1: MerchantImageItem, o2: MerchantImageItem): Int =
            comparator.compare(o1.title, o2.title)
    }

    data class RemoveFavoriteModel(val merchant: MerchantImageItem, val success: Boolean)

    fun navigateTo(target: String) {
        rmnAnalytics.track(ClickPageEvent2(target))
    }

    fun navigateToFavoritesManagement() {
        rmnAnalytics.track(PageViewEvent("/favoritesmanagement", "favoritesmanagement"))
    }
}
