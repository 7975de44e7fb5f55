/*
 * Decides whether a content-card badge shows, and marks a campaign's cards highlighted when its
 * push notification is opened. The badge is the repository's card LiveData mapped through
 * checkUnseenCards, and building it also requests a card refresh. A listener registered at
 * construction receives opened notifications and runs the highlight on the computation dispatcher.
 */
package app.braze

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.core.CoroutineDispatchers
import com.braze.models.cards.Card
import com.fenrevio.core.preferences.GlobalPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import push.PushNotifier

class BrazeBadgeIndicatorUseCase(
  private val repository: BrazeContentCardsRepository,
  notifications: PushNotifier,
  private val globalPrefs: GlobalPrefs,
  dispatchers: CoroutineDispatchers
) {

    private class NotificationOpenListener(
        private val dispatchers: CoroutineDispatchers,
        private val useCase: BrazeBadgeIndicatorUseCase
    ) : PushNotifier.NotificationListener {
      override fun onNotificationOpened(notificationInfo: Bundle) {
        // A missing key yields an empty string, which matches only cards whose campaign id is
        // empty.
        val campaignId = notificationInfo.getString(PushNotifier.Keys.campaignIdKey, "")
        GlobalScope.launch(dispatchers.computation) {
          useCase.highlightCampaign(campaignId)
        }
      }
    }

    init {
      notifications.addListener(NotificationOpenListener(dispatchers, this))
    }

    fun observeBadge(): LiveData<Boolean> {
        val badge = Transformations.map(repository.cardsLiveData) {
            checkUnseenCards(it.allCards)
        }
        // The refresh result comes back through the repository subscriber, which is attached only
        // while the LiveData has active observers.
        repository.refreshContentCards()
        return badge
    }

    // Unseen when a card is not highlighted yet, or the first card was updated after the last seen time
    private fun checkUnseenCards(cards: List<Card>): Boolean {
        if (cards.firstOrNull { !it.isIndicatorHighlighted } != null) {
            return true
        }
        return if (cards.isNotEmpty()) {
            // The !! throws if no last-seen time is stored; e.g. last seen 100 and first card
            // updated 150 makes the badge show.
            val lastSeenTime = globalPrefs.lastSeenNotificationTime.get()!!
            lastSeenTime < cards.first().updated
        } else false
    }

    private fun highlightCampaign(campaignId: String) {
        // Acts only on the latest posted cards, so nothing happens if no update has arrived yet.
        repository.cardsLiveData.value?.allCards
            ?.filterNot { it.isIndicatorHighlighted }
            ?.filter { campaignId == it.campaignId }
            ?.forEach {
                it.isIndicatorHighlighted = true
            }
    }
}
