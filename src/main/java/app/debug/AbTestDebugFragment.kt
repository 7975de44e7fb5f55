/*
 * Shows every AB test experiment with its effective value in an editable list, and lets the user
 * store the edited values as overrides or wipe all overrides. Each value comes from the stored
 * override when one exists, else from the client's current variation. Edits go only into the
 * in-memory customValues map until the apply button hands the whole map to the override prefs.
 * Reset deletes the stored overrides and clears the client's overrides, then rebuilds the list.
 */
package app.debug

import abtest.ABTestClient
import abtest.ABTestExperiment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoClearedValue
import app.databinding.AbtestDebugBinding
import app.di2.injectDependencies
import com.google.android.material.snackbar.Snackbar
import com.fenrevio.core.preferences.ABTestDebugOverridePrefs
import javax.inject.Inject
import ui.recycler.DynamicAdapter

class AbTestDebugFragment : Fragment() {

    @Inject
    lateinit var abTestClient : ABTestClient

    @Inject
    lateinit var abTestDebugOverridePrefs : ABTestDebugOverridePrefs

    private var binding: AbtestDebugBinding by autoClearedValue()

    private lateinit var customValues: MutableMap<String, String?>

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbtestDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Runs before the apply listener is installed, so the lateinit customValues is always set
        // by the time a click can read it.
        showCustomValues()
        binding.applyChangesButton.setOnClickListener {
            // Passes the entire map, so entries the user never edited are handed over as well.
            abTestDebugOverridePrefs.setOverrideABTestValues(customValues)
            Snackbar.make(binding.root, "AB Test values updated.", Snackbar.LENGTH_SHORT).show()
        }
        binding.resetButton.setOnClickListener { resetAll() }
    }

    private fun resetAll() {
        // Both stores are cleared before showCustomValues, so the rebuilt list reads the state
        // left after the reset.
        abTestDebugOverridePrefs.delete()
        abTestClient.getOverrides().clear()
        showCustomValues()
        Snackbar.make(binding.root, "Resetting finished!", Snackbar.LENGTH_SHORT).show()
    }

    private fun showCustomValues() {
        // The map is built per view and again on reset, and each entry holds either a stored
        // override or the client's current variation.
        customValues = buildCustomValues()
        // Edits are written back into customValues; a null value stays null, and any other value
        // is stored as its toString().
        binding.recyclerView.adapter = DynamicAdapter(customValues) { key, value -> customValues[key] = value?.toString() }
    }

    /**
     * Keys come from experiment.getValue(); if two experiments share a key, the later one in
     * values() overwrites the earlier in the HashMap.
     */
    private fun buildCustomValues(): MutableMap<String, String?> {
        val map = HashMap<String, String?>()
        for (experiment in ABTestExperiment.values()) {
            val key = experiment.getValue()
            val value = if (abTestDebugOverridePrefs.hasOverride(key))
                abTestDebugOverridePrefs.getOverride(key)
            else
                abTestClient.getVariation(key)
            map[key] = value
        }
        return map
    }
}
