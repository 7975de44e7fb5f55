package app.braze

import analytics.InventoryProvider
import analytics.PageInfoProvider
import android.view.View
import app.analytics.event.ClickPromptEvent
import app.analytics.event.ViewPromptEvent
import app.geo.toProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.listeners.g_2
import com.calvavik.overlord.event.shared.master.Inventory
import i4.d_2
import i4.o_2
import i4.q_2

class InAppMessageListener(
  private val rmnAnalytics: PageInfoProvider
): g_2 {

  override fun a(view: View?, inAppMessage: IInAppMessage) {
    rmnAnalytics.track(
        ViewPromptEvent(
            "braze in app message",
            buildInventory(inAppMessage, null)))
  }

  override fun b(inAppMessage: IInAppMessage, event: o_2): Boolean {
    rmnAnalytics.track(ClickPromptEvent(
        action = "tap on braze message",
        type = "braze in app message",
        inventory = buildInventory(inAppMessage, null)))
    return false
  }

  override fun c(inAppMessage: IInAppMessage): q_2 {
    // Every message passed here is kept as current, even when its display is deferred.
    currentMessage = inAppMessage
    // DISPLAY_LATER is returned until resumeInAppMessages sets displayAllowed.
    return if (displayAllowed) q_2.DISPLAY_NOW
      else q_2.DISPLAY_LATER
  }

  /**
   * The button may be null, and then the inventory action is null.
   */
  override fun d(view: IInAppMessage, event: MessageButton?, callback: o_2): Boolean {
    val text = event?.text
    rmnAnalytics.track(ClickPromptEvent(
      action = "tap on braze message",
      type = "braze in app message",
      inventory = buildInventory(view, text)))
    return false
  }

  override fun e(view: IInAppMessage) {
    rmnAnalytics.track(ClickPromptEvent(
        action = "dismiss braze message",
        type = "braze in app message",
        inventory = buildInventory(view, null)))
  }

  override fun f(view: View?, inAppMessage: IInAppMessage) {}

  override fun g(inAppMessage: IInAppMessage) {}

  override fun h(view: View?, inAppMessage: IInAppMessage) {}

  /**
   * A null message yields null inventory; text is set only on a button tap that carries text.
   */
  private fun buildInventory(
    view: IInAppMessage?,
    text: String?
  ): InventoryProvider? = view?.let {
    // A missing extras map or missing key gives an empty inventory uuid.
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
     * Display is allowed first, and the call that follows runs only if a message was captured
     * earlier.
     */
    fun resumeInAppMessages() {
      setDisplayAllowed(true)
      getCurrentMessage()?.run {
        d_2.t().z()
      }
    }

    /**
     * Display is disallowed first, and the call that follows runs only if a message was captured
     * earlier.
     */
    fun suspendInAppMessages() {
      setDisplayAllowed(false)
      getCurrentMessage()?.run {
        d_2.t().u(true)
      }
    }

    fun setDisplayAllowed(shouldDisplay: Boolean) {
      displayAllowed = shouldDisplay
    }

    fun getCurrentMessage(): IInAppMessage? = currentMessage
  }
}
