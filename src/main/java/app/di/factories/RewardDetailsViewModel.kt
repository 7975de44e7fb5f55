/*
 * Fills one mutable RewardDetails from a cash-back activation for a details screen and reports
 * back clicks through the analytics provider. The nested RewardStatusText object picks the status
 * lines. For ACTIVATED it returns a waiting-for-merchant string. For other statuses it returns a
 * formatted date, dollar amount or pending copy. populateDetails first copies the fields every
 * activation has, then the fields of its subtype. The layout reads the details through alias
 * getters, so they show whatever the last populateDetails call wrote.
 */
package app.di.factories

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.ViewModel
import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.geo.DateUtils
import app.geo.formatDollars
import app.geo.superscriptDecimalPart
import api.types.OfferStatus
import com.fenrevio.eltetra.model.BonusSubmission
import com.fenrevio.eltetra.model.CashBackActivation
import com.fenrevio.eltetra.model.RewardActivation
import com.zenviren.fenrevio.R
import java.util.Locale
import org.joda.time.DateTime

class RewardDetailsViewModel(
    private val rmnAnalytics: PageInfoProvider
) : ViewModel() {

    object RewardStatusText {
        @JvmStatic
        fun statusMessageForDate(
            context: Context,
            timestamp: DateTime?,
            status: OfferStatus,
            merchantTitle: String?
        ): String? {
            // For any status other than ACTIVATED, a null timestamp gives null rather than a
            // string.
            return when (status) {
                OfferStatus.ACTIVATED -> context.getString(R.string.waiting_for_merchant, merchantTitle)
                else -> timestamp?.let { DateUtils.formatDate(it) }
            }
        }

        @JvmStatic
        fun statusMessageForAmount(
            context: Context,
            amount: String?,
            status: OfferStatus,
            merchantTitle: String?
        ): String? {
            return when (status) {
                OfferStatus.ACTIVATED -> context.getString(R.string.waiting_for_merchant, merchantTitle)
                else -> amount?.let {
                    it.toDouble().formatDollars()
                }
            }
        }

        @JvmStatic
        fun statusMessageForPending(
            context: Context,
            status: OfferStatus,
            merchantTitle: String?,
            rebateText: String?
        ): String? {
            // Only PENDING, INELIGIBLE and ACTIVATED produce text. Every other status returns
            // null.
            return when (status) {
                OfferStatus.PENDING -> {
                    // A slash picks the date copy, so "1/2" takes the date format and "ten days"
                    // takes the plain-string format.
                    if (rebateText!!.contains("/")) {
                        context.getString(R.string.reward_pending_date_copy_format, merchantTitle, rebateText)
                    } else {
                        context.getString(R.string.reward_pending_string_copy_format, merchantTitle, rebateText)
                    }
                }
                OfferStatus.INELIGIBLE -> context.getString(R.string.reward_ineligible)
                OfferStatus.ACTIVATED -> context.getString(R.string.reward_activated_waiting_for_merchant_copy_format, merchantTitle)
                else -> null
            }
        }

        /** The line under the status: [statusMessageForPending] with the estimated approval date. */
        @JvmStatic
        fun statusHint(context: Context, status: OfferStatus, merchantTitle: String?, estimatedApprovalDate: String?): String? =
            statusMessageForPending(context, status, merchantTitle, estimatedApprovalDate)
    }

    // Ineligible rewards show a zero amount, activated ones have no amount yet.
    private fun formatRewardAmount(status: OfferStatus?, amount: String?): Spannable {
        // A null status also reaches the else branch. There the amount is parsed as a Double, and
        // a null amount falls back to "$-".
        return when (status) {
            OfferStatus.INELIGIBLE -> SpannableString("$0")
            OfferStatus.ACTIVATED -> SpannableString("$-")
            else -> amount
                ?.let { it.toDouble().formatDollars().superscriptDecimalPart() }
                ?: SpannableString("$-")
        }
    }

    fun populateDetails(activation: CashBackActivation) {
        // These three fields are overwritten on every call. Subtype fields are only written by
        // their own branch, so values from an earlier activation of the other subtype stay in
        // place.
        details.status = activation.status
        details.payoutTimestamp = activation.payoutTimestamp
        details.merchantTitle = activation.merchantTitle

        // An activation that is neither subtype gets only the three common fields.
        when (activation) {
            is RewardActivation -> {
                details.createdAt = activation.createdAt
                details.orderTimestamp = activation.orderTimestamp
                details.orderTotal = activation.orderTotal
                details.estimatedPayoutDate = activation.estimatedPayoutDate
                // Lowercases the enum value and capitalises its first letter, so "GROCERY" becomes
                // "Grocery".
                details.rebateType = activation.rebateType!!.value.lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
                details.offerActivated = activation.offerActivated
                details.rewardAmount = formatRewardAmount(details.status, activation.appliedRewardAmount)
            }
            is BonusSubmission -> {
                details.rebateType = activation.payoutTitle
                details.payoutText = activation.payoutText
                details.rewardAmount = activation.payoutAmount.toDouble().formatDollars().superscriptDecimalPart()
            }
        }
    }

    /**
     * The same instance lives as long as the ViewModel, and populateDetails mutates it in place.
     */
    val details: RewardDetails = RewardDetails()

    fun goBack() {
        // Sends only the analytics event. No navigation happens in this method.
        rmnAnalytics.track(ClickPageEvent2("back"))
    }

    /**
     * Every field is nullable and defaults to null. The generated equals and copy cover the
     * constructor fields, not the alias getters.
     */
    data class RewardDetails(
        var status: OfferStatus? = null,
        var payoutTimestamp: DateTime? = null,
        var merchantTitle: String? = null,

        var rewardAmount: Spannable? = null,
        var createdAt: DateTime? = null,
        var orderTimestamp: DateTime? = null,
        var orderTotal: String? = null,
        var estimatedPayoutDate: String? = null,
        var rebateType: String? = null,
        var payoutText: String? = null,
        var offerActivated: String? = null
    ) {
        // The details under the names the details layout binds them by.
        val approvalDate get() = payoutTimestamp
        /**
         * The aliases have no backing fields, so each read returns the current value of the field
         * it mirrors.
         */
        val purchaseDate get() = orderTimestamp
        val merchantName get() = merchantTitle
        val estimatedApprovalDate get() = estimatedPayoutDate
        val activationDate get() = createdAt
        val purchaseTotal get() = orderTotal
        val type get() = rebateType
        val title get() = payoutText
    }
}
