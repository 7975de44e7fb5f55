/*
 * Feeds RewardDetailsViewModel an in-store activation and a bonus submission and checks the
 * amount, type and title it derives. It then checks the static RewardStatusText helpers that
 * choose a status message. One lazily built view model serves each test, so every populateDetails
 * call overwrites details and the next assertion reads the latest values. Expected messages come
 * from the app's string resources.
 */
package app.di.factories

import api.types.OfferStatus
import api.types.SalesChannel
import app.CoreComponentLocator
import com.fenrevio.eltetra.model.BonusSubmission
import com.fenrevio.eltetra.model.RewardActivation
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the reward details show for each kind and status of reward. */
@RunWith(RobolectricTestRunner::class)
class RewardDetailsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    // The app's services start as on a phone (Firebase among them) before the tracker is taken.
    private val viewModel by lazy {
        Phone.startProviders()
        RewardDetailsViewModel(CoreComponentLocator.getCoreComponent(context).pageInfoProvider)
    }

    /**
     * Only the status and the amount vary; the 89.99 total, the store name and
     * SalesChannel.INSTORE stay fixed, and the channel gives the "Instore" type checked below.
     */
    private fun activation(status: OfferStatus, amount: String?) = RewardActivation(status, "a", null, null, "89.99", null, null,
        "02/15/2027", "Home Depot", SalesChannel.INSTORE, null, amount, "5% cash back", null)

    @Test
    fun theAmountFollowsTheStatusAndABonusShowsItsPayout() {
        fun amountOf(status: OfferStatus): String {
            viewModel.populateDetails(activation(status, "4.50"))
            return viewModel.details.rewardAmount.toString()
        }
        // The amount is 4.50 every time: PENDING shows $4.50, INELIGIBLE turns it into $0 and
        // ACTIVATED into $-, so the status decides the text.
        assertEquals("$4.50", amountOf(OfferStatus.PENDING))
        assertEquals("$0", amountOf(OfferStatus.INELIGIBLE))
        assertEquals("$-", amountOf(OfferStatus.ACTIVATED))
        assertEquals("Instore", viewModel.details.type)

        // For a bonus, the type and title come from the submission's name and description rather
        // than from a sales channel.
        viewModel.populateDetails(BonusSubmission(OfferStatus.APPROVED, "b", "Welcome bonus", "For your first purchase", "5.00", null, null))
        assertEquals("$5.00", viewModel.details.rewardAmount.toString())
        assertEquals("Welcome bonus", viewModel.details.type)
        assertEquals("For your first purchase", viewModel.details.title)
    }

    @Test
    fun theStatusLineTellsWhatTheRewardWaitsFor() {
        val text = RewardDetailsViewModel.RewardStatusText
        // For PENDING, a date-shaped last argument selects reward_pending_date_copy_format, and
        // free text selects reward_pending_string_copy_format.
        assertEquals(context.getString(R.string.reward_pending_date_copy_format, "Home Depot", "02/15/2027"),
            text.statusMessageForPending(context, OfferStatus.PENDING, "Home Depot", "02/15/2027"))
        assertEquals(context.getString(R.string.reward_pending_string_copy_format, "Home Depot", "within 90 days"),
            text.statusMessageForPending(context, OfferStatus.PENDING, "Home Depot", "within 90 days"))
        assertEquals(context.getString(R.string.reward_ineligible), text.statusMessageForPending(context, OfferStatus.INELIGIBLE, "Home Depot", null))
        // APPROVED has no pending message, so the helper returns null.
        assertNull(text.statusMessageForPending(context, OfferStatus.APPROVED, "Home Depot", null))
        // Until the store reports the purchase, its date and total wait for the store.
        assertEquals(context.getString(R.string.waiting_for_merchant, "Home Depot"),
            text.statusMessageForAmount(context, "89.99", OfferStatus.ACTIVATED, "Home Depot"))
        assertEquals("$89.99", text.statusMessageForAmount(context, "89.99", OfferStatus.PENDING, "Home Depot"))
    }
}
