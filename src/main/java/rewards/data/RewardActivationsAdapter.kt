/*
 * Shows a paged list of cash-back activations with one header row at position 0, so every data
 * item sits one row below its index in the paged data. Layout resource ids double as view types.
 * getDataItemViewType picks a layout, createDataViewHolder inflates it through data binding and
 * wraps it in a header or item holder, and bindDataViewHolder casts the holder back according to
 * position. Item holders set the bound item and attach a click listener that reports the clicked
 * view's id together with the item.
 */
package rewards.data

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivationCardBinding
import app.databinding.BonusSubmissionCardBinding
import app.databinding.SummaryBaseBinding
import com.fenrevio.eltetra.model.BonusSubmission
import com.fenrevio.eltetra.model.CashBackActivation
import com.fenrevio.eltetra.model.RewardActivation
import com.zenviren.fenrevio.BR
import com.zenviren.fenrevio.R
import ui.paging.PagingAdapter

class RewardActivationsAdapter(private val itemClickListener: (Int, CashBackActivation) -> Unit) :
    PagingAdapter<CashBackActivation, RecyclerView.ViewHolder>(DIFF_CALLBACK, 1) {

    companion object {
        /**
         * Items match only when they have the same runtime class and equal ids, and contents match
         * by equals under the same class guard.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CashBackActivation>() {
                override fun areItemsTheSame(
                    oldItem: CashBackActivation,
                    newItem: CashBackActivation
                ): Boolean {
                    // A RewardActivation and a BonusSubmission that share an id count as different
                    // items, so DiffUtil never treats one as an update of the other.
                    return if (oldItem.javaClass != newItem.javaClass) {
                        false
                    } else {
                        oldItem.id == newItem.id
                    }
                }

                /**
                 * Note that in kotlin, == checking on data classes compares all contents, but in Java,
                 * typically you'll implement Object#equals, and use it to compare object contents.
                 */
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: CashBackActivation,
                    newItem: CashBackActivation
                ): Boolean {
                    return if (oldItem.javaClass != newItem.javaClass) {
                        false
                    } else {
                        oldItem == newItem
                    }
                }
            }
    }

    override fun getItemCount(): Int {
        // The header row is added only when there is data, so an empty list shows no header at
        // all; for example, 5 items give 6 rows.
        return if (super.getItemCount() == 0) 0 else super.getItemCount() + 1
    }

    override fun getDataItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.rewards_activity_list_header
            else -> {
                // Subtracting one maps the row to its data index, and any item that is not a
                // RewardActivation falls back to the bonus card layout.
                when (getItemAt(position - 1)) {
                    is RewardActivation -> R.layout.reward_activation_card
                    else -> R.layout.reward_bonus_card
                }
            }
        }
    }

    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            // Position 0 always gets the header view type, so this cast matches the holder that
            // createDataViewHolder built for that type.
            0 -> (holder as HeaderViewHolder).showHeader()
            else -> {
                (holder as ItemViewHolder).bind(getItemAt(position - 1)!!)
            }
        }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // viewType is already a layout id from getDataItemViewType, so it is inflated directly.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return when (viewType) {
            R.layout.reward_activation_card -> ItemViewHolder(
                binding,
                itemClickListener
            )
            // Both card layouts share ItemViewHolder, and bind casts the binding to the right
            // class by the item's type.
            R.layout.reward_bonus_card -> ItemViewHolder(
                binding,
                itemClickListener
            )
            R.layout.rewards_activity_list_header -> HeaderViewHolder(
                binding
            )
            else -> null
        }
    }

    class HeaderViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The binding is cast to SummaryBaseBinding, so the header layout must produce that
         * binding class or this throws ClassCastException.
         */
        fun showHeader() {
            (binding as SummaryBaseBinding).root.visibility = View.VISIBLE
        }
    }

    class ItemViewHolder(
        private val binding: ViewDataBinding,
        private val itemClickListener: (Int, CashBackActivation) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CashBackActivation) {
            binding.setVariable(BR.item, data)
            // Applies the new item at once, so a recycled view does not briefly show the previous
            // item's values.
            binding.executePendingBindings()
            // The binding cast follows the item type, which matches the layout chosen in
            // getDataItemViewType. The listener is replaced on every bind, so a recycled card
            // reports its current item and passes the clicked view's id, not a list position.
            if (data is BonusSubmission) {
                (binding as BonusSubmissionCardBinding).cardContent
                    .setOnClickListener { itemClickListener.invoke(it.id, data) }
            } else if (data is RewardActivation) {
                (binding as ActivationCardBinding).cardContent
                    .setOnClickListener { view -> itemClickListener.invoke(view.id, data) }
            }
        }
    }
}
