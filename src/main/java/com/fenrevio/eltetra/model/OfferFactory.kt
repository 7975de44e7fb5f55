/*
 * Turns homepage fragment objects into the app's offer models. Two public builders produce an
 * OfferPreview: one from a display-offer fragment and one from savings data. The other two build
 * merchant-level previews. Each builder copies simple fields directly, passes merchant or
 * advertiser data to MerchantFactory, and maps every nested redemption through one of two private
 * converters. A nearest location becomes an optional Coordinate through getCoordinates. The object
 * holds no state, so its builders can be called in any order.
 */
package com.fenrevio.eltetra.model

import api.types.OfferType
import app.homepage.DisplayMerchantOffersFragment
import app.homepage.DisplayOfferPreviewFragment
import app.homepage.Redemption
import app.homepage.SavingsPreviewFragment
import app.homepage.SavingsRedemptionFragment

/**
 * Convenience factory object to create a specific Offer based on POJOs
 */
object OfferFactory {

    /**
     * Copies the percent-off and amount-off values of one savings discount, in that order, into an
     * OfferDiscounts. Only createOfferPreviewFromSavings uses it.
     */
    private fun createDiscounts(discount: SavingsPreviewFragment.Discount): OfferDiscounts {
        return OfferDiscounts(
            discount.percentOff(),
            discount.amountOff()
        )
    }

    /**
     * Converts a display-offer redemption. OfferRedemption parses the channel from channel() and
     * the type from typename(). The link, outclick URL and expiration date are copied unchanged,
     * and the runtime subtype decides which navigation class is returned.
     */
    private fun createRedemption(redemption: Redemption): OfferRedemptionNavigation {
        val channel = OfferRedemption.parseRedemptionChannel(redemption.channel())
        val type = OfferRedemption.parseRedemptionType(redemption.typename())
        val webDisplayLink = redemption.webDisplayLink()
        val outClickUrl = redemption.outclickUrl()
        val expirationDate = redemption.expirationDate()

        // Only the AsCodeRedemption subtype carries a code; every other redemption becomes a
        // preview without one.
        return when (redemption) {
            is Redemption.AsCodeRedemption -> {
                CodePreviewRedemption(
                    channel,
                    type,
                    webDisplayLink,
                    outClickUrl,
                    redemption.code(),
                    expirationDate
                )
            }
            else -> {
                OfferPreviewRedemption(
                    channel,
                    type,
                    webDisplayLink,
                    outClickUrl,
                    expirationDate
                )
            }
        }
    }

    /**
     * Savings counterpart of createRedemption. The result class depends on whether type() equals
     * OfferType.CODE, not on a subtype check, so only code-type savings keep their code. The
     * expiration date comes from endDateUTC.
     */
    private fun createRedemptionFromSavings(redemption: SavingsRedemptionFragment): OfferRedemptionNavigation {
        val channel = OfferRedemption.parseRedemptionChannel(redemption.channel())
        // Unlike the display path, the type is parsed from the whole fragment rather than from a
        // type-name string.
        val type = OfferRedemption.parseSavingsRedemptionType(redemption)

        val webDisplayLink = redemption.webDisplayLink()
        val outClickUrl = redemption.outclickURL()
        val expirationDate = redemption.endDateUTC()

        return if (redemption.type() == OfferType.CODE) {
            CodePreviewRedemption(
                channel,
                type,
                webDisplayLink,
                outClickUrl,
                redemption.code(),
                expirationDate
            )
        } else {
            OfferPreviewRedemption(
                channel,
                type,
                webDisplayLink,
                outClickUrl,
                expirationDate
            )
        }
    }

    /**
     * Builds a point only when both values are present. For example, lat 40.7 with lon null
     * returns null rather than a half-filled Coordinate.
     */
    private fun getCoordinates(lat: Double?, lon: Double?): Coordinate? {
        if (lat != null && lon != null) {
            return Coordinate(lat, lon)
        }

        return null
    }

    /**
     * Creates a general offer preview from the displayOfferPreviewFragment
     */
    fun createOfferPreview(displayOfferPreviewFragment: DisplayOfferPreviewFragment): OfferPreview {
        val offer = displayOfferPreviewFragment.offer()
        val uuid = offer.uuid()
        val anchorText = displayOfferPreviewFragment.anchorText()
        val displayTitle = displayOfferPreviewFragment.displayTitle()
        val nearestLocation = displayOfferPreviewFragment.nearestLocation()
        // The safe calls mean a missing nearest location passes two nulls, so the preview gets no
        // coordinates.
        val coordinates = getCoordinates(nearestLocation?.lat(), nearestLocation?.lon())
        val overrideDisplayLink = displayOfferPreviewFragment.overrideDisplayLink()
        // pixelTracking may be null on this path, which leaves both tracking URLs null. The
        // savings builders call it without a null check.
        val clickTrackingUrl = offer.pixelTracking()?.clickTrackingUrl()
        val renderPixelUrl = offer.pixelTracking()?.renderPixelUrl()

        val redemptions = offer.redemptions().map {
            createRedemption(it.fragments().redemptionFragment())
        }
        val buttonNetwork = offer.merchant().buttonNetwork()
        val removesOutClicks = offer.merchant().removesOutclicks()

        val merchant = offer.merchant()

        val merchantPreview = MerchantFactory.createMerchantPreview(merchant.fragments().merchantPreviewFragment())

        // No discounts are passed here, unlike in createOfferPreviewFromSavings.
        return OfferPreview(
            uuid,
            anchorText,
            displayTitle,
            coordinates,
            clickTrackingUrl,
            renderPixelUrl,
            overrideDisplayLink,
            redemptions,
            buttonNetwork,
            removesOutClicks,
            merchantPreview
        )
    }

    /**
     * Create a MerchantCollapsedOfferPreview based on a provided displayMerchantOffersFragment
     */
    fun createMerchantCollapsedOfferPreview(displayMerchantOffersFragment: DisplayMerchantOffersFragment): MerchantCollapsedOfferPreview {
        val subTitle = displayMerchantOffersFragment.subtitle()
        val merchant = displayMerchantOffersFragment.merchant()
        val mediaLabels = merchant.labels()

        val merchantPreview = MerchantFactory.createMerchantPreview(merchant.fragments().merchantPreviewFragment())

        val location = merchant.location()
        val coordinates = getCoordinates(location?.latitude()?.toDouble(), location?.longitude()?.toDouble())

        // The collapsed preview carries only the merchant preview, subtitle, labels and
        // coordinates, with no redemptions or tracking URLs.
        return MerchantCollapsedOfferPreview(
            merchantPreview,
            subTitle,
            mediaLabels,
            coordinates
        )
    }

    /**
     * Create an MerchantOfferPreview based on a provided savings
     */
    fun createMerchantOfferPreview(savingsPreviewFragment: SavingsPreviewFragment): MerchantOfferPreview {

        val uuid = savingsPreviewFragment.uuid()
        // Both anchorText and overrideDisplayLink come from the optional nativeSavings block, so
        // both are null when that block is absent.
        val anchorText = savingsPreviewFragment.nativeSavings()?.anchorText()
        val title = savingsPreviewFragment.title()
        val advertiser = savingsPreviewFragment.advertiser()

        // The advertiser's preview fragment serves as the merchant preview, built through
        // MerchantFactory's advertiser variant.
        val merchantPreviewFragment = advertiser.fragments().advertiserPreviewFragment()
        val merchantPreview = MerchantFactory.createMerchantPreviewFromAdvertiser(merchantPreviewFragment)

        val labels = advertiser.labels()

        val nearestLocation = savingsPreviewFragment.nearestLocation()
        val coords = getCoordinates(nearestLocation?.latitude()?.toDouble(), nearestLocation?.longitude()?.toDouble())

        val overrideDisplayLink = savingsPreviewFragment.nativeSavings()?.overrideDisplayLink()
        val clickTrackingUrl = savingsPreviewFragment.pixelTracking().clickTrackingURL()
        val renderPixelUrl = savingsPreviewFragment.pixelTracking().renderPixelURL()
        val redemptions = savingsPreviewFragment.redemptions().map { createRedemptionFromSavings(it.fragments().savingsRedemptionFragment()) }
        val buttonNetwork = advertiser.buttonNetwork()
        val removesOutClick = advertiser.removesOutclicks()

        // The argument order differs from OfferPreview: labels, the tracking URLs and the
        // coordinates come last.
        return MerchantOfferPreview(
            uuid,
            anchorText,
            title,
            overrideDisplayLink,
            redemptions,
            buttonNetwork,
            removesOutClick,
            merchantPreview,
            labels,
            clickTrackingUrl,
            renderPixelUrl,
            coords
        )
    }

    /**
     * Create an offer preview based on savings data
     */
    fun createOfferPreviewFromSavings(savingsPreviewFragment: SavingsPreviewFragment): OfferPreview {

        // Reads the same savings fields as createMerchantOfferPreview but returns an OfferPreview
        // that includes discounts and leaves out the advertiser labels.
        val uuid = savingsPreviewFragment.uuid()
        val anchorText = savingsPreviewFragment.nativeSavings()?.anchorText()
        val title = savingsPreviewFragment.title()
        val nearestLocation = savingsPreviewFragment.nearestLocation()
        val coords = getCoordinates(nearestLocation?.latitude()?.toDouble(), nearestLocation?.longitude()?.toDouble())
        val overrideDisplayLink = savingsPreviewFragment.nativeSavings()?.overrideDisplayLink()
        val advertiser = savingsPreviewFragment.advertiser()

        val merchantPreviewFragment = advertiser.fragments().advertiserPreviewFragment()

        val merchantPreview = MerchantFactory.createMerchantPreviewFromAdvertiser(merchantPreviewFragment)
        val clickTrackingUrl = savingsPreviewFragment.pixelTracking().clickTrackingURL()
        val renderPixelUrl = savingsPreviewFragment.pixelTracking().renderPixelURL()
        val redemptions = savingsPreviewFragment.redemptions().map {
            val redemptionFragment = it.fragments().savingsRedemptionFragment()
            createRedemptionFromSavings(redemptionFragment)
        }
        val buttonNetwork = advertiser.buttonNetwork()
        val removeOutclick = advertiser.removesOutclicks()

        // Each savings discount becomes one OfferDiscounts in the same order, and an empty
        // discounts list gives an empty list.
        val discount = savingsPreviewFragment.discounts().map {
            createDiscounts(it)
        }

        // The savings title fills the slot that createOfferPreview fills with displayTitle.
        return OfferPreview(
            uuid,
            anchorText,
            title,
            coords,
            clickTrackingUrl,
            renderPixelUrl,
            overrideDisplayLink,
            redemptions,
            buttonNetwork,
            removeOutclick,
            merchantPreview,
            discount
        )
    }
}
