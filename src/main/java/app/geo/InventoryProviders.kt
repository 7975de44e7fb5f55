/*
 * Builds analytics inventory providers for each kind of preview. The first group gets a fresh
 * builder from a caller-supplied factory. It stamps a fixed inventory type and the preview's
 * identifying field, adds position and lateral position only when given, and wraps the builder
 * with toProvider. The recommendation group instead starts from getBaseInventoryBuilder. That
 * builder always carries the recommender list title as the parent UUID and a required position,
 * and it passes lateral position through even when null.
 */
package app.geo

import analytics.InventoryProvider
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.EditorialPreview
import com.fenrevio.eltetra.model.LinkAdPreview
import com.fenrevio.eltetra.model.MerchantCollapsedOfferPreview
import com.fenrevio.eltetra.model.MerchantOfferPreview
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.ZmgOfferPreview
import com.calvavik.overlord.event.shared.master.Inventory

/**
 * Generate an [InventoryProvider] from an [Inventory.Builder].
 */
fun Inventory.Builder.toProvider(): InventoryProvider = object : InventoryProvider {
    // create() runs on every read of inventory, not once, so changes made to the builder after
    // toProvider() show up in later calls.
    override val inventory get() = create()
}

/**
 * Generate an [InventoryProvider] for a [AdPreview].
 */
fun AdPreview.dfpInventoryProvider(
        position: Int?,
        lateralPosition: Int?,
        inventoryBuilderProvider: () -> Inventory.Builder
): InventoryProvider {
    // The inventory UUID comes from offer content only for an OfferAdPreview, and the redirect URL
    // only for a LinkAdPreview. Any other ad, or an offer ad whose content or content id is null,
    // gets "unavailable". Positions are widened to Long, and a null one leaves the builder field
    // untouched; for example, position 3 with a null lateral position sets only position 3.
    return inventoryBuilderProvider()
            .inventoryType("dfp")
            .adUnitUuid(id)
            .inventoryUuid((this as? OfferAdPreview)?.content?.id ?: "unavailable")
            .outRedirectUrl((this as? LinkAdPreview)?.displayLink ?: "unavailable")
            .apply { if (position != null) position(position.toLong()) }
            .apply { if (lateralPosition != null) lateralPosition(lateralPosition.toLong()) }
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a [BlogPreview].
 */
fun BlogPreview.blogInventoryProvider(
        position: Int?,
        lateralPosition: Int?,
        inventoryType: String,
        inventoryBuilderProvider: () -> Inventory.Builder
): InventoryProvider {
    // Unlike the other providers here, the inventory type comes from the caller, and the blog
    // title rather than an id serves as the inventory UUID.
    return inventoryBuilderProvider()
            .inventoryType(inventoryType)
            .inventoryUuid(title)
            .apply { if (position != null) position(position.toLong()) }
            .apply { if (lateralPosition != null) lateralPosition(lateralPosition.toLong()) }
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a [EditorialPreview].
 */
fun EditorialPreview.editorialInventoryProvider(
        position: Int?,
        lateralPosition: Int?,
        inventoryBuilderProvider: () -> Inventory.Builder
): InventoryProvider {
    // Editorials are keyed by their anchor text, so two editorials with the same text report the
    // same inventory UUID.
    return inventoryBuilderProvider()
            .inventoryType("editorial")
            .inventoryUuid(anchorText)
            .apply { if (position != null) position(position.toLong()) }
            .apply { if (lateralPosition != null) lateralPosition(lateralPosition.toLong()) }
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a [MerchantPreview].
 */
fun MerchantPreview.merchantInventoryProvider(
        position: Int?,
        lateralPosition: Int?,
        inventoryBuilderProvider: () -> Inventory.Builder
): InventoryProvider {
    // Merchants report type "store" keyed by uuid, the same pairing the recommended merchant and
    // collapsed-offer variants use.
    return inventoryBuilderProvider()
            .inventoryType("store")
            .inventoryUuid(uuid)
            .apply { if (position != null) position(position.toLong()) }
            .apply { if (lateralPosition != null) lateralPosition(lateralPosition.toLong()) }
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a [OfferPreview].
 */
fun OfferPreview.offerInventoryProvider(
        position: Int?,
        lateralPosition: Int?,
        inventoryBuilderProvider: () -> Inventory.Builder
): InventoryProvider {
    // Offers report type "offer" keyed by id, matching what recommended merchant offers report.
    return inventoryBuilderProvider()
            .inventoryType("offer")
            .inventoryUuid(id)
            .apply { if (position != null) position(position.toLong()) }
            .apply { if (lateralPosition != null) lateralPosition(lateralPosition.toLong()) }
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a [ZmgOfferPreview].
 */
fun ZmgOfferPreview.zmgOfferInventoryProvider(
        position: Int?,
        lateralPosition: Int?,
        inventoryBuilderProvider: () -> Inventory.Builder
): InventoryProvider {
    // Keyed by uuid rather than id, under the type "zmgOffer".
    return inventoryBuilderProvider()
            .inventoryType("zmgOffer")
            .inventoryUuid(uuid)
            .apply { if (position != null) position(position.toLong()) }
            .apply { if (lateralPosition != null) lateralPosition(lateralPosition.toLong()) }
            .toProvider()
}

/**
 * Builds the inventory directly instead of through an injected factory. Position is required.
 * Lateral position is handed to the builder as a nullable Long, so a null value is passed on
 * rather than skipped as in the non-recommended providers.
 */
private fun getBaseInventoryBuilder(recommenderListTitle: String?, position: Int, lateralPosition: Int?): Inventory.Builder {
    return Inventory.Builder()
            .parentInventoryUuid(recommenderListTitle)
            .position(position.toLong())
            .lateralPosition(lateralPosition?.toLong())
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [AdPreview].
 */
fun AdPreview.recommendedAdInventoryProvider(
        recommenderListTitle: String,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // Sets the same ad fields as dfpInventoryProvider, but on the base builder, so the list title
    // becomes the parent UUID. For example, title "Top deals" at position 2 yields parent "Top
    // deals" and position 2.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("dfp")
            .inventoryUuid((this as? OfferAdPreview)?.content?.id ?: "unavailable")
            .outRedirectUrl((this as? LinkAdPreview)?.displayLink ?: "unavailable")
            .adUnitUuid(id)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [BlogPreview].
 */
fun BlogPreview.recommendedBlogInventoryProvider(
        recommenderListTitle: String,
        position: Int,
        lateralPosition: Int?,
        inventoryType: String,
): InventoryProvider {
    // As in blogInventoryProvider, the caller picks the type and the title is the UUID, with the
    // list title added as parent.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType(inventoryType)
            .inventoryUuid(title)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [EditorialPreview].
 */
fun EditorialPreview.recommendedEditorialInventoryProvider(
        recommenderListTitle: String,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // Keys the editorial by its anchor text, with the recommender list title set as the parent.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("editorial")
            .inventoryUuid(anchorText)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [MerchantCollapsedOfferPreview].
 */
fun MerchantCollapsedOfferPreview.recommendedMerchantCollapsedInventoryProvider(
        recommenderListTitle: String?,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // A collapsed merchant offer is reported as a store, keyed by the uuid of its nested merchant
    // preview rather than any field of the offer itself.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("store")
            .inventoryUuid(merchantPreview.uuid)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [MerchantOfferPreview].
 */
fun MerchantOfferPreview.recommendedMerchantOfferInventoryProvider(
        recommenderListTitle: String?,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // Merchant offers share the "offer" type and id key with plain offer previews, so the type and
    // UUID alone cannot tell the two apart.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("offer")
            .inventoryUuid(id)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [MerchantPreview].
 */
fun MerchantPreview.recommendedMerchantInventoryProvider(
        recommenderListTitle: String,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // The list title is non-null here, while the offer, merchant-offer, collapsed and zmgOffer
    // variants accept null and pass it on as the parent UUID.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("store")
            .inventoryUuid(uuid)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [OfferPreview].
 */
fun OfferPreview.recommendedOfferInventoryProvider(
        recommenderListTitle: String?,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // Reports the same type and id key as offerInventoryProvider, adding the parent title and
    // position from the base builder.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("offer")
            .inventoryUuid(id)
            .toProvider()
}

/**
 * Generate an [InventoryProvider] for a recommendation of a [ZmgOfferPreview].
 */
fun ZmgOfferPreview.recommendedZmgOfferInventoryProvider(
        recommenderListTitle: String?,
        position: Int,
        lateralPosition: Int?,
): InventoryProvider {
    // Keyed by uuid under "zmgOffer", like the non-recommended variant, plus the base builder's
    // parent and position.
    return getBaseInventoryBuilder(recommenderListTitle, position, lateralPosition)
            .inventoryType("zmgOffer")
            .inventoryUuid(uuid)
            .toProvider()
}
