package app.geo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a context belongs to, found through its wrappers; null for the application. */
val Context.activity: Activity?
    get() {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

@JvmName("activityOf")
fun getActivity(context: Context): Activity? = context.activity
