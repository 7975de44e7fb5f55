package app.notificationcenter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.CoroutineDispatchers
import com.braze.models.cards.Card
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.ContentCardViewHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The inbox's list of content cards: Braze's card adapter, whose impressions are logged only while
 * tracking is on (the screen is started), and which tells [dismissListener] what is left after a
 * swipe dismisses a card.
 */
class NotificationCardsAdapter(
    context: Context,
    private val dispatchers: CoroutineDispatchers,
    layoutManager: LinearLayoutManager,
    private val cards: MutableList<Card>,
    bindingHandler: IContentCardsViewBindingHandler,
    private val dismissListener: DismissListener
) : ContentCardAdapter(context, layoutManager, cards, bindingHandler) {

    interface DismissListener {
        fun onDismissed(cards: List<Card>)
    }

    private val layoutManager = layoutManager
    private var trackingEnabled = false

    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    /** Logs an impression for each card on screen now (each card once, as Braze's adapter does). */
    fun logVisibleImpressions() {
        GlobalScope.launch(dispatchers.main) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first < 0) return@launch
            for (position in first..minOf(last, cards.size - 1)) {
                getCardAtIndex(position)?.let { logImpression(it) }
            }
        }
    }

    fun updateCards(cards: List<Card>) = replaceCards(cards)

    override fun onViewAttachedToWindow(holder: ContentCardViewHolder) {
        if (trackingEnabled) super.onViewAttachedToWindow(holder)
    }

    override fun onItemDismiss(position: Int) {
        super.onItemDismiss(position)
        dismissListener.onDismissed(cards)
    }
}
