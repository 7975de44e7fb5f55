package app.offer

import com.fenrevio.eltetra.model.OfferRedemptionNavigation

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
