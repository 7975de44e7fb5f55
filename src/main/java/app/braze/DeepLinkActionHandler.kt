/*
 * Handles Braze deep links by opening their URI in a new task with the action's extras, logging
 * failures to Amplitude, and ignoring news-feed actions.
 */
package app.braze

import amplitude.AmplitudeEventLogger
import android.content.Context
import android.content.Intent
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction

class DeepLinkActionHandler(
  private val amplitudeEventLogger: AmplitudeEventLogger,
)  : BrazeDeeplinkHandler() {
  private fun logDeeplinkError(url: String) {
    amplitudeEventLogger.logEvent(
      "braze_deeplink_error",
      mapOf("url" to url)
    )
  }

  override fun gotoUri(context: Context, cardAction: UriAction) {
    try {
      val intent = Intent(Intent.ACTION_VIEW, cardAction!!.uri).apply {
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtras(cardAction.extras)
      }
      context!!.startActivity(intent)
    } catch (e: Exception) {
      logDeeplinkError(cardAction?.uri.toString())
    }
  }

  override fun gotoNewsFeed(context: Context, feedAction: NewsfeedAction) {}
}
