/*
 * Turns homepage fragment types into layout models. Each collection getter first builds a preview
 * list with a private helper. It then wraps that list in a collection only when at least one
 * preview is left, and returns null otherwise. The helpers skip null entries and unrecognized
 * content subtypes, and hand each item to OfferFactory, AdFactory or MerchantFactory for
 * conversion. The spotlight getters convert a single item with no emptiness check. The object
 * holds no state, so its methods can be called in any order.
 */
package com.fenrevio.eltetra.model

import app.homepage.CollapsibleOfferCollectionFragment
import app.homepage.CollapsibleOfferCollectionFragment.AsDisplayMerchantOffersModel
import app.homepage.CollapsibleOfferCollectionFragment.AsInternalSavings
import app.homepage.CollapsibleOfferCollectionFragment.CollapsibleOfferContent
import app.homepage.EditorialCollectionFragment
import app.homepage.EditorialCollectionFragment.Content
import app.homepage.MerchantCollectionFragment
import app.homepage.MerchantCollectionFragment.Merchant2
import app.homepage.OfferCollectionFragment
import app.homepage.OfferCollectionFragment.AsDisplayAdModel
import app.homepage.OfferCollectionFragment.AsDisplayOfferModel
import app.homepage.OfferCollectionFragment.OfferContent
import app.homepage.SavingsBlockFragment
import app.homepage.SpotlightAdFragment
import app.homepage.SpotlightSavingsFragment
import org.joda.time.format.DateTimeFormat

object EvvaRiaFactory {

    /**
     * Keeps only merchant-offer and internal-savings entries, in input order. Any other subtype
     * maps to null and is dropped. The elements are typed non-null here, so unlike the other
     * helpers no null filtering comes first.
     */
    private fun getCollapsibleOfferPreviewList(collapsibleOfferContent: List<CollapsibleOfferContent>) =
        mutableListOf<CollapsibleOfferCollectionContent>().apply {
            collapsibleOfferContent.forEach { content ->
                val modularOfferContent = when (content) {
                    is AsDisplayMerchantOffersModel -> OfferFactory.createMerchantCollapsedOfferPreview(content.fragments().displayMerchantOffersFragment())
                    is AsInternalSavings -> OfferFactory.createMerchantOfferPreview(content.fragments().savingsPreviewFragment())
                    else -> null
                }

                modularOfferContent?.let {
                    this.add(it)
                }
            }
        }

    private fun getEditorialPreviewList(editorialContent: List<Content?>) =
        mutableListOf<EditorialPreview>().apply {
            // Null entries are removed before conversion, and every remaining entry yields exactly
            // one preview.
            editorialContent.filterNotNull().forEach { content ->
                val preview = content.fragments().editorialPreviewFragment()

                // The date is formatted with the Joda pattern: full month name, two-digit day and
                // four-digit year, using the formatter's default locale.
                this.add(
                    EditorialPreview(
                        imageTag = preview.imageTag(),
                        image = preview.image(),
                        date = preview.date().toString(DateTimeFormat.forPattern("MMMM dd, yyyy")),
                        anchorText = preview.anchorText(),
                        outRedirectUrl = preview.outRedirectUrl()
                    )
                )
            }
        }

    private fun getMerchantPreviewList(merchantContent: List<Merchant2?>) =
        mutableListOf<MerchantPreview>().apply {
            // Null merchants are skipped. The sitewide CBO fragment is passed only when the
            // merchant has one, and null otherwise.
            merchantContent.filterNotNull().forEach { content ->
                this.add(
                    MerchantFactory.createMerchantPreview(
                        merchantPreviewFragment = content.fragments().merchantPreviewFragment(),
                        sitewideCboFragment = content.nativeSitewideCBO()?.fragments()?.sitewideCboDiscountFragment()
                    )
                )
            }
        }

    private fun getOfferPreviewList(offersContent: List<OfferContent?>) =
        mutableListOf<OfferCollectionContent>().apply {
            // Example: for the list [offer, null, ad], the null is filtered out. The ad is kept
            // only if AdFactory returns an OfferAdPreview. Otherwise the as? cast yields null and
            // the let below adds nothing, so the result holds two previews or just one.
            offersContent.filterNotNull().forEach { content ->
                val modularOfferContent = when (content) {
                    is AsDisplayOfferModel -> OfferFactory.createOfferPreview(content.fragments().displayOfferPreviewFragment())
                    is AsDisplayAdModel -> AdFactory.createAdPreview(content.fragments().displayAdPreviewFragment()) as? OfferAdPreview
                    else -> null
                }

                modularOfferContent?.let {
                    add(it)
                }
            }
        }

    /**
     * Returns null rather than an empty collection. isVertical is passed through with no default,
     * unlike in getOfferCollection.
     */
    fun getCollapsibleOfferCollection(collapsibleOfferCollectionFragment: CollapsibleOfferCollectionFragment) =
        getCollapsibleOfferPreviewList(collapsibleOfferCollectionFragment.collapsibleOfferContent()).let { previewList ->
            previewList.isNotEmpty()
                .takeIf { it }
                ?.let {
                    CollapsibleOfferCollection(
                        title = collapsibleOfferCollectionFragment.displayTitle(),
                        contents = previewList,
                        isVertical = collapsibleOfferCollectionFragment.isVertical,
                    )
                }
        }

    fun getEditorialCollection(editorialCollectionFragment: EditorialCollectionFragment) =
        getEditorialPreviewList(editorialCollectionFragment.content()).let { previewList ->
            previewList.isNotEmpty()
                .takeIf { it }
                ?.let {
                    EditorialCollection(
                        title = editorialCollectionFragment.title(),
                        contents = previewList
                    )
                }
        }

    fun getMerchantCollection(merchantCollectionFragment: MerchantCollectionFragment) =
        getMerchantPreviewList(merchantCollectionFragment.merchants()).let { previewList ->
            previewList.isNotEmpty()
                .takeIf { it }
                ?.let {
                    // The view-more link is built only when the fragment supplies one, so a
                    // missing link stays null.
                    MerchantCollection(
                        viewMoreLink = merchantCollectionFragment.viewMoreLink()?.let { viewMoreLink ->
                            ViewMoreLink(
                                text = viewMoreLink.text(),
                                url = viewMoreLink.url()
                            )
                        },
                        title = merchantCollectionFragment.title(),
                        contents = previewList
                    )
                }
        }

    fun getOfferCollection(offerCollectionFragment: OfferCollectionFragment) =
        getOfferPreviewList(offerCollectionFragment.offersContent()).let { previewList ->
            previewList.isNotEmpty()
                .takeIf { it }
                ?.let {
                    // A missing displayViewAll or isVertical flag counts as false. If every offer
                    // entry is null or of an unrecognized type, the whole result is null.
                    OfferCollection(
                        title = offerCollectionFragment.displayTitle(),
                        displayViewAll = offerCollectionFragment.displayViewAll() ?: false,
                        contents = previewList,
                        categoryTag = offerCollectionFragment.categoryTag(),
                        isVertical = offerCollectionFragment.isVertical ?: false
                    )
                }
        }

    /**
     * Builds previews directly from the savings entries, without a helper. The collection never
     * shows view-all and takes its title and vertical flag from the block, with a missing flag
     * counting as false.
     */
    fun getOfferCollectionFromSavingsBlock(savingsBlockFragment: SavingsBlockFragment) =
        savingsBlockFragment.savingsContent().mapNotNull { content ->
            // Entries and their fragments may be null; those are skipped
            when (val fragment = content?.fragments()?.savingsPreviewFragment()) {
                null -> null
                else -> OfferFactory.createOfferPreviewFromSavings(fragment)
            }
        }.let { previewList ->
            previewList.isNotEmpty()
                .takeIf { it }
                ?.let {
                    OfferCollection(
                        title = savingsBlockFragment.title(),
                        displayViewAll = false,
                        contents = previewList,
                        categoryTag = "",
                        isVertical = savingsBlockFragment.isVertical ?: false
                    )
                }
        }

    /**
     * Converts the single ad with no null check, no emptiness check and no cast, so the result is
     * whatever AdFactory returns.
     */
    fun getSpotlightAd(spotlightAdFragment: SpotlightAdFragment) =
        AdFactory.createAdPreview(spotlightAdFragment.ad().fragments().displayAdPreviewFragment())

    /**
     * Wraps one savings preview with the spotlight's title. Unlike the collection getters, it
     * never returns null.
     */
    fun getSpotlightOffer(spotlightSavingsFragment: SpotlightSavingsFragment) =
        SpotlightOffer(
            offer = OfferFactory.createOfferPreviewFromSavings(spotlightSavingsFragment.savings().fragments().savingsPreviewFragment()),
            title = spotlightSavingsFragment.spotlightTitle()
        )

}
