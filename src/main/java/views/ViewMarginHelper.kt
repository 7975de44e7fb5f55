package views

import android.view.View
import android.view.ViewGroup

/** Swaps views in and out of a layout: a shown view takes its place, a hidden one gives it up. */
object ViewMarginHelper {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Marks an offer's stacked cash-back line to sit below the offer with a gap, and shows it. */
    fun setMarginsForStacking(view: View) {
        view.setTag(R_STACKING, (STACKING_GAP_DP * view.resources.displayMetrics.density).toInt())
        show(view)
    }

    /** Gives the marked line its gap. */
    fun applyStackingMargins(view: View) {
        val gap = view.getTag(R_STACKING) as? Int ?: return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = gap
            view.layoutParams = it
        }
    }

    /** A row with nothing stacked: no gap and no line. */
    fun clearStackingMargins(view: View) {
        view.setTag(R_STACKING, null)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = 0
            view.layoutParams = it
        }
        hide(view)
    }

    private const val STACKING_GAP_DP = 8
    private val R_STACKING = com.zenviren.fenrevio.R.id.stacking_margin
}
