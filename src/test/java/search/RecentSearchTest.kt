/*
 * Tests recent searches on an in-memory RmnDatabase whose queries and transactions run inline on
 * the calling thread, so each save is stored before the next line runs. The repository wraps that
 * database, and the view model gets an Unconfined io dispatcher and a tracker that drops events.
 * `now()` reads a LiveData by observing it and idling the main looper.
 */
package search

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import analytics.PageInfo
import analytics.PageInfoProvider
import app.analytics.event.TrackingEvent
import app.core.CoroutineDispatchers
import app.di.remote.RecentSearchViewModel
import com.fenrevio.core.database.RmnDatabase
import com.fenrevio.eltetra.model.CategoryResult
import com.fenrevio.eltetra.model.MerchantResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recent searches kept in the app's Room database, as the search screens read and change them. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchTest {
    /**
     * Both executors run each task immediately, so no background thread is involved.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RmnDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    private val repository = RecentSearchRepository(LocalRecentSearchDataSource(database))

    @After
    fun close() = database.close()

    /**
     * Observing makes Room deliver a value, and idling the main looper dispatches it. The result
     * is null if nothing was emitted.
     */
    private fun <T> LiveData<T>.now(): T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun aChosenResultIsRememberedNewestFirstOnceAndCanBeForgotten() {
        val viewModel = RecentSearchViewModel(repository, Events, Immediate)
        repository.saveSearch(MerchantResult("Tailored Threads", "8c2d4e63"))
        repository.saveSearch(CategoryResult("Clothing", "clothing"))
        // Saving "Tailored Threads" again keeps a single entry but makes it newer than "Clothing",
        // which the order asserted below shows.
        repository.saveSearch(MerchantResult("Tailored Threads", "8c2d4e63"))
        repository.saveSearch(MerchantResult("Tech Haven", "1f6a"))

        val recent = viewModel.recentSearches
        assertEquals(listOf("Tech Haven", "Tailored Threads", "Clothing"), recent.now()?.map { it.query })
        // Entry 1 is "Tailored Threads", which kept the key it was saved with.
        assertEquals("8c2d4e63", recent.value!![1].key)

        // Entries are removed by their query text.
        viewModel.forget("Tailored Threads")
        assertEquals(listOf("Tech Haven", "Clothing"), recent.now()?.map { it.query })
        viewModel.clearHistory()
        assertEquals(emptyList<String>(), recent.now()?.map { it.query })
    }

    private object Immediate : CoroutineDispatchers() {
        /**
         * Unconfined runs the coroutine on the calling thread until its first suspension, so the
         * view model's work completes within each call.
         */
        override val io: CoroutineDispatcher get() = Dispatchers.Unconfined
    }

    private object Events : PageInfoProvider {
        override val pageInfo = PageInfo("test", "/search")
        /**
         * Tracking events are ignored.
         */
        override fun onEvent(event: TrackingEvent?) = Unit
    }
}
