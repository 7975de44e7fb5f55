/*
 * Answers questions about an offer's redemption entries, each of which has a channel and a type.
 * The single-entry predicates compare channel and type and return false for null. The list checks
 * return false on a null or empty list and otherwise ask whether any entry passes one of those
 * predicates. Extensions on OfferNavigation combine the list checks with the offer's own fields.
 * The RedemptionNavigations object forwards to the top-level functions so that callers can reach
 * them through one name.
 */
package app.offer

import com.fenrevio.eltetra.model.OfferNavigation
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import com.fenrevio.eltetra.model.RedemptionChannel
import com.fenrevio.eltetra.model.RedemptionType

/**
 * Scans in list order and returns the first accepted entry, or null when the list is null or empty
 * or nothing matches.
 */
fun firstMatching(
    list: List<OfferRedemptionNavigation>?,
    isOfferType: (OfferRedemptionNavigation) -> Boolean
): OfferRedemptionNavigation? =
    list?.firstOrNull { navigationItem -> isOfferType(navigationItem) }

/**
 * The comparison with true makes any null along the chain count as no match instead of throwing.
 */
fun hasDirectOutclick(list: List<OfferRedemptionNavigation>?) =
    !list.isNullOrEmpty() && list.any {
        it?.type?.isDirectOutclick == true
    }

fun hasInStoreRedemption(list: List<OfferRedemptionNavigation>?): Boolean =
    !list.isNullOrEmpty() && list.any {
        isInStore(it)
    }

fun anyMatching(
    list: List<OfferRedemptionNavigation>?,
    isOfferType: (OfferRedemptionNavigation) -> Boolean
): Boolean =
    !list.isNullOrEmpty() && list.any {
        isOfferType(it)
    }

fun hasOnlineRedemption(list: List<OfferRedemptionNavigation>?): Boolean =
    !list.isNullOrEmpty() && list.any {
        isOnline(it)
    }

/**
 * Only the type is compared, so an entry on any channel counts.
 */
fun hasRedemptionType(list: List<OfferRedemptionNavigation>?, type: RedemptionType) =
    !list.isNullOrEmpty() && list.any { type == it.type }

fun OfferNavigation.hasButtonNetwork(): Boolean =
    buttonNetwork != null

/**
 * The first two checks are separate any() scans, so different entries can satisfy them, for
 * example an in-store direct-outclick entry together with an online entry.
 */
fun OfferNavigation.isPlainOnlineOutclick() =
    hasDirectOutclick(redemptions) &&
    hasOnlineRedemption(redemptions) &&
    !hasButtonNetwork() &&
    !removesOutclicks

fun isInStore(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.INSTORE

/**
 * The right side of && is reached only when the channel matched, so the navigation is non-null
 * there; the checks below follow the same shape.
 */
fun isInStoreCashback(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.INSTORE && navigation.type == RedemptionType.CASHBACK

fun isInStoreCode(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.INSTORE && navigation.type == RedemptionType.CODE

fun isInStorePrintable(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.INSTORE && navigation.type == RedemptionType.PRINTABLE

fun isInStoreSale(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.INSTORE && navigation.type == RedemptionType.SALE

/**
 * This counts entries, not distinct channels or types, so two in-store entries return true.
 */
fun hasMultipleRedemptions(list: List<OfferRedemptionNavigation>?): Boolean = !list.isNullOrEmpty() && list.size >= 2

fun isOnline(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.ONLINE

fun isOnlineCashback(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.ONLINE && navigation.type == RedemptionType.CASHBACK

fun isOnlineCode(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.ONLINE && navigation.type == RedemptionType.CODE

fun isOnlineSale(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.ONLINE && navigation.type == RedemptionType.SALE

fun OfferNavigation.hasOverrideDisplayLink(): Boolean =
    !overrideDisplayLink.isNullOrBlank()

fun isUnknownChannel(navigation: OfferRedemptionNavigation?): Boolean =
    navigation?.channel == RedemptionChannel.UNKNOWN

/**
 * True when either the channel or the type is UNKNOWN, so an ONLINE entry with an UNKNOWN type
 * matches; a null navigation gives false on both sides.
 */
private fun isUnknown(navigation: OfferRedemptionNavigation?): Boolean =
    isUnknownChannel(navigation) || navigation?.type == RedemptionType.UNKNOWN

fun isUnknownOrInStoreCashback(navigation: OfferRedemptionNavigation?): Boolean =
    isUnknown(navigation) || isInStoreCashback(navigation)

/** The same matchers, called on the list. */
@JvmName("anyMatchingIn")
fun List<OfferRedemptionNavigation>?.anyMatching(isOfferType: (OfferRedemptionNavigation) -> Boolean) =
    anyMatching(this, isOfferType)

@JvmName("firstMatchingIn")
fun List<OfferRedemptionNavigation>?.firstMatching(isOfferType: (OfferRedemptionNavigation) -> Boolean) =
    firstMatching(this, isOfferType)

/** The checks above, and their groups, under the name that the screens' callers give them. */
object RedemptionNavigations {
    // The app.offer. prefix is needed because the bare name would resolve to this member and call
    // itself.
    fun hasOnlineRedemption(list: List<OfferRedemptionNavigation>?) = app.offer.hasOnlineRedemption(list)

    fun hasInStoreRedemption(list: List<OfferRedemptionNavigation>?) = app.offer.hasInStoreRedemption(list)

    fun anyMatching(list: List<OfferRedemptionNavigation>?, isOfferType: (OfferRedemptionNavigation) -> Boolean) =
        app.offer.anyMatching(list, isOfferType)

    fun hasMultipleRedemptions(list: List<OfferRedemptionNavigation>?) = app.offer.hasMultipleRedemptions(list)

    fun hasOverrideDisplayLink(offer: OfferNavigation) = offer.hasOverrideDisplayLink()

    fun isOnlineSale(navigation: OfferRedemptionNavigation?) = app.offer.isOnlineSale(navigation)

    fun isOnlineCode(navigation: OfferRedemptionNavigation?) = app.offer.isOnlineCode(navigation)

    fun isOnlineCashback(navigation: OfferRedemptionNavigation?) = app.offer.isOnlineCashback(navigation)

    fun isInStorePrintableOrCode(navigation: OfferRedemptionNavigation?) = app.offer.isInStorePrintableOrCode(navigation)

    fun isOnlineCodeOrNull(navigation: OfferRedemptionNavigation?) = app.offer.isOnlineCodeOrNull(navigation)

    fun isInStoreSaleOrOnlineSale(navigation: OfferRedemptionNavigation?) = app.offer.isInStoreSaleOrOnlineSale(navigation)

    fun isOnlineCashbackOrNull(navigation: OfferRedemptionNavigation?) = app.offer.isOnlineCashbackOrNull(navigation)
}
