/*
 * Builds a RewardActivationsPagedDataSource on a real Apollo client aimed at a StubBackend
 * process, with every request carrying the member's jwt cookie, then calls load() directly inside
 * runBlocking. Tests check the page contents and paging keys, and the loadingState and
 * hasActivations values once the main looper has run. One test closes the backend before any load,
 * to drive the failure path.
 */
package rewards.data

import androidx.paging.PagingSource
import api.types.OfferStatus
import app.apollo.ApolloClientFactory
import app.asyncresource.AsyncStatus
import app.asyncresource.toAsyncStatus
import app.environment.EnvironmentManager
import app.geo.AlwaysEnabled
import app.request.ElteTraApi
import app.rewards.RewardsRepository
import com.calvavik.charon.AuthApi
import com.calvavik.charon.CharonHttpClient
import com.calvavik.charon.Cookies
import com.fenrevio.core.externalservices.EnvironmentPrefs
import com.fenrevio.eltetra.model.BonusSubmission
import com.fenrevio.eltetra.model.CashBackActivation
import com.fenrevio.eltetra.model.RewardActivation
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.StubBackend

/** The member's cash-back activations, paged from the backend stand-in as the rewards list loads them. */
@RunWith(RobolectricTestRunner::class)
class RewardActivationsPagedDataSourceTest {

    /** The member's session (signed in at the sign-in server's stand-in), sent as the app's cookie jar sends it. */
    private fun memberClient(backend: StubBackend): OkHttpClient {
        // login() needs a built Cookies object, so every builder field gets a fixed short value.
        val analytics = Cookies.CookiesBuilder().userQualifier("uq").deviceFingerprint("fp").session("s").udid("u").build()
        // Sign-in goes to charonUrl, the localhost form of the backend address, and only the
        // returned unsecureJwt is kept.
        val jwt = AuthApi(CharonHttpClient(backend.charonUrl)).login("member@example.com", "member-pass-1", analytics).unsecureJwt
        // `header()` replaces any existing Cookie header, so each request carries exactly
        // jwt=<token>.
        return OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Cookie", "jwt=$jwt").build()) }.build()
    }

    private fun dataSource(backend: StubBackend): RewardActivationsPagedDataSource {
        val application = RuntimeEnvironment.getApplication()
        // This must run before EnvironmentManager is built below, so that it reads the CUSTOM
        // environment and addresses just written to EnvironmentPrefs.
        backend.pointAppAtStandIn(application)
        val factory = ApolloClientFactory()
        val api = factory.createGraphQlService(factory.createApolloClient(application, memberClient(backend),
            EnvironmentManager(AlwaysEnabled(), EnvironmentPrefs(application))))
        return RewardActivationsPagedDataSource(RewardsRepository(api))
    }

    @Test
    fun pagesThroughTheStandInsActivations() = StubBackend().use { backend ->
        val source = dataSource(backend)
        // A Refresh with a null key requests the first page with load size 3 and no placeholders.
        // The cast fails if load() returned an Error instead of a Page.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 3, false)) }
            as PagingSource.LoadResult.Page<String, CashBackActivation>
        // One page mixes subtypes of CashBackActivation: RewardActivation at positions 0 and 1,
        // and BonusSubmission at position 2.
        val activated = first.data[0] as RewardActivation
        assertEquals(OfferStatus.ACTIVATED, activated.status)
        assertEquals("Home Depot", activated.merchantTitle)
        assertEquals("5% cash back", activated.offerActivated)
        assertEquals("4.50", (first.data[1] as RewardActivation).appliedRewardAmount)
        assertEquals("Welcome bonus", (first.data[2] as BonusSubmission).payoutTitle)

        // The String nextKey from the first page selects the following page.
        val last = runBlocking { source.load(PagingSource.LoadParams.Append(first.nextKey!!, 3, false)) }
            as PagingSource.LoadResult.Page<String, CashBackActivation>
        assertEquals(listOf("7e1a0c55-0001-4000-9000-000000000001"), last.data.map { it.id })
        // The first page held 3 entries and this one holds 1, and a null nextKey ends paging, so
        // the data yields 4 activations in all.
        assertEquals(null, last.nextKey)
        // The state updates are delivered through the main looper, so they appear only after it
        // idles.
        ShadowLooper.idleMainLooper()
        assertEquals(AsyncStatus.SUCCESS, source.loadingState.value)
        assertEquals(true, source.hasActivations.value)
    }

    @Test
    fun aRefreshAtALaterKeyHasNoPreviousKey() = StubBackend().use { backend ->
        val source = dataSource(backend)
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 3, false)) }
            as PagingSource.LoadResult.Page<String, CashBackActivation>
        val refreshed = runBlocking { source.load(PagingSource.LoadParams.Refresh(first.nextKey!!, 3, false)) }
            as PagingSource.LoadResult.Page<String, CashBackActivation>
        // Even when refreshed at a key past the first page, the source reports no previous page.
        assertEquals(null, refreshed.prevKey)
    }

    @Test
    fun aCachedResultWhileLoadingIsLoadingNotFailed() {
        // A cached result that arrives while loading is still in progress maps to LOADING, not
        // FAILURE.
        assertEquals(AsyncStatus.LOADING, ElteTraApi.ResultSource.CACHED.toAsyncStatus(loading = true))
    }

    @Test
    fun aFailedLoadIsAnErrorAndFailureState() {
        // `use` closes the backend as soon as the source is built, so the app still points at an
        // address with nothing listening.
        val source = StubBackend().use { dataSource(it) }
        val result = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 3, false)) }
        // load() reports the failure as an Error result rather than throwing.
        assertTrue(result is PagingSource.LoadResult.Error)
        ShadowLooper.idleMainLooper()
        assertEquals(AsyncStatus.FAILURE, source.loadingState.value)
    }
}
