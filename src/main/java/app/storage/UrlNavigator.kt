/*
 * Contract for the two ways to open a URL, in the internal browser or through an external app;
 * UrlLauncher chooses between them and DefaultUrlNavigator implements both.
 */
package app.storage

import android.content.Context
import android.net.Uri
import amplitude.AmplitudeEventLogger

interface UrlNavigator {
    fun navigateInApp(
        context: Context,
        url: Uri,
        callback: UrlLauncher.LaunchCallback,
        onCompleteListener: () -> Unit,
        amplitudeEventLogger: AmplitudeEventLogger,
    )

    fun navigateExternal(
        context: Context,
        url: Uri,
        callback: UrlLauncher.LaunchCallback,
        onCompleteListener: () -> Unit,
        amplitudeEventLogger: AmplitudeEventLogger,
    )
}
