/*
 * Common base type for this package's RecyclerView holders.
 */
package app.evvaria

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
