/*
 * Turns the native homepage GraphQL response into typed recommender lists for display.
 * createRecommenderLists walks each collection edge and hands its fields to createRecommenderList,
 * which first asks createRecommenderListContents to turn the edge's content fragment into previews
 * through the offer, merchant, ad, ZmgOffer and blog factories. The runtime type of that content
 * picks both the contents class and the matching list class, so the two when expressions must stay
 * in step when a collection kind is added. Collections of an unhandled kind, or with no previews
 * left, are dropped rather than shown empty.
 */
package com.fenrevio.eltetra.model

import app.homepage.HomePageContent
import app.homepage.NativeHomepageFragment

object RecommenderListFactory {

    /**
     * Keeps the order of the response edges and leaves out any edge whose collection yields null,
     * so three edges where one savings collection has no usable items give a two-element result.
     */
    fun createRecommenderLists(collections: NativeHomepageFragment.CollectionConnection): List<RecommenderList<*>> =
        collections.edges().mapNotNull { edge ->
            val recommenderList = edge.collection()
            // The subtitle may be null, and the total count is passed through unchanged without
            // being compared to how many previews survive conversion.
            createRecommenderList(
                recommenderList.id(),
                recommenderList.title(),
                recommenderList.subTitle(),
                recommenderList.totalAvailableCount(),
                recommenderList.content().fragments().nativeHomepageCollectionContentFragment()
            )
        }
            .toList()


    /**
     * Returns null when the contents conversion returns null, and also for any contents subtype
     * not listed in the when. Otherwise id, title, subtitle and count come from the arguments,
     * while the page flag, cursor and items always come from the contents object.
     */
    fun createRecommenderList(
        id: String,
        title: String,
        subTitle: String?,
        totalAvailableCount: Int,
        nativeHomepageCollectionContentFragment: HomePageContent
    ): RecommenderList<*>? =
        createRecommenderListContents(nativeHomepageCollectionContentFragment)?.let { contents ->
            when (contents) {
                is OfferRecommenderListContents ->
                    OfferRecommenderList(
                        id,
                        title,
                        subTitle,
                        totalAvailableCount,
                        contents.hasNextPage,
                        contents.nextCursor,
                        contents.contents
                    )
                is MerchantRecommenderListContents -> MerchantRecommenderList(
                    id,
                    title,
                    subTitle,
                    totalAvailableCount,
                    contents.hasNextPage,
                    contents.nextCursor,
                    contents.contents
                )
                is AdRecommenderListContents -> AdRecommenderList(
                    id,
                    title,
                    subTitle,
                    totalAvailableCount,
                    contents.hasNextPage,
                    contents.nextCursor,
                    contents.contents
                )
                is ZmgOfferRecommenderListContents -> ZmgOfferRecommenderList(
                    id,
                    title,
                    subTitle,
                    totalAvailableCount,
                    contents.hasNextPage,
                    contents.nextCursor,
                    contents.contents
                )
                is SeasonalBlogRecommenderListContents -> SeasonalBlogRecommenderList(
                    id,
                    title,
                    subTitle,
                    totalAvailableCount,
                    contents.hasNextPage,
                    contents.nextCursor,
                    contents.contents
                )
                is EducationalBlogRecommenderListContents -> EducationalBlogRecommenderList(
                    id,
                    title,
                    subTitle,
                    totalAvailableCount,
                    contents.hasNextPage,
                    contents.nextCursor,
                    contents.contents
                )
                else -> null
            }
        }

    /**
     * Each branch follows the same chain: take the collection's edge list, follow each edge to its
     * preview fragment, convert it with the matching factory, and drop any edge where a step
     * yields null. A null edge list, or a result with every edge dropped, returns null. For
     * example, a SavingsCollection of two edges whose savings are both missing gives null, not an
     * empty list. Surviving previews are wrapped with the fixed arguments false and null ahead of
     * them, so no paging value from the response reaches the contents. Content of any other
     * HomePageContent kind also returns null.
     */
    fun createRecommenderListContents(nativeAppHomepageCollectionContentFragment: HomePageContent): RecommenderListContents<*>? =
        when (nativeAppHomepageCollectionContentFragment) {
            is HomePageContent.SavingsCollection -> nativeAppHomepageCollectionContentFragment
                .savingsEdges()
                ?.mapNotNull { savingEdge ->
                    savingEdge
                        .savings()
                        ?.fragments()
                        ?.savingsPreviewFragment()
                        ?.let(OfferFactory::createOfferPreviewFromSavings)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { OfferRecommenderListContents(false, null, it) }
            is HomePageContent.AdvertiserCollection -> nativeAppHomepageCollectionContentFragment
                .advertiserEdges()
                ?.mapNotNull { advertiserEdge ->
                    advertiserEdge
                        .advertiser()
                        ?.fragments()
                        ?.advertiserPreviewFragment()
                        ?.let(MerchantFactory::createMerchantPreviewFromAdvertiser)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { MerchantRecommenderListContents(false, null, it) }
            is HomePageContent.AdCollection -> nativeAppHomepageCollectionContentFragment
                .adEdges()
                ?.mapNotNull { adEdge ->
                    adEdge
                        .ad()
                        ?.fragments()
                        ?.adPreviewFragment()
                        ?.let(AdFactory::createAdPreview)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { AdRecommenderListContents(false, null, it) }
            is HomePageContent.ZmgOfferCollection -> nativeAppHomepageCollectionContentFragment
                .edges()
                ?.mapNotNull { zmgOfferEdge ->
                    zmgOfferEdge
                        .zmgOffer()
                        ?.fragments()
                        ?.zmgOfferPreviewFragment()
                        ?.let(ZmgOfferFactory::createZmgOfferPreview)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { ZmgOfferRecommenderListContents(false, null, it) }
            is HomePageContent.SeasonalBlogCollection -> nativeAppHomepageCollectionContentFragment
                .seasonalBlogs()
                ?.mapNotNull { seasonalEdge ->
                    seasonalEdge
                        .blog()
                        ?.fragments()
                        ?.blogPreviewFragment()
                        ?.let(BlogFactory::createBlogPreview)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { SeasonalBlogRecommenderListContents(false, null, it) }
            is HomePageContent.EducationalBlogCollection -> nativeAppHomepageCollectionContentFragment
                .educationalBlogs()
                ?.mapNotNull { educationalBlog ->
                    educationalBlog
                        .blog()
                        ?.fragments()
                        ?.blogPreviewFragment()
                        ?.let(BlogFactory::createBlogPreview)
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { EducationalBlogRecommenderListContents(false, null, it) }
            else -> null
        }
}
