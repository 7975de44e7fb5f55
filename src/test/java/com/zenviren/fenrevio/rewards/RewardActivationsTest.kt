package com.zenviren.fenrevio.rewards

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.CoreComponentProvider
import app.core.CoroutineDispatchers
import app.di.factories.RewardActivationsViewModel
import app.rewards.RewardsRepository
import com.zenviren.fenrevio.App
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rewards.data.RewardActivationsAdapter
import stubs.StubBackend

/** The rewards list as the rewards screen joins it: the activations view model's pages in its adapter. */
@RunWith(RobolectricTestRunner::class)
class RewardActivationsTest {
    private lateinit var backend: StubBackend

    @Before
    fun startProcess() {
        backend = StubBackend()
        val app = RuntimeEnvironment.getApplication()
        backend.pointAppAtStandIn(app)
        // The app's services are built anew from the settings (the process outlives a test here).
        App::class.java.getDeclaredField("appComponent").apply { isAccessible = true }.set(app, null)
        Phone.startProviders()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun rewardsListTheStandInsActivations() {
        val app = RuntimeEnvironment.getApplication()
        val core = (app as CoreComponentProvider).coreComponent
        val (home, _) = Phone.start(Intent(app, HomeActivity::class.java))
        home as HomeActivity
        val viewModel = RewardActivationsViewModel(RewardsRepository(core.elteTraApi), CoroutineDispatchers(), core.amplitudeEventLogger!!)
        val adapter = RewardActivationsAdapter { _, _ -> }
        val list = RecyclerView(home).apply {
            layoutManager = LinearLayoutManager(home)
            this.adapter = adapter
        }
        home.setContentView(list)
        viewModel.getCashBackActivations().observe(home) { home.lifecycleScope.launch { adapter.submitData(it) } }
        viewModel.getAsyncStatus().observe(home) { adapter.setAsyncStatus(it) }

        val end = System.currentTimeMillis() + 20_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            Phone.idle()
            texts = Phone.texts(home)
            if (texts.contains("Welcome bonus") && texts.count { it == "Home Depot" } == 3) break
            Thread.sleep(50)
        }
        // Newest first: the activation still waiting for the store, the pending one, the bonus, the approved one.
        assertEquals(texts.toString(), listOf("Activated", "ACTIVATED", "$4.50", "PENDING", "Welcome bonus", "APPROVED", "$5.00", "$12.45", "APPROVED"),
            texts.filter { it.startsWith("$") || it.uppercase() == it || it == "Activated" || it == "Welcome bonus" })
        assertEquals(3, texts.count { it == "Home Depot" })
    }
}
