package extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.geo.ThemeUtils

/** A TextWatcher whose callbacks do nothing until overridden. */
open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

/** The colour that a theme attribute names. */
fun Context.resolveColorAttr(attr: Int): Int = ThemeUtils.resolveColorAttr(this, attr)
