/*
 * Tracks Braze in-app message views, clicks, button taps and dismissals as prompt events, and
 * gates whether messages display. The gate and the last message offered for display live in the
 * companion, shared by every instance. beforeInAppMessageDisplayed records each message and defers
 * it while display is disallowed. Resume and suspend flip the gate and ask the Braze manager to
 * show or hide a message.
 */
package app.braze

import analytics.InventoryProvider
import analytics.PageInfoProvider
import android.view.View
import app.analytics.event.ClickPromptEvent2
import app.analytics.event.ViewPromptEvent2
import app.geo.toProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.calvavik.overlord.event.shared.master.Inventory
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.InAppMessageOperation

class InAppMessageListener(
  private val rmnAnalytics: PageInfoProvider
): IInAppMessageManagerListener {

  override fun afterInAppMessageViewOpened(view: View, inAppMessage: IInAppMessage) {
    rmnAnalytics.track(
        ViewPromptEvent2(
            "braze in app message",
            buildInventory(inAppMessage, null)))
  }

  override fun onInAppMessageClicked(inAppMessage: IInAppMessage, inAppMessageCloser: InAppMessageCloser?): Boolean {
    rmnAnalytics.track(ClickPromptEvent2(
        target = "tap on braze message",
        promptName = "braze in app message",
        inventory = buildInventory(inAppMessage, null)))
    // Returning false leaves the default click handling to Braze.
    return false
  }

  override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
    currentMessage = inAppMessage
    // Display starts disallowed, so messages arriving before resumeInAppMessages are deferred
    // until then.
    return if (displayAllowed) InAppMessageOperation.DISPLAY_NOW
      else InAppMessageOperation.DISPLAY_LATER
  }

  override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton, inAppMessageCloser: InAppMessageCloser?): Boolean {
    // The button text becomes the inventory action, telling which button was tapped.
    val text = button?.text
    rmnAnalytics.track(ClickPromptEvent2(
      target = "tap on braze message",
      promptName = "braze in app message",
      inventory = buildInventory(inAppMessage, text)))
    return false
  }

  override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
    rmnAnalytics.track(ClickPromptEvent2(
        target = "dismiss braze message",
        promptName = "braze in app message",
        inventory = buildInventory(inAppMessage, null)))
  }

  override fun beforeInAppMessageViewOpened(view: View, inAppMessage: IInAppMessage) {}

  override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {}

  override fun beforeInAppMessageViewClosed(view: View, inAppMessage: IInAppMessage) {}

  private fun buildInventory(
    view: IInAppMessage?,
    text: String?
  ): InventoryProvider? = view?.let {
    // A missing campaignUuid extra gives an empty inventory uuid; a null message gives a null
    // inventory.
    val campaignId = it.extras?.get("campaignUuid") ?: ""
    Inventory.Builder()
      .inventoryUuid(campaignId)
      .inventoryType("inAppMessage")
      .inventoryAction(text)
      .toProvider()
  }

  companion object {
    private var displayAllowed = false
    private var currentMessage: IInAppMessage? = null

    /**
     * The display request is made only once beforeInAppMessageDisplayed has recorded a message;
     * the recorded message is never cleared afterwards.
     */
    fun resumeInAppMessages() {
      setDisplayAllowed(true)
      getCurrentMessage()?.run {
        BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
      }
    }

    /**
     * Disallowing first means any message offered later is deferred too.
     */
    fun suspendInAppMessages() {
      setDisplayAllowed(false)
      getCurrentMessage()?.run {
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
      }
    }

    fun setDisplayAllowed(shouldDisplay: Boolean) {
      displayAllowed = shouldDisplay
    }

    fun getCurrentMessage(): IInAppMessage? = currentMessage
  }
}
