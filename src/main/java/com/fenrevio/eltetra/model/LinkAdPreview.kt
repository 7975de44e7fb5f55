/*
 * Adds a redemption type and display link to the AdPreview fields for a link ad.
 */
package com.fenrevio.eltetra.model

data class LinkAdPreview(
    override val id: String,
    override val lifestyleImage: String,
    override val merchantName: String,
    override val headline: String,
    override val dynamicLogo: String?,
    override val logo: String,
    override val thirdPartyClickTrackingUrl: String?,
    override val thirdPartyRenderTrackingUrl: String?,
    override val merchantBgColor: String? = null,
    override val merchantHasLightBgColor: Boolean? = null,
    val redemptionType: String?,
    val displayLink: String?
) : AdPreview
