package app.apollo

import android.content.Context
import api.types.CustomScalarType
import app.apollo.cache.IdCacheKeyResolver
import app.apollo.cache.NormalizedCacheModule
import app.environment.EnvironmentManager
import app.request.ApolloGraphQlApi
import app.request.GraphQlApi
import app.typeadapters.BigDecimalAdapter
import app.typeadapters.DateTimeAdapter
import com.fenrevio.core.externalservices.ExternalService
import e3.a_2
import e3.c_2
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class ApolloClientFactory {

    /**
     * The cache directory is filesDir/apolloCache under the application context, and its size
     * argument 10L * 1024 * 1024 evaluates to 10,485,760 bytes (10 MiB).
     */
    fun createApolloClient(context: Context,
                           httpClient: OkHttpClient,
                           envManager: EnvironmentManager): y2.b_2 = y2.b_2.a()
        .l(httpClient)
        .m(envManager.getServiceValue(ExternalService.ELTETRA))
        .a(CustomScalarType.DATETIME, DateTimeAdapter())
        .a(CustomScalarType.BIGDECIMAL, BigDecimalAdapter())
        .h(a_2(c_2(File(context.applicationContext.filesDir, "apolloCache"), 10L * 1024 * 1024)))
        // 30 minutes
        .f(a3.b_2.b.b(1800000L, TimeUnit.MILLISECONDS))
        .g(q3.a_2())
        .j(NormalizedCacheModule.createCacheFactory(context), IdCacheKeyResolver())
        .i(ApolloGraphQlApi.logger)
        .c()

    /**
     * Each call wraps the given client in a new ApolloGraphQlApi, and nothing here is reused
     * between calls.
     */
    fun createGraphQlService(apolloClient: y2.b_2): GraphQlApi =
        ApolloGraphQlApi(apolloClient)
}
