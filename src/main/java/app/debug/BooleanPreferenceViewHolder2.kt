/*
 * Binds a three-option spinner to a Boolean preference in a recycler row. Option 0 means "not set"
 * and shows the default, option 1 is true and option 2 is false. bind fills the label and the
 * options, then selects the option that matches the preference's current state. It then attaches a
 * listener that writes each selection back to the preference. The close button returns the spinner
 * to option 0.
 */
package app.debug

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpinnerToolbarBinding
import com.facebook.login.R
import com.fenrevio.core.preferences.Preference

class BooleanPreferenceViewHolder2(
    private val binding: SpinnerToolbarBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Selecting option 0 lets the attached listener call preference.set(null).
     */
    private fun resetSpinnerOnClick(binding: SpinnerToolbarBinding, view: View) {
        binding.spinner.setSelection(0)
    }

    private fun setupSpinner(spinner: Spinner, preference: Preference<Boolean>) {
        val options = arrayOf("Default: ${preference.default}", "true", "false")
        val adapter = ArrayAdapter(
            itemView.context,
            android.R.layout.simple_spinner_item,
            options
        )
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    fun bind(preference: Preference<Boolean>) {
        binding.apply {
            setSelectedValue(preference.key)

            setupSpinner(spinner, preference)

            // An unset preference maps to position 0, a stored true to 1 and a stored false to 2.
            // get() is read only when isSet() is true, and the !! throws if it still returns null.
            spinner.setSelection(
                if (!preference.isSet()) {
                    0
                } else {
                    if (preference.get()!!) 1 else 2
                }
            )

            spinner.onItemSelectedListener = BooleanSpinnerListener(preference)

            closeButton.setOnClickListener { resetSpinnerOnClick(this, it) }
        }
    }

    class BooleanSpinnerListener(private val preference: Preference<Boolean>) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Positions follow the order of the options array built in setupSpinner. Position 0,
            // or any other position, gives null.
            val value = when (position) {
                1 -> true
                2 -> false
                else -> null
            }
            preference.set(value)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
