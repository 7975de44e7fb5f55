/*
 * Builds a fixed list of name and value pairs from the core component when the view is created. A
 * private adapter shows them in a RecyclerView whose rows are plain TextViews made in code. The
 * list is read once per onCreateView, so a value that changes later shows only after the view is
 * recreated.
 */
package app.identifiers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.CoreComponentLocator
import app.databinding.IdentifiersFragmentBinding

/**
 * Debug screen that lists the identifiers the app and its services know this device and user by,
 * one row each: name, then value.
 */
class IdentifiersDebugFragment : Fragment() {

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * itself. The adapter gets the snapshot taken here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IdentifiersFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = IdentifiersAdapter(identifiers())
        return binding.root
    }

    private fun identifiers(): List<Pair<String, String>> {
        // requireContext throws IllegalStateException unless the fragment is attached, so this is
        // called only from onCreateView.
        val core = CoreComponentLocator.getCoreComponent(requireContext().applicationContext)
        // A missing Braze current user shows as an empty value, not a crash. The other values are
        // shown as the core component returns them.
        return listOf(
            "Device id" to core.userController.devicePersistence.deviceId,
            "Advertising id" to core.advertisingIdTracker.lastKnownAdvertisingId,
            "Analytics session id" to core.advertisingIdTracker.sessionId,
            "Braze device id" to core.braze.deviceId,
            "Braze user id" to (core.braze.currentUser?.userId ?: ""),
        )
    }

    private class IdentifiersAdapter(private val rows: List<Pair<String, String>>) :
        RecyclerView.Adapter<IdentifiersAdapter.RowHolder>() {

        class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            /**
             * Converts 16dp to pixels. At density 2.0 this gives 32 px, so a row gets 32 px left
             * and right and 16 px top and bottom.
             */
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply {
                setPadding(padding, padding / 2, padding, padding / 2)
                // Selectable text lets a tester long-press and copy an identifier.
                setTextIsSelectable(true)
            }
            return RowHolder(text)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val (name, value) = rows[position]
            // Name on the first line and value on the second, in a single TextView.
            holder.text.text = "$name\n$value"
        }

        override fun getItemCount() = rows.size
    }
}
