/*
 * Two createAdPreview overloads turn ad fragments into AdPreview models. The first reads a
 * DisplayAdPreviewFragment and decides between an offer ad and a link ad by whether an embedded
 * offer preview converts to a non-null value. The second reads a HomePageAd and decides by its
 * subtype: a savings ad becomes an OfferAdPreview, and every other ad is treated as a link ad.
 * Offer content is always built through OfferFactory before the preview that wraps it.
 */
package com.fenrevio.eltetra.model

import app.homepage.DisplayAdPreviewFragment
import app.homepage.HomePageAd

// Maps the ad fragments to AdPreview models: an OfferAdPreview when the ad carries an offer,
// a LinkAdPreview otherwise.
object AdFactory {

    /**
     * offerData is null when the content is missing or has no offer preview fragment. In that case
     * the result is a LinkAdPreview.
     */
    fun createAdPreview(adPreviewFragment: DisplayAdPreviewFragment) : AdPreview {
        val offerData = adPreviewFragment.content()?.let { it.fragments().displayOfferPreviewFragment() }?.let {
            OfferFactory.createOfferPreview(it)
        }

        // Both branches copy the same adInfo fields, and the logo override wins over the merchant
        // logo. Only the offer branch sets content, and only the link branch sets redemptionType
        // and displayLink.
        var adPreview =
            if(offerData != null) {
                OfferAdPreview(
                    id = adPreviewFragment.adInfo().adUuid(),
                    lifestyleImage = adPreviewFragment.adInfo().lifestyleImage(),
                    merchantName = adPreviewFragment.adInfo().merchant().title(),
                    headline = adPreviewFragment.adInfo().headline(),
                    dynamicLogo = adPreviewFragment.adInfo().merchant().dynamicLogoUrl(),
                    // we show the ad logo, unless override exists
                    logo = adPreviewFragment.adInfo().logoOverride()
                        ?: adPreviewFragment.adInfo().merchant().logoUrl(),
                    thirdPartyClickTrackingUrl = adPreviewFragment.adInfo().thirdPartyClickTrackingUrl(),
                    thirdPartyRenderTrackingUrl = adPreviewFragment.adInfo().thirdPartyRenderTrackingUrl(),
                    merchantBgColor = adPreviewFragment.adInfo().merchant().bgColor(),
                    merchantHasLightBgColor = adPreviewFragment.adInfo().merchant().hasLightBgColor(),
                    content = offerData
                )
            }
            else {
                LinkAdPreview(
                    id = adPreviewFragment.adInfo().adUuid(),
                    lifestyleImage = adPreviewFragment.adInfo().lifestyleImage(),
                    merchantName = adPreviewFragment.adInfo().merchant().title(),
                    redemptionType = adPreviewFragment.adInfo().offerType(),
                    headline = adPreviewFragment.adInfo().headline(),
                    dynamicLogo = adPreviewFragment.adInfo().merchant().dynamicLogoUrl(),
                    // we show the ad logo, unless override exists
                    logo = adPreviewFragment.adInfo().logoOverride()
                        ?: adPreviewFragment.adInfo().merchant().logoUrl(),
                    thirdPartyClickTrackingUrl = adPreviewFragment.adInfo().thirdPartyClickTrackingUrl(),
                    thirdPartyRenderTrackingUrl = adPreviewFragment.adInfo().thirdPartyRenderTrackingUrl(),
                    merchantBgColor = adPreviewFragment.adInfo().merchant().bgColor(),
                    merchantHasLightBgColor = adPreviewFragment.adInfo().merchant().hasLightBgColor(),
                    displayLink = adPreviewFragment.adInfo().displayLink()
                )
            }

        return adPreview
    }

    /**
     * Unlike the first overload, merchant background colors and logo overrides are not set here.
     */
    fun createAdPreview(nativeAppHomepageAdPreviewFragment: HomePageAd) : AdPreview {
        val adPreviewDate =
            when(nativeAppHomepageAdPreviewFragment) {
                is HomePageAd.NativeAppHomePageSavingsAd -> {
                    // Merchant name, headline and logos are taken from the converted savings
                    // offer, not from the ad itself.
                    val offer = nativeAppHomepageAdPreviewFragment.savings().fragments().savingsPreviewFragment().let {
                        OfferFactory.createOfferPreviewFromSavings(it)
                    }

                    OfferAdPreview(
                        id = nativeAppHomepageAdPreviewFragment.adUuid(),
                        lifestyleImage = nativeAppHomepageAdPreviewFragment.lifestyleImage(),
                        merchantName = offer.merchantPreview.title,
                        headline = offer.displayTitle,
                        dynamicLogo = offer.merchantPreview.dynamicLogoUrl,
                        logo = offer.merchantPreview.logoUrl,
                        thirdPartyClickTrackingUrl = nativeAppHomepageAdPreviewFragment.pixelTracking().clickTrackingURL(),
                        thirdPartyRenderTrackingUrl = nativeAppHomepageAdPreviewFragment.pixelTracking().renderPixelURL(),
                        content = offer
                    )
                }
                else -> {
                    // any other homepage ad is a link ad
                    nativeAppHomepageAdPreviewFragment as HomePageAd.NativeAppHomePageLinkAd
                    // This relies on the cast above: a HomePageAd that is neither a savings ad nor
                    // a link ad throws ClassCastException.
                    val advertiser = nativeAppHomepageAdPreviewFragment.advertiser().fragments().advertiserPreviewFragment()
                    val adType = nativeAppHomepageAdPreviewFragment.offerType()

                    // dynamicLogo and logo both get the advertiser's logo URL.
                    LinkAdPreview(
                        id = nativeAppHomepageAdPreviewFragment.adUuid(),
                        lifestyleImage = nativeAppHomepageAdPreviewFragment.lifestyleImage(),
                        merchantName = advertiser.title(),
                        redemptionType = adType,
                        headline = nativeAppHomepageAdPreviewFragment.title(),
                        dynamicLogo = advertiser.logo().url(),
                        logo = advertiser.logo().url(),
                        thirdPartyClickTrackingUrl = nativeAppHomepageAdPreviewFragment.pixelTracking().clickTrackingURL(),
                        thirdPartyRenderTrackingUrl = nativeAppHomepageAdPreviewFragment.pixelTracking().renderPixelURL(),
                        displayLink = nativeAppHomepageAdPreviewFragment.displayLink()
                    )
                }
            }

        return adPreviewDate

    }
}
