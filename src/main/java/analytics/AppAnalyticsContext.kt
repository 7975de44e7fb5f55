/*
 * Holds the device, OS, network and session attributes for analytics. The advertiser id is mutable
 * and starts as null, and the experiment list is mutable and starts empty.
 */
package analytics

import com.calvavik.overlord.event.shared.master.Experiment

data class AppAnalyticsContext(
    val osFamily: String,
    val osVersion: String,
    val osName: String,
    val mobileDeviceMake: String,
    val mobileDeviceModel: String,
    val propertyName: String,
    val deviceCategory: String,
    val session: String,
    val connectionType: String,
    val carrier: String,
    var advertiserUuid: String? = null,
    var experiments: List<Experiment> = listOf()
)
