/*
 * Builds the Apollo GraphQL client for the ELTETRA service and wraps it as an ElteTraApi.
 * createApolloClient puts a disk HTTP cache beneath an in-memory normalized cache. Cache-first
 * HTTP entries expire after 1,800,000 ms, which is 30 minutes. The default fetcher serves cached
 * data and then the network. createGraphQlService takes the client built there.
 */
package app.apollo

import android.content.Context
import api.types.CustomScalarType
import app.apollo.cache.IdCacheKeyResolver
import app.apollo.cache.NormalizedCacheModule
import app.environment.EnvironmentManager
import app.request.ApolloGraphQlApi
import app.request.ElteTraApi
import app.typeadapters.BigDecimalAdapter
import app.typeadapters.DateTimeAdapter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.internal.fetcher.CacheAndNetworkFetcher
import com.fenrevio.core.externalservices.ExternalService
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class ApolloClientFactory {

    /**
     * The HTTP cache sits in the app files directory under apolloCache, with a cap of 10L * 1024 *
     * 1024 = 10,485,760 bytes. The server URL is read once, here, so a later environment change
     * needs a new client.
     */
    fun createApolloClient(context: Context,
                           httpClient: OkHttpClient,
                           envManager: EnvironmentManager): ApolloClient = ApolloClient.builder()
        .okHttpClient(httpClient)
        .serverUrl(envManager.getServiceValue(ExternalService.ELTETRA))
        .addCustomTypeAdapter(CustomScalarType.DATETIME, DateTimeAdapter())
        .addCustomTypeAdapter(CustomScalarType.BIGDECIMAL, BigDecimalAdapter())
        .httpCache(ApolloHttpCache(DiskLruHttpCacheStore(File(context.applicationContext.filesDir, "apolloCache"), 10L * 1024 * 1024)))
        // 30 minutes
        .defaultHttpCachePolicy(HttpCachePolicy.CACHE_FIRST.expireAfter(1800000L, TimeUnit.MILLISECONDS))
        .defaultResponseFetcher(CacheAndNetworkFetcher())
        .normalizedCache(NormalizedCacheModule.createCacheFactory(context), IdCacheKeyResolver())
        .logger(ApolloGraphQlApi.logger)
        .build()

    /**
     * No further configuration is applied to the client passed in.
     */
    fun createGraphQlService(apolloClient: ApolloClient): ElteTraApi =
        ApolloGraphQlApi(apolloClient)
}
