package app.offer

import com.fenrevio.eltetra.model.OfferRedemptionNavigation

/*
 * The groups of redemptions that the cards' labels and pills tell apart, over the single-kind
 * checks of RedemptionNavigations.kt (the object RedemptionNavigations there holds the groups that the
 * decorations call).
 */

object RedemptionGroups {
    fun isOnlineCashback(navigation: OfferRedemptionNavigation?): Boolean = app.offer.isOnlineCashback(navigation)
}

/**
 * Despite the OrNull names, a null navigation returns false in each of these.
 */
fun isOnlineCashbackOrNull(navigation: OfferRedemptionNavigation?): Boolean =
    navigation != null && isOnlineCashback(navigation)

fun isOnlineCodeOrNull(navigation: OfferRedemptionNavigation?): Boolean =
    navigation != null && isOnlineCode(navigation)

/**
 * True for in-store printable or in-store code.
 */
fun isInStorePrintableOrCode(navigation: OfferRedemptionNavigation?): Boolean =
    navigation != null && (isInStorePrintable(navigation) || isInStoreCode(
        navigation
    ))

/**
 * Matches a sale on either channel.
 */
fun isInStoreSaleOrOnlineSale(navigation: OfferRedemptionNavigation?): Boolean =
    navigation != null && (isInStoreSale(navigation) || isOnlineSale(
        navigation
    ))
