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
