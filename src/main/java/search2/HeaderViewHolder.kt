/*
 * Holds the header row's text view, looked up once at construction, and sets its text; a null name
 * leaves the row blank.
 */
package search2

import android.view.View
import android.widget.TextView
import app.resources.ids.ResourceIds

class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val headerText: TextView = itemView.findViewById(ResourceIds.header_name)

    fun setHeaderName(name: String?) {
        headerText.text = name
    }
}
