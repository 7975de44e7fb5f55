package util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to pixels on this device. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** Starts [intent] from [context]; outside an activity it starts a new task. */
fun startIntent(intent: Intent, context: Context) {
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
