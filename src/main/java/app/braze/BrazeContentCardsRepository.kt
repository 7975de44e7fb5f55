/*
 * Exposes Braze content-card updates as LiveData. The Braze subscription follows observer
 * activity: it is added when the LiveData gains its first active observer and removed when the
 * last one goes inactive. Each update is posted, so it may arrive off the main thread.
 */
package app.braze

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braze.events.IEventSubscriber
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent

class BrazeContentCardsRepository (private val braze: Braze) {

  private val contentCards = ContentCardsLiveData()

  val cardsLiveData: LiveData<ContentCardsUpdatedEvent>
    get() = contentCards

  /**
   * The same subscriber instance is reused so removal matches what was subscribed.
   */
  private var subscriber: IEventSubscriber<ContentCardsUpdatedEvent> =
    IEventSubscriber { update -> contentCards.postValue(update) }

  fun refreshContentCards() {
    braze.requestContentCardsRefresh(false)
  }

  private inner class ContentCardsLiveData :
    MutableLiveData<ContentCardsUpdatedEvent>() {

    override fun onActive() {
      super.onActive()
      Log.d(TAG, "onActive")
      braze.subscribeToContentCardsUpdates(subscriber)
    }

    override fun onInactive() {
      super.onInactive()
      Log.d(TAG, "onInactive")
      braze.removeSingleSubscription(subscriber, ContentCardsUpdatedEvent::class.java)
    }
  }

  companion object {
    private val TAG: String = BrazeContentCardsRepository::class.java.name
  }
}
