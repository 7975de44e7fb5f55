package dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A modal spinner shown while a sign-in runs. */
class ProgressDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}
