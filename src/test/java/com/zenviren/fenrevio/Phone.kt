package com.zenviren.fenrevio

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import stubs.StubBackend

/**
 * Starts the app as a phone does. Robolectric creates App from the manifest but creates the
 * manifest's content providers only when something asks for them, while a phone creates them all
 * at process start (Firebase, androidx startup and process lifecycle start there). This creates
 * them in the manifest's init order, then launches the launcher and follows the activities that
 * each one starts.
 */
object Phone {
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (info in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
        idle()
    }

    /**
     * Starts the process against [backend]: the app pointed at it, and its services, which the app
     * may have built already (the process's lifecycle outlives a test here), built anew from the
     * settings; then the manifest's content providers.
     */
    fun startProcess(backend: StubBackend) {
        backend.pointAppAtStandIn(RuntimeEnvironment.getApplication())
        rebuildServices()
        startProviders()
    }

    /** Drops the app's services, which it builds anew from the settings as it next uses them (a restart). */
    fun rebuildServices() =
        App::class.java.getDeclaredField("appComponent").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), null)

    /** The launcher's intent, or a deep link to [uri] as a browser sends it. */
    fun launchIntent(uri: Uri?): Intent =
        if (uri == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)

    /** Starts [intent]'s activity and returns the intent of the next activity it starts, if any. */
    fun start(intent: Intent): Pair<Activity, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        val resolved = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity to shadowOf(app).nextStartedActivity
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** A finger's tap at the middle of [view]: the window hands it to the view on top there. */
    fun touch(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /**
     * Taps the shown view whose text is [text] (ignoring case): the clickable row, tab or button that
     * shows it, as a finger's would; or, while the system's permission dialog that [activity] opened
     * is showing, its "Allow" or "Don't allow" button: the system grants or denies the permissions
     * asked for and hands the answer to the activity.
     */
    fun tap(activity: Activity, text: String) {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }
        val allow = listOf("Allow", "Don't allow").indexOfFirst { it.equals(text, ignoreCase = true) }
        if (request != null && allow >= 0) {
            answered = request
            val permissions = request.requestedPermissions
            if (allow == 0) shadowOf(activity.application).grantPermissions(*permissions)
            else shadowOf(activity.application).denyPermissions(*permissions)
            val result = if (allow == 0) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        } else {
            var view = viewWithText(activity, text, ignoreCase = true) ?: error("No \"$text\" on the screen")
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
        }
        idle()
    }

    /** The shown view whose text is [text] (all-caps buttons show their text in capitals: [ignoreCase]). */
    fun viewWithText(activity: Activity, text: String, ignoreCase: Boolean = false): View? {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString().equals(text, ignoreCase) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    /** The texts on the screen, top to bottom as the views are laid out. */
    fun texts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
