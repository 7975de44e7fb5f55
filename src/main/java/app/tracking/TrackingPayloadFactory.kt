/*
 * Builds an analytics context from device details, session and network state, the advertising ID
 * and A/B test overrides. Optional fields are set only when there is something to put in them.
 */
package app.tracking

import abtest.ABTestClient
import analytics.AppAnalyticsContext
import analytics.ContextFactory
import app.HttpConstants.OS_NAME
import app.advertising.AdvertisingIdTracker
import app.di.ConnectivityMonitor
import com.calvavik.overlord.event.shared.master.Experiment
import device.DeviceInfo
import javax.inject.Inject

class TrackingPayloadFactory @Inject constructor(
    private val advertisingIdTracker: AdvertisingIdTracker,
    private val connectivityMonitor: ConnectivityMonitor,
    private val deviceInfo: DeviceInfo,
    private val abTestClient: ABTestClient
) : ContextFactory {

    override fun createContext(): AppAnalyticsContext {
        val context = AppAnalyticsContext(
            "Android",
            deviceInfo.getOsVersion(),
            OS_NAME,
            deviceInfo.getManufacturer(),
            deviceInfo.getModel(),
            "greenfield",
            if (deviceInfo.isTablet()) "tablet" else "phone",
            advertisingIdTracker.sessionId,
            connectivityMonitor.networkTypeName,
            connectivityMonitor.carrierName
        )
        // An empty advertising ID leaves the advertiser UUID unset.
        if (advertisingIdTracker.lastKnownAdvertisingId.isNotEmpty()) {
            context.advertiserUuid = advertisingIdTracker.lastKnownAdvertisingId
        }
        // Overrides with a null variation are dropped; each remaining pair becomes an experiment
        // with the key as campaign and the value as variation, and an empty result leaves
        // experiments unset.
        val experiments = abTestClient.getOverrides()
                .mapNotNull { entry -> entry.value?.let { entry.key to it } }
                .map { Experiment.Builder().campaign(it.first).variation(it.second).create() }
        if (experiments.isNotEmpty()) {
            context.experiments = experiments
        }

        return context
    }
}
