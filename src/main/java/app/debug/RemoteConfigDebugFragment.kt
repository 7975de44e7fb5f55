/*
 * Debug screen for editing remote config values. It loads the defaults merged with stored
 * overrides into a mutable map and lists them in a DynamicAdapter, whose callback writes typed
 * edits back into that map. Apply resets the remote config, writes every map entry into the
 * override shared preferences and recreates the config through RemoteConfigProvider. Reset deletes
 * the overrides instead, then resets and recreates the config. Both paths end with a Snackbar.
 */
package app.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ui.recycler.DynamicAdapter
import app.autoClearedValue
import app.databinding.RemoteConfigDebugBinding
import app.di2.injectRemoteConfigDebugFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs
import javax.inject.Inject
import remoteconfig.RemoteConfigProvider

class RemoteConfigDebugFragment : Fragment() {
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var remoteConfigDebugOverridePrefs: RemoteConfigDebugOverridePrefs

    private var binding: RemoteConfigDebugBinding by autoClearedValue()

    /**
     * Set in onViewCreated to the same map the adapter was given. The edit callback's type check
     * and applyCustomValues therefore see the same entries.
     */
    private lateinit var customValues: MutableMap<String, Any>

    private fun onResetClicked(view: View) {
        resetConfig()
    }

    private fun resetConfig() {
        // delete runs before createRemoteConfig, so the rebuild is given the override prefs after
        // their removal.
        remoteConfigDebugOverridePrefs.delete()
        remoteConfig.reset()
        RemoteConfigProvider.createRemoteConfig(binding.root.context, remoteConfigDebugOverridePrefs)
        Snackbar.make(binding.root, "Resetting finished!", Snackbar.LENGTH_SHORT).show()
    }

    private fun applyCustomValues() {
        val prefsEditor = remoteConfigDebugOverridePrefs.sharedPrefs.edit()
        // Each entry is written with the putter that matches its runtime type. Values of any other
        // type are skipped.
        customValues.keys.forEach { key ->
            when (val x = customValues[key]) {
                is String -> prefsEditor.putString(key, "${customValues[key]}")
                is Boolean -> prefsEditor.putBoolean(key, x)
                is Float -> prefsEditor.putFloat(key, x)
                is Int -> prefsEditor.putInt(key, x)
                is Long -> prefsEditor.putLong(key, x)
            }
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Reads of these preferences straight after it, such as the rebuild in updateRemoteConfig,
        // already see the new values.
        prefsEditor.apply()
    }

    private fun updateRemoteConfig() {
        // The config is reset before the overrides are written, then recreated with them in place.
        remoteConfig.reset()
        applyCustomValues()
        RemoteConfigProvider.createRemoteConfig(binding.root.context, remoteConfigDebugOverridePrefs)
        Snackbar.make(binding.root, "Remote config values updated.", Snackbar.LENGTH_SHORT).show()
    }

    private fun onUpdateClicked(view: View) {
        updateRemoteConfig()
    }

    override fun onAttach(context: Context) {
        injectRemoteConfigDebugFragment()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RemoteConfigDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // toMutableMap makes a copy, so edits change only this screen's map. Example: an Int entry
        // holding 5 becomes 12 when "12" is typed, and stays 12 if "1a" follows. A Boolean entry
        // must receive a Boolean value, or the cast throws.
        val defaultsWithOverrides = remoteConfigDebugOverridePrefs.defaultsWithOverrides.toMutableMap()
        // Float, Int and Long edits arrive as text; non-numeric input is ignored and the last
        // valid value is kept.
        customValues = defaultsWithOverrides
        // Edited values are converted to the type of the stored default before being kept
        val adapter = DynamicAdapter(defaultsWithOverrides) { key, value ->
            when (defaultsWithOverrides[key]) {
                is String -> customValues[key] = value.toString()
                is Boolean -> customValues[key] = value as Boolean
                is Float -> (value as String).toFloatOrNull()?.let { customValues[key] = it }
                is Int -> (value as String).toIntOrNull()?.let { customValues[key] = it }
                is Long -> (value as String).toLongOrNull()?.let { customValues[key] = it }
            }
        }

        // Each row edit reaches the lambda above with its key and value.
        binding.recyclerView.adapter = adapter

        // Apply writes every entry of customValues, not only the rows that were edited.
        binding.applyChangesButton.setOnClickListener { onUpdateClicked(it) }
        binding.resetButton.setOnClickListener { onResetClicked(it) }
    }
}
