/*
 * Gives Java callers static functions, under the class name InventoryProviderCalls that the
 * JvmName sets, that forward to the preview extensions building inventory providers. The plain
 * providers take a nullable sub-category and position and a supplier of Inventory.Builder. The
 * recommended ones take a title, a required position and an optional lateral position, and declare
 * InventoryProvider as their type.
 */
@file:JvmName("InventoryProviderCalls")

package app.geo

import analytics.InventoryProvider
import com.calvavik.overlord.event.shared.master.Inventory
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.EditorialPreview
import com.fenrevio.eltetra.model.MerchantCollapsedOfferPreview
import com.fenrevio.eltetra.model.MerchantOfferPreview
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.ZmgOfferPreview

/*
 * The screens call the inventory providers with the preview as their first argument: these hand the
 * call to the preview's own provider (InventoryProviders.kt), argument for argument.
 */

fun dfpInventoryProvider(preview: AdPreview, subCategory: Int?, position: Int?, inventoryBuilderProvider: () -> Inventory.Builder) =
    preview.dfpInventoryProvider(subCategory, position, inventoryBuilderProvider)

/**
 * Only the blog variants add an inventoryType string, passed on in the same place.
 */
fun blogInventoryProvider(preview: BlogPreview, subCategory: Int?, position: Int?, inventoryType: String, inventoryBuilderProvider: () -> Inventory.Builder) =
    preview.blogInventoryProvider(subCategory, position, inventoryType, inventoryBuilderProvider)

fun editorialInventoryProvider(preview: EditorialPreview, subCategory: Int?, position: Int?, inventoryBuilderProvider: () -> Inventory.Builder) =
    preview.editorialInventoryProvider(subCategory, position, inventoryBuilderProvider)

/**
 * The plain forwards declare no return type. Each one's type is inferred from the extension it
 * calls.
 */
fun merchantInventoryProvider(preview: MerchantPreview, subCategory: Int?, position: Int?, inventoryBuilderProvider: () -> Inventory.Builder) =
    preview.merchantInventoryProvider(subCategory, position, inventoryBuilderProvider)

/**
 * From Java the supplier is a Kotlin Function0 returning an Inventory.Builder, and it is passed on
 * without being called.
 */
fun offerInventoryProvider(preview: OfferPreview, subCategory: Int?, position: Int?, inventoryBuilderProvider: () -> Inventory.Builder) =
    preview.offerInventoryProvider(subCategory, position, inventoryBuilderProvider)

fun zmgOfferInventoryProvider(preview: ZmgOfferPreview, subCategory: Int?, position: Int?, inventoryBuilderProvider: () -> Inventory.Builder) =
    preview.zmgOfferInventoryProvider(subCategory, position, inventoryBuilderProvider)

/**
 * position is an Int, so a Java caller must pass a value; lateralPosition may be null.
 */
fun recommendedAdInventoryProvider(preview: AdPreview, title: String, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedAdInventoryProvider(title, position, lateralPosition)

/**
 * title is a non-null String here and in the ad, editorial and merchant variants. A Java call with
 * a null title throws NullPointerException at this function's parameter check, before anything is
 * forwarded.
 */
fun recommendedBlogInventoryProvider(preview: BlogPreview, title: String, position: Int, lateralPosition: Int?, inventoryType: String): InventoryProvider =
    preview.recommendedBlogInventoryProvider(title, position, lateralPosition, inventoryType)

fun recommendedEditorialInventoryProvider(preview: EditorialPreview, title: String, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedEditorialInventoryProvider(title, position, lateralPosition)

/**
 * Here, and in the merchant offer, offer and zmg offer variants, title is String?, so a null
 * reaches the extension.
 */
fun recommendedMerchantCollapsedInventoryProvider(preview: MerchantCollapsedOfferPreview, title: String?, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedMerchantCollapsedInventoryProvider(title, position, lateralPosition)

fun recommendedMerchantOfferInventoryProvider(preview: MerchantOfferPreview, title: String?, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedMerchantOfferInventoryProvider(title, position, lateralPosition)

fun recommendedMerchantInventoryProvider(preview: MerchantPreview, title: String, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedMerchantInventoryProvider(title, position, lateralPosition)

fun recommendedOfferInventoryProvider(preview: OfferPreview, title: String?, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedOfferInventoryProvider(title, position, lateralPosition)

fun recommendedZmgOfferInventoryProvider(preview: ZmgOfferPreview, title: String?, position: Int, lateralPosition: Int?): InventoryProvider =
    preview.recommendedZmgOfferInventoryProvider(title, position, lateralPosition)
