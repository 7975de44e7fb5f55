/*
 * Sealed base for the search list's holders; its subclasses must be in this package and module.
 */
package search2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
