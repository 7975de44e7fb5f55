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

/**
 * Creates a fresh paging source on each call and forwards that source's loading and emptiness
 * state into LiveData that outlives any single source.
 */
class RewardActivationsPagedDataFactory(
    private val rewardsRepository: RewardsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope
) : PagingSourceProvider<String, CashBackActivation>() {

    /**
     * Replaced on every createPagingSource call, so it always refers to the newest source.
     */
    lateinit var rewardActivationsDataSource: RewardActivationsPagedDataSource
        private set

    private val _loadingState = MediatorLiveData<AsyncStatus>()
    private val _hasActivations = MediatorLiveData<Boolean>()

    private val dataSourceLiveData = MutableLiveData<RewardActivationsPagedDataSource>()

    val status: LiveData<AsyncStatus> = _loadingState
    val hasActivations: LiveData<Boolean> = _hasActivations

    override fun createPagingSource(): PagingSource<String, CashBackActivation> {
        rewardActivationsDataSource =
            RewardActivationsPagedDataSource(rewardsRepository)
        // postValue, since the paging library may call this off the main thread.
        dataSourceLiveData.postValue(
            rewardActivationsDataSource
        )

        // addSource must run on the main thread, so registration is moved to the main dispatcher.
        coroutineScope.launch(dispatchers.main) {
            _loadingState.addSource(rewardActivationsDataSource.loadingState) {
                _loadingState.value = it
            }
            _hasActivations.addSource(rewardActivationsDataSource.hasActivations) {
                _hasActivations.value = it
            }
        }

        return rewardActivationsDataSource
    }
}
