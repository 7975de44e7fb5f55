package app.offer

import com.fenrevio.eltetra.model.OfferRedemptionNavigation

/*
 * The groups of redemptions that the cards' labels and pills tell apart, over the single-kind
 * checks of RedemptionNavigations.kt.
 */

object RedemptionGroups {
    fun isOnlineCashback(navigation: OfferRedemptionNavigation?): Boolean = app.offer.isOnlineCashback(navigation)
}

object RedemptionNavigations {
    fun isInStorePrintableOrCode(navigation: OfferRedemptionNavigation?): Boolean =
        isInStorePrintable(navigation) || isInStoreCode(navigation)

    fun isOnlineCodeOrNull(navigation: OfferRedemptionNavigation?): Boolean =
        navigation == null || isOnlineCode(navigation)

    fun isInStoreSaleOrOnlineSale(navigation: OfferRedemptionNavigation?): Boolean =
        isInStoreSale(navigation) || isOnlineSale(navigation)

    fun isOnlineCashbackOrNull(navigation: OfferRedemptionNavigation?): Boolean =
        navigation == null || isOnlineCashback(navigation)
}
