/*
 * Reads one three-item string array per service, registers a config for each with the manager in
 * the list's order, and lets each getter ask the built manager for one service's environment.
 */
package app.environment

import android.content.Context
import app.geo.AlwaysEnabled
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.externalservices.EnvironmentPrefs
import com.fenrevio.core.externalservices.ExternalService
import com.zenviren.fenrevio.R

/**
 * Provides the environment manager with every external service registered from its url arrays
 * (prod, stage, test), and the environment that each service group runs against.
 */
class EnvironmentModule {

    fun createEnvironmentManager(
        context: Context,
        buildInfo: AlwaysEnabled,
        prefs: EnvironmentPrefs,
    ): EnvironmentManager {
        val manager = EnvironmentManager(buildInfo, prefs)
        // Items are read by position: first prod, second stage, third test. An array with fewer
        // than three items throws ArrayIndexOutOfBoundsException, and items past the third are
        // ignored.
        SERVICE_URLS.forEach { (service, urlsId) ->
            val urls = context.resources.getStringArray(urlsId)
            manager.register(
                ExternalServiceConfig.Builder()
                    .service(service)
                    .prodUrl(urls[0])
                    .stageUrl(urls[1])
                    .testUrl(urls[2])
                    .build()
            )
        }
        return manager
    }

    /**
     * The manager, built with the build info and prefs, chooses which of the three addresses the
     * returned environment uses.
     */
    fun getMobileApiService(manager: EnvironmentManager): Environment2 =
        manager.getEnvironment(ExternalService.MOBILE_API)

    /**
     * The query service is the ELTETRA entry of the list below.
     */
    fun getQueryService(manager: EnvironmentManager): Environment2 =
        manager.getEnvironment(ExternalService.ELTETRA)

    fun getSecurityService(manager: EnvironmentManager): Environment2 =
        manager.getEnvironment(ExternalService.SECURITY_SERVICE)

    private companion object {
        /** Braze registers itself with its api keys when it is built. */
        val SERVICE_URLS = listOf(
            ExternalService.MOBILE_API to R.array.mobile_api_urls,
            ExternalService.SECURITY_SERVICE to R.array.security_service_urls,
            ExternalService.OVERLORD to R.array.overlord_urls,
            ExternalService.ELTETRA to R.array.eltetra_urls,
            ExternalService.OKTA_AUTHENTICATION to R.array.okta_authentication_urls,
            ExternalService.SAFETY_NET_RECAPTCHA to R.array.safety_net_recaptcha_urls,
        )
    }
}
