package util

import android.view.View
import android.view.ViewGroup
import com.zenviren.fenrevio.R

/** Adds the screen's standard vertical margin above and below the view. */
fun View.addAutoDeterminedMargin() {
    val margin = resources.getDimensionPixelSize(R.dimen.cta_auto_margin)
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(it.leftMargin, it.topMargin + margin, it.rightMargin, it.bottomMargin + margin)
        layoutParams = it
    }
}
