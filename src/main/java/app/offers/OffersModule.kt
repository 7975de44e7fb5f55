/*
 * Supplies the offers repository lazily: each get() on the returned Provider builds a new
 * OffersRepository from the API and logger providers.
 */
package app.offers

import amplitude.AmplitudeEventLogger
import app.request.ElteTraApi
import javax.inject.Provider
import offers.OffersRepository

/** Provides the offers repository over the GraphQL API. */
object OffersModule {
    @JvmStatic
    fun provideOffersRepository(
        elteTraApi: Provider<ElteTraApi>,
        amplitudeEventLogger: Provider<AmplitudeEventLogger>
    ): Provider<OffersRepository> = Provider { OffersRepository(elteTraApi.get(), amplitudeEventLogger.get()) }
}
