/*
 * Supplies a paged list of reward activations, its load status and whether any activations exist,
 * plus per-status text and colors for an activation. One paging factory is placed in
 * pagedDataFactory during init, and the list, status and flag are each derived from it by
 * switchMap. The status passes through a second switchMap that logs an analytics event on FAILURE
 * and re-emits the same value. StatusFormatter is stateless and separate from this LiveData chain.
 */
package app.di.factories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.types.OfferStatus
import app.asyncresource.AsyncStatus
import app.core.CoroutineDispatchers
import app.geo.formatDollars
import app.rewards.RewardsRepository
import com.zenviren.fenrevio.R
import androidx.paging.PagingConfig
import paging.toLiveData
import amplitude.AmplitudeEventLogger
import rewards.data.RewardActivationsPagedDataFactory

internal class RewardActivationsViewModel(
    rewardsRepository: RewardsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : ViewModel() {

    private val pagedDataFactory = MutableLiveData<RewardActivationsPagedDataFactory>()

    /**
     * Arguments are positional in PagingConfig's order: pages of 10, prefetch distance 1, no
     * placeholders, and a first load of 10.
     */
    private val pagingConfig = PagingConfig(
        ENTRY_PAGE_SIZE,
        ENTRY_PREFETCH_SIZE,
        false,
        ENTRY_INITIAL_SIZE
    )

    private val cashBackActivations = Transformations.switchMap(pagedDataFactory) { loadCashBackActivations(it) }

    private val asyncStatus: LiveData<AsyncStatus> = Transformations.switchMap(pagedDataFactory) { activationStatus(it) }

    /**
     * Wrapping each status in a one-value liveData runs the FAILURE check on every status change,
     * so the error is logged once per FAILURE value that reaches this chain.
     */
    private val asyncStatusValue: LiveData<AsyncStatus> = asyncStatus.switchMap { rewardActivationsAsyncStatus(it) }

    private val hasActivations: LiveData<Boolean> = Transformations.switchMap(pagedDataFactory) { hasActivationsOf(it) }

    init {
        // It is set with value rather than postValue, so the derived LiveData find a factory as
        // soon as they are observed; this needs init to run on the main thread.
        pagedDataFactory.value = RewardActivationsPagedDataFactory(
            rewardsRepository,
            dispatchers,
            viewModelScope
        )
    }

    private fun rewardActivationsAsyncStatus(status: AsyncStatus): LiveData<AsyncStatus> {
        if (status == AsyncStatus.FAILURE) {
            logFetchError()
        }
        return liveData { emit(status) }
    }

    private fun activationStatus(factory: RewardActivationsPagedDataFactory?): LiveData<AsyncStatus>? = factory?.status

    private fun hasActivationsOf(factory: RewardActivationsPagedDataFactory?): LiveData<Boolean>? = factory?.hasActivations

    private fun logFetchError() {
        amplitudeEventLogger.logEvent("rewards_activity_content_fetch_error")
    }

    private fun loadCashBackActivations(factory: RewardActivationsPagedDataFactory?) = factory?.toLiveData(pagingConfig, viewModelScope)

    object StatusFormatter {
        @JvmStatic
        fun formatRewardAmount(context: Context, amount: String?, status: OfferStatus): String = when (status) {
            OfferStatus.ACTIVATED -> context.getString(R.string.activated_amount)
            else -> amount?.let { formatDollars(it.toDouble()) } ?: context.getString(R.string.zero_dollars)
        }

        @JvmStatic
        fun statusColor(status: OfferStatus): Int = when (status) {
            OfferStatus.ACTIVATED -> R.color.gray_dark
            OfferStatus.PENDING -> R.color.gray_dark
            OfferStatus.APPROVED -> R.color.purple
            OfferStatus.`$UNKNOWN` -> R.color.gray_dark
            OfferStatus.INELIGIBLE -> R.color.coral_dark
        }
    }

    val hasActivationsAvailable: LiveData<Boolean>
        get() = hasActivations

    fun getCashBackActivations() = this.cashBackActivations

    fun getAsyncStatus() = asyncStatusValue

    companion object {
        private const val ENTRY_PAGE_SIZE = 10
        private const val ENTRY_PREFETCH_SIZE = 1
        private const val ENTRY_INITIAL_SIZE = 10
    }
}
