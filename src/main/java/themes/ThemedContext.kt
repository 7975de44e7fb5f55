package themes

import android.content.Context
import android.view.ContextThemeWrapper

/** A context that inflates and styles with the given theme. */
class ThemedContext(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
