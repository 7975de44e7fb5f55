package app.injection.viewmodels

import android.net.Uri
import android.text.SpannableString

/**
 * The properties to use to build the URL span which is necessary for making clickable parts of text
 */
data class AffiliateDisclaimer(
    val text: SpannableString,
    val linkIndices: Pair<Int, Int>,
    val linkUrl: Uri
)
