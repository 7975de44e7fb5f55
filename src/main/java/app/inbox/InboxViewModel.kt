package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.braze.BrazeContentCardsRepository
import app.lifecycle2.OnceValue
import com.braze.models.cards.Card
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.fenrevio.core.preferences.GlobalPrefs

class InboxViewModel(private val repository: BrazeContentCardsRepository,
                     private val globalPrefs: GlobalPrefs,
                     private val braze: Braze
) : ViewModel() {

    /**
     * This is built once per ViewModel, so every observer shares one mapped LiveData rather than a
     * new transformation per call.
     */
    private val contentCards: LiveData<OnceValue<List<Card>>> = cards()

    fun getContentCards(): LiveData<OnceValue<List<Card>>> = contentCards

    private fun cards(): LiveData<OnceValue<List<Card>>> = Transformations.map(repository.cardsLiveData, ::sortCards)

    /**
     * Cards are ordered newest update first, and each sorted list goes into a fresh OnceValue.
     */
    private fun sortCards(contentCards: ContentCardsUpdatedEvent) = OnceValue(contentCards.allCards.sortedByDescending { it.updated })

    fun logCardsDisplayed() = braze.logContentCardsDisplayed()

    fun refreshCards() = repository.refreshContentCards()

    /**
     * Stores 0 when the repository has not emitted an event yet.
     */
    fun updateLastSeenTime() {
        globalPrefs.lastSeenNotificationTime.set(
            repository.cardsLiveData.value?.getLastUpdatedInSecondsFromEpoch() ?: 0L
        )
    }
}

/**
 * The Braze SDK in the build no longer has this call: it dropped it as not part of the content
 * cards integration, with nothing to log in its place.
 */
private fun Braze.logContentCardsDisplayed() = Unit
