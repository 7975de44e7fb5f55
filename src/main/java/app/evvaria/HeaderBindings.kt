package app.evvaria

import android.view.View
import app.databinding2.ActionBinding

/* The block headers' views, by the names the modular blocks call them (item_large_header). */

val ActionBinding?.viewMoreContainer: View
    get() = this!!.rootLayout

val ActionBinding?.viewAllButton: View
    get() = this!!.iconView

val ActionBinding?.subtitleView: View
    get() = this!!.detailView
