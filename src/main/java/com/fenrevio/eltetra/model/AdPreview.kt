/*
 * Fields shared by OfferAdPreview and LinkAdPreview. AdFactory fills them, and logo may carry an
 * ad's logo override.
 */
package com.fenrevio.eltetra.model

interface AdPreview: EvvaRia {
    val id: String
    val lifestyleImage: String?
    val merchantName: String
    val merchantBgColor: String?
    val merchantHasLightBgColor: Boolean?
    val headline: String
    val dynamicLogo: String?
    val logo: String?
    val thirdPartyClickTrackingUrl: String?
    val thirdPartyRenderTrackingUrl: String?
}
