/*
 * Reads a card's campaign id from its extras; null when absent.
 */
package app.braze

import com.braze.models.cards.Card
import push.PushNotifier

val Card.campaignId: String?
  get() = extras[PushNotifier.Keys.campaignIdKey]
