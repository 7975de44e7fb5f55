/*
 * Backs a RecyclerView grid of category cards: updateItems replaces the whole list and redraws
 * every card, and each card binds its category through data binding and reports taps with the
 * category and current adapter position.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryCardBinding
import com.fenrevio.eltetra.model.CategoryPreview
import com.zenviren.fenrevio.R

/** The category cards of the search screen's grid; a tap reports the category and its position. */
class CategoryAdapter(
    private val itemClickListener: (CategoryPreview, Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private val items = ArrayList<CategoryPreview>()

    fun updateItems(categories: List<CategoryPreview>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    /**
     * Returns null for a position outside the list, e.g. 3 when it holds three items.
     */
    fun getItem(position: Int): CategoryPreview? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_landing_category_card, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = items[position]
        holder.binding.setCategory(category)
        holder.binding.executePendingBindings()
        // The position is read at tap time, so it reflects moves since binding and can be
        // RecyclerView.NO_POSITION while an update is pending.
        holder.binding.root.setOnClickListener { itemClickListener(category, holder.bindingAdapterPosition) }
    }

    class CategoryViewHolder(val binding: CategoryCardBinding) : RecyclerView.ViewHolder(binding.root)
}
