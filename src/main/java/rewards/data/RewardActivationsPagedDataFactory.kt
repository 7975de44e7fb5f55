/*
 * Builds a fresh RewardActivationsPagedDataSource each time paging asks for a source and forwards
 * that source's loading status and has-activations flag into long-lived LiveData. Observers
 * therefore keep the same status and hasActivations objects across refreshes. The newest source is
 * also kept in rewardActivationsDataSource and posted to dataSourceLiveData. Rewiring runs on the
 * main dispatcher through coroutineScope, detaching the previous source before attaching the new
 * one, so only the latest source drives both outputs.
 */
package rewards.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import app.asyncresource.AsyncStatus
import app.core.CoroutineDispatchers
import app.rewards.RewardsRepository
import com.fenrevio.eltetra.model.CashBackActivation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paging.PagingSourceProvider

class RewardActivationsPagedDataFactory(
    private val rewardsRepository: RewardsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope
) : PagingSourceProvider<String, CashBackActivation>() {

    /**
     * Holds the most recently created source, and reading it before the first createPagingSource
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var rewardActivationsDataSource: RewardActivationsPagedDataSource
        private set

    private val _loadingState = MediatorLiveData<AsyncStatus>()
    private val _hasActivations = MediatorLiveData<Boolean>()

    private val dataSourceLiveData = MutableLiveData<RewardActivationsPagedDataSource>()

    // Only read and written on the main thread.
    private var registeredDataSource: RewardActivationsPagedDataSource? = null

    val status: LiveData<AsyncStatus> = _loadingState
    val hasActivations: LiveData<Boolean> = _hasActivations

    override fun createPagingSource(): PagingSource<String, CashBackActivation> {
        val dataSource = RewardActivationsPagedDataSource(rewardsRepository)
        rewardActivationsDataSource = dataSource
        // postValue can be called from any thread, unlike setValue.
        dataSourceLiveData.postValue(
            rewardActivationsDataSource
        )

        coroutineScope.launch(dispatchers.main) {
            // Detaching the old source first stops a stale source from overwriting the status
            // after a refresh.
            registeredDataSource?.let {
                _loadingState.removeSource(it.loadingState)
                _hasActivations.removeSource(it.hasActivations)
            }
            registeredDataSource = dataSource
            _loadingState.addSource(dataSource.loadingState) {
                _loadingState.value = it
            }
            _hasActivations.addSource(dataSource.hasActivations) {
                _hasActivations.value = it
            }
        }

        return dataSource
    }
}
