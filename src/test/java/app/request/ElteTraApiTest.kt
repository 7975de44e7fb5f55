/*
 * Runs the app's GraphQL API, wired as the app wires it through EnvironmentManager,
 * ApolloClientFactory and OkHttp, against a StubBackend started once for the class. It checks
 * stores, autocomplete search, the homepage, paged category offers and errors. The api helper
 * points the application at a given server before building the client. The call helper turns each
 * callback request into a Result by blocking on a latch until onSuccess or onError fires, so the
 * tests read like synchronous calls.
 */
package app.request

import api.types.ConnectionType
import app.apollo.ApolloClientFactory
import app.environment.EnvironmentManager
import app.geo.AlwaysEnabled
import com.apollographql.apollo.exception.ApolloNetworkException
import com.fenrevio.core.externalservices.EnvironmentPrefs
import com.fenrevio.eltetra.model.CodeRedemption
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.ElteTraQueryContext
import com.fenrevio.eltetra.model.Merchant
import com.fenrevio.eltetra.model.MerchantRecommenderList
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RequestErrors
import stubs.StubBackend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's GraphQL API classes against the backend stand-in, as the app wires them. */
@RunWith(RobolectricTestRunner::class)
class ElteTraApiTest {
    companion object {
        /**
         * A store id the shared backend knows. It is used for the lookup and, against a closed
         * server, for the network failure.
         */
        private const val TAILORED_THREADS = "8c2d4e63-1b52-4d2f-8b88-2e3f4a5b6c71"
        /**
         * Shared by all tests; it is set in startBackend and closed in stopBackend, once for the
         * class.
         */
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = StubBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private fun api(server: StubBackend = backend): ElteTraApi {
        val application = RuntimeEnvironment.getApplication()
        // The server is set on the application before the environment and Apollo client are built
        // from that application, so the client talks to that server; each call builds its own
        // OkHttpClient.
        server.pointAppAtStandIn(application)
        val environment = EnvironmentManager(AlwaysEnabled(), EnvironmentPrefs(application))
        val factory = ApolloClientFactory()
        return factory.createGraphQlService(factory.createApolloClient(application, OkHttpClient(), environment))
    }

    /** Runs one call and waits for its callback: the response, or the error. */
    private fun <T> call(request: (ElteTraApi.ResponseCallback<T>) -> Unit): Result<T> {
        val latch = CountDownLatch(1)
        // Written on the callback's thread. The latch's countDown happens before await returns, so
        // the test thread sees the value.
        var result: Result<T>? = null
        request(object : ElteTraApi.ResponseCallback<T> {
            override fun onSuccess(response: T, cacheStatus: ElteTraApi.ResultSource) {
                result = Result.success(response)
                latch.countDown()
            }

            override fun onError(error: ElteTraError) {
                result = Result.failure(error)
                latch.countDown()
            }
        })
        // The 20-second cap makes a request that never calls back fail instead of hang. Once await
        // succeeds, result is set, since only a callback counts down.
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun loadsAStoreById() {
        val api = api()
        // getOrThrow rethrows the ElteTraError of a failed request, so a failure surfaces at once.
        val store = call { api.getMerchant(it, TAILORED_THREADS, null, null, ConnectionType.WIFI) }.getOrThrow()
        assertEquals("Tailored Threads", store.title)
        assertEquals("tailoredthreads.com", store.domain)
        assertEquals(listOf("20% off sitewide", "Suits from \$199"), store.offers.map { it.displayTitle })
        assertEquals("0a1b2c3d-0004-4000-8000-000000000004", store.sitewideCbo?.sitewideCbo?.id)
    }

    @Test
    fun searchFindsStoresAndCategoriesAndOpensTheStoreFound() {
        val api = api()
        val results = call { api.getSearchAutocomplete(it, "ta") }.getOrThrow()
        assertEquals(listOf("Target", "Tailored Threads", "Taco Town"), results.merchants.map { it.title })
        assertEquals(listOf("tablets"), results.categories.map { it.tag })

        val found = results.merchants.first { it.title == "Taco Town" }
        // Opens the store by the uuid taken from the search result, so the offers checked belong
        // to the store the search found.
        val store = call { api.getMerchant(it, found.uuid, null, null, ConnectionType.CELLULAR) }.getOrThrow()
        assertEquals(listOf("Free chips with any order"), store.offers.map { it.displayTitle })
    }

    @Test
    fun loadsTheHomePageWithTheRecommendedStoresCarousel() {
        val api = api()
        val context = ElteTraQueryContext(null, null, DateTime.now())
        val home = call { api.getHomepage(it, context, "device-1", 1) }.getOrThrow()
        assertEquals("Today's top deals", home.greetingSubtitle)
        assertEquals(listOf("trending", "Carousel1", "top-stores", "electronics"), home.recommenderLists.map { it.id })
        assertEquals(3, (home.recommenderLists[1] as MerchantRecommenderList).contents.size)
        assertEquals(4, home.recommenderLists[0].contents.size)
    }

    @Test
    fun pagesThroughACategoryAndOpensAnOffer() {
        val api = api()
        // Pages hold two offers: the first call passes a null cursor and the second passes
        // first.nextCursor. Three offers give a full page with hasNextPage true, then a last page
        // of one with false.
        val first = call { api.getCategoryOffers(it, "electronics", 2, null) }.getOrThrow()
        assertEquals(listOf("\$100 off select laptops", "10% off tablets"), first.data.map { it.displayTitle })
        assertTrue(first.hasNextPage)
        val second = call { api.getCategoryOffers(it, "electronics", 2, first.nextCursor) }.getOrThrow()
        assertEquals(listOf("Headphones up to 30% off"), second.data.map { it.displayTitle })
        assertEquals(false, second.hasNextPage)

        val offer = call { api.getOfferById(it, first.data[1].id) }.getOrThrow()
        assertEquals("Best Buy", offer.merchantPreview.title)
        assertEquals("TAB10", (offer.redemptions.single() as CodeRedemption).code)
    }

    @Test
    fun failedRequestsAnswerWithAnError() {
        // An unknown store id comes back as the shared RequestErrors.badRequestError instance.
        val refused = call<Merchant> { api().getMerchant(it, "no-such-store", null, null, ConnectionType.WIFI) }
        assertEquals(RequestErrors.badRequestError, refused.exceptionOrNull())

        val gone = StubBackend()
        val api = api(gone)
        // The client is built while this server runs, and the server is closed before the call, so
        // the error's cause is an ApolloNetworkException.
        gone.close()
        val unreachable = call<Merchant> { api.getMerchant(it, TAILORED_THREADS, null, null, ConnectionType.WIFI) }
        assertTrue(unreachable.exceptionOrNull()?.cause is ApolloNetworkException)
    }
}
