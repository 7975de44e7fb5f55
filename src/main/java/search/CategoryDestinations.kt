package search

import android.net.Uri

/** A category's own offers page (its tag), titled with its name when known. */
data class NativeDestination(val tag: String, val title: String? = null) : CategoryDestination

/** A modular (discovery) page, by its entry id. */
data class ModularDestination(val entryId: String) : CategoryDestination

/** A link into the app itself. */
data class DeeplinkDestination(val uri: Uri) : CategoryDestination

/** A web page. */
data class WebDestination(val uri: Uri) : CategoryDestination
