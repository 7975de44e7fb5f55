package app.maps

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the device's map app on a search for the place (a store's name). */
fun openMap(activity: Activity, query: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)))
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No map app on the device: nothing to open.
    }
}
