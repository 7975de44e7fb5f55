/*
 * Chooses the small text badges for an offer's savings from its redemption data. The cash-back
 * badge depends only on whether the redemption is online cash back. The expiry badge goes through
 * savingsExpiration, which maps the expiration timestamp to a message and a day count, and
 * expiryMessage turns that into a decoration. A null result means no badge is shown.
 */
package offers

import android.content.Context
import androidx.annotation.StringRes
import app.R
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import decoration.TextViewDecoration
import app.offer.isOnlineCashback
import app.geo.DateUtils

object SavingsBadgeFactory {

    fun cashBackBadge(
        context: Context,
        redemption: OfferRedemptionNavigation
    ): TextViewDecoration? {
        return when {
            isOnlineCashback(redemption) -> cashBackMessage(context)
            else -> null
        }
    }

    fun expiryBadge(
        context: Context,
        redemption: OfferRedemptionNavigation
    ): TextViewDecoration? {
        // Online cash back with no expiration date gets a limited-time badge; other redemptions
        // with no date fall through and get no badge.
        if (isOnlineCashback(redemption) && redemption.expirationDate == null) {
            return limitedTimeMessage(context)
        }

        val savingsExpiration: SavingsExpirationUiModel =
            savingsExpiration(redemption.expirationDate?.millis) ?: return null

        return expiryMessage(context, savingsExpiration)
    }

    private fun cashBackMessage(context: Context) =
        TextViewDecoration(
            message = context.getString(R.string.cash_back),
            textColor = R.color.cash_back_text,
            backgroundColor = R.color.cash_back_background,
            iconResource = R.drawable.cash_back_icon
        )

    private fun expiryMessage(
        context: Context,
        savingsExpiration: SavingsExpirationUiModel
    ) =
        TextViewDecoration(
            message = context.getString(savingsExpiration.message, savingsExpiration.daysLeft),
            textColor = R.color.expiry_text,
            backgroundColor = R.color.expiry_background,
            iconResource = R.drawable.expiry_icon
        )

    private fun limitedTimeMessage(context: Context) =
        TextViewDecoration(
            message = context.getString(R.string.limited_time),
            textColor = R.color.limited_time_text,
            backgroundColor = R.color.limited_time_background,
            iconResource = R.drawable.limited_time_icon
        )

    fun savingsExpiration(tsMillis: Long?): SavingsExpirationUiModel? {
        tsMillis ?: return null

        // The checks run in order: a negative day count means expired, then the same calendar day
        // means expires today, and only after that comes the window of 1 to 5 days. Anything later
        // returns null, so no expiry badge is shown.
        return when {
            DateUtils.daysFromToday(tsMillis) < 0 -> SavingsExpirationUiModel(R.string.expired, 0)
            DateUtils.isSameDay(tsMillis) -> SavingsExpirationUiModel(R.string.expires_today, 0)
            else -> {
                val daysLeft = DateUtils.daysFromToday(tsMillis)
                // For example, 1 day gives expires_tomorrow, 4 gives expires_in_days with 4, and 6
                // gives null.
                if (daysLeft in 1..5) {
                    SavingsExpirationUiModel(
                        message = when (daysLeft) {
                            1 -> R.string.expires_tomorrow
                            else -> R.string.expires_in_days
                        },
                        daysLeft = daysLeft
                    )
                } else {
                    null
                }
            }
        }
    }

    data class SavingsExpirationUiModel(
        @StringRes val message: Int,
        val daysLeft: Int = 0
    )
}
