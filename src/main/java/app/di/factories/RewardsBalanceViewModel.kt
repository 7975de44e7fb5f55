/*
 * Turns the repository's reward amounts into a UI model for the balance card and raises a prompt
 * when the balance has grown since it was last stored. Each update is checked for a guest user
 * first, then for an unverified account, and only then for the load result. The ViewModel observes
 * both auth sessions as a java.util Observer, so a session change re-runs those checks or
 * refreshes the balance. The last seen amount is kept in GlobalPrefs, so the comparison outlives
 * this ViewModel.
 */
package app.di.factories

import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import analytics.PageInfoProvider
import app.analytics.event.ClickPromptEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.ViewPromptEvent2
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.callbacks.AuthController
import app.di.core.ForterEventType
import app.di.core.ForterTracker
import app.factory.BaseAuthViewModel
import app.account.auth.AuthGate
import account2.removeObserver
import app.geo.formatCents
import app.geo.superscriptDecimalPart
import app.geo.toProvider
import app.lifecycle2.OnceValue
import app.response2.RewardAmountsResponse
import app.rewards.RewardsRepository
import java.util.Observable
import java.util.Observer
import user.UserController
import amplitude.AmplitudeEventLogger
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.preferences.GlobalPrefs
import com.calvavik.overlord.event.shared.master.Inventory
import dagger.Lazy
import onboarding.OnboardingOption
import onboarding.OnboardingOptions
import onboarding.OnboardingScreen
import java.io.Serializable
import java.util.EnumSet
import login.AccountType

internal class RewardsBalanceViewModel(
    private val authController: Lazy<AuthController>,
    private val authStatusUseCase: AuthGate,
    private val environment: Environment2,
    private val forterTracker: ForterTracker,
    private val globalPrefs: GlobalPrefs,
    private val rewardsRepository: RewardsRepository,
    private val amplitudeEventLogger: AmplitudeEventLogger,
    private val rmnAnalytics: PageInfoProvider,
    private val userController: Lazy<UserController>
) : BaseAuthViewModel(userController, authController), Observer {

    private val mutableUiModel = MediatorLiveData<RewardAmountsUiModel>()

    val uiModel: LiveData<RewardAmountsUiModel> = mutableUiModel

    private val mutablePrompt = MediatorLiveData<OnceValue<RewardAmountsPromptModel>>()

    val prompt: LiveData<OnceValue<RewardAmountsPromptModel>> = mutablePrompt

    init {
        ensureUserLoaded()
        // Registering with both sessions makes update() run on any change they notify; onCleared
        // removes this observer from both.
        authController.get().authSession?.addObserver(this)
        authController.get().oktaSession?.addObserver(this)
        mutableUiModel.addSource(rewardsRepository.rewardAmounts) { onBalanceUpdate(it) }
    }

    private fun isSocialLogin(): Boolean {
        val loginType = userController.get().userInfo?.accountType
        return loginType == AccountType.FACEBOOK || loginType == AccountType.GOOGLE
    }

    /**
     * Either session suffices; if authSession is authenticated, the okta session is not read,
     * because || short-circuits.
     */
    private fun hasVerifiedAccount() = authController.get().authSession!!.isAuthenticated || authController.get().oktaSession!!.hasCookies

    private fun logFetchError() {
        amplitudeEventLogger.logEvent("rewards_balance_content_fetch_error")
    }

    private fun buildPrompt(response: RewardAmountsResponse): OnceValue<RewardAmountsPromptModel>? {
        // The stored value is read and then overwritten before the comparison, so a balance
        // delivered twice prompts at most once. Stored 500 and new 750 give an increase of 250; a
        // repeat of 750 then compares 750 with 750 and returns null. A negative stored value gives
        // no prompt but is still replaced.
        val lastKnownAmount = globalPrefs.lastKnownRewardAmount.get()!!
        val newAmount = response.ledgerBalance
        globalPrefs.lastKnownRewardAmount.set(newAmount.toFloat())

        return if (lastKnownAmount < 0) null
        else if (newAmount > lastKnownAmount) {
            OnceValue(
                RewardAmountsPromptModel(
                    newRewardAmount = formatCents(newAmount),
                    rewardAmountInc = formatCents(newAmount - lastKnownAmount).superscriptDecimalPart()
                )
            )
        } else null
    }

    private fun buildUiModel(response: RewardAmountsResponse) = RewardAmountsUiModel(
        approvedRewards = formatCents(response.ledgerBalance),
        pendingRewards = response.pendingCashBackBalance,
        lifetimeRewards = response.sentCashBackBalance
    )

    private fun onBalanceUpdate(result: AsyncResource<RewardAmountsResponse, String>) {
        // Branch order matters: the guest and unverified states win over any load result, so those
        // users never see a balance even when one is available.
        when {
            isGuestUser() -> mutableUiModel.value = RewardAmountsUiModel(isGuestUser = true)
            !hasVerifiedAccount() -> mutableUiModel.value = RewardAmountsUiModel(unverified = true)
            result.status.isAvailable() -> result.result!!.also {
                mutableUiModel.value = buildUiModel(it)
                // The prompt is assigned even when it is null, which clears any earlier prompt.
                mutablePrompt.value = buildPrompt(it)
            }
            result.status == AsyncStatus.LOADING -> mutableUiModel.value = RewardAmountsUiModel(loading = true)
            result.status == AsyncStatus.FAILURE -> {
                mutableUiModel.value = RewardAmountsUiModel(error = true)
                logFetchError()
            }
        }
    }

    private fun isGuestUser() = !userController.get().isLoggedIn

    /**
     * postValue, unlike the value writes in onBalanceUpdate, may be called from any thread, and
     * update() runs on whatever thread the session notifies from. Any balance that rewardAmounts
     * then emits reaches onBalanceUpdate through the source added in init.
     */
    fun onRedeemTap() = when {
        isGuestUser() -> mutableUiModel.postValue(RewardAmountsUiModel(isGuestUser = true))
        !hasVerifiedAccount() -> mutableUiModel.postValue(RewardAmountsUiModel(unverified = true))
        else -> rewardsRepository.refresh()
    }

    fun resetBalance() {
        // The card returns to its defaults (zero approved, dashes for the others) before the
        // stored amount is reset, so no old balance shows while it reloads.
        mutableUiModel.value = RewardAmountsUiModel()
        globalPrefs.lastKnownRewardAmount.reset()
        // Then the balance loads anew: the rewards screen resets it on each resume and on retry,
        // to reload it.
        onRedeemTap()
    }

    fun trackRedeemTap() {
        forterTracker.trackAction(ForterEventType.TAP, "REDEEM_REWARD")
    }

    fun trackRedeemAmount(model: RewardAmountsPromptModel) {
        // The prompt's increase text is sent as the inventory id, and the new total as its parent.
        rmnAnalytics.trackEvent(
            ClickPromptEvent2(
                target = "redeem rewards",
                promptName = "reward awareness",
                inventory = Inventory.Builder()
                    .inventoryUuid(model.rewardAmountInc.toString())
                    .parentInventoryUuid(model.newRewardAmount)
                    .inventoryType("rewardsAmount")
                    .toProvider()
            )
        )
    }

    fun trackRewardAwarenessTap() {
        rmnAnalytics.trackEvent(
            ViewPromptEvent2(promptName = "reward awareness")
        )
    }

    fun trackRewardsLinkTap() {
        rmnAnalytics.trackEvent(
            PageViewEvent("/rewards", "rewards")
        )
    }

    /**
     * A notification from either session re-checks the user state; observable and arg are ignored.
     */
    override fun update(observable: Observable, arg: Any?) {
        onRedeemTap()
    }

    /**
     * Without removing this observer, the sessions would keep a reference to the cleared ViewModel
     * and keep calling update().
     */
    override fun onCleared() {
        super.onCleared()
        authController.get().authSession?.removeObserver(this)
        authController.get().oktaSession?.removeObserver(this)
    }

    fun getRequiredStep(): OnboardingScreen? {
        // Login comes first. Enrollment is checked only once auth access exists, and null means no
        // onboarding step is needed.
        return if (!authStatusUseCase.hasAuthAccess()) {
            OnboardingScreen.LOGIN
        } else if (!authStatusUseCase.hasEnrollment()) {
            OnboardingScreen.ACCOUNT_VERIFICATION
        } else {
            null
        }
    }

    fun getAllowedTypes(): EnumSet<OnboardingOption> {
        // Only a Facebook or Google account that cannot use Okta gets jwtJwtsEmailVerified. Every
        // other case, including missing user info, gets oktaJwtOnly.
        return if (isSocialLogin() && !authStatusUseCase.canUseOkta()) {
            OnboardingOptions.jwtJwtsEmailVerified
        } else {
            OnboardingOptions.oktaJwtOnly
        }
    }

    fun getRedeemUrl() = if (environment.isProd) {
        PROD_REDEEM_URL
    } else {
        STAGING_REDEEM_URL
    }


    data class RewardAmountsUiModel(
        var approvedRewards: String = ZERO_AMOUNT, // Approved Rewards Balance
        var pendingRewards: String = "--.--", // Pending Rewards Balance
        var lifetimeRewards: String = "--.--", // Lifetime Rewards Balance
        val loading: Boolean = false,
        val unverified: Boolean = false,
        val isGuestUser: Boolean = false,
        val error: Boolean = false
    ) : Serializable {
        /**
         * This value is computed once at construction and outside the constructor, so it ignores
         * later writes to approvedRewards and is left out of equals and hashCode. The default
         * model has it true.
         */
        val isApprovedZero = approvedRewards == ZERO_AMOUNT

        /** [loading], as the rewards screen and its binding read it. */
        val isLoading: Boolean
            get() = loading

        companion object {
            val ZERO_AMOUNT = formatCents(0)
        }
    }

    data class RewardAmountsPromptModel(
        val newRewardAmount: String,
        val rewardAmountInc: Spannable
    ) {
        /** The increase, as the reward dialog's binding reads it. */
        val rewardAmountIncrement: Spannable
            get() = rewardAmountInc
    }

    companion object {
        private const val PROD_REDEEM_URL = "https://secure.shop.example/redeem"
        private const val STAGING_REDEEM_URL = "https://secure.shop-stage.example/redeem"
    }

}
