/*
 * Lists DataStore-backed preferences for a debug screen in a RecyclerView. At construction it
 * flattens the given prefs objects into one item list. Each prefs object is followed by its
 * preferences, which are found partly by reflection and partly by reading the stored entries once.
 * getItemViewType maps each item to a layout resource ID that doubles as the view type, and the
 * create and bind methods branch on that ID. The item list is computed once and never rebuilt, so
 * entries added to a store later appear only in a new adapter.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenrevio.core.preferences.DataStoreBooleanPref
import com.fenrevio.core.preferences.DataStoreFloatPref
import com.fenrevio.core.preferences.DataStoreIntPref
import com.fenrevio.core.preferences.DataStoreLongPref
import com.fenrevio.core.preferences.DataStorePreference
import com.fenrevio.core.preferences.DataStorePrefs
import com.fenrevio.core.preferences.DataStoreStringPref
import com.fenrevio.core.preferences.DataStoreStringSetPref
import com.zenviren.fenrevio.R
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DatastoreAdapter(
    private val lifecycleOwner: LifecycleOwner,
    prefsList: List<DataStorePrefs>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once. The prefs objects are sorted by case-insensitive key, and each one becomes a
     * header followed by its preferences sorted by key name. For prefs keyed "b" and "A", the
     * result is A, A's preferences, b, b's preferences.
     */
    private val items = prefsList.sortedWith(PrefNameComparator())
        .flatMap { prefs ->
            val properties = collectPreferenceFields(prefs).toMutableList()
            // These are the declared keys, used to skip stored entries that already have a
            // property, so no key appears twice under one header.
            val keys = properties.map { it.key }.toSet()

            // Stored entries without a declared property get a generic preference by value type
            runBlocking {
                // runBlocking holds the constructing thread until the store emits its first
                // snapshot; the fragment builds this adapter in onViewCreated, which runs on the
                // main thread.
                prefs.dataStore.data.first().asMap()
                    .filterKeys { it !in keys }.forEach { (key, value) ->
                        val name = key.name
                        // The stored value picks the type. A Long becomes a DataStoreLongPref and
                        // a Set of any element type becomes a string-set preference. Any value not
                        // matched above, such as a Double, falls back to a string preference.
                        properties += when (value) {
                            is Boolean -> DataStoreBooleanPref(prefs.dataStore, name, null)
                            is Int -> DataStoreIntPref(prefs.dataStore, name, null)
                            is Long -> DataStoreLongPref(prefs.dataStore, name, null)
                            is Float -> DataStoreFloatPref(prefs.dataStore, name, null)
                            is Set<*> -> DataStoreStringSetPref(prefs.dataStore, name, null)
                            else -> DataStoreStringPref(prefs.dataStore, name, null)
                        }
                    }
            }
            mutableListOf<Any>(prefs).apply {
                addAll(properties.sortedWith(KeyNameComparator()))
            }
        }

    // Reads every property of the prefs object via reflection and keeps the preference ones
    private fun collectPreferenceFields(prefs: DataStorePrefs): List<DataStorePreference<*>> {
        @Suppress("UNCHECKED_CAST")
        return (prefs::class as KClass<DataStorePrefs>).memberProperties.map {
            it.isAccessible = true
            it.get(prefs)
        }.filterIsInstance<DataStorePreference<*>>()
    }

    class PrefNameComparator : Comparator<DataStorePrefs> {

        override fun compare(o1: DataStorePrefs, o2: DataStorePrefs): Int {
            // compareValues puts a null key before any non-null key; lowercasing puts "alpha"
            // before "Beta".
            return compareValues(o1.key?.lowercase(), o2.key?.lowercase())
        }
    }

    class KeyNameComparator : Comparator<DataStorePreference<*>> {

        override fun compare(o1: DataStorePreference<*>, o2: DataStorePreference<*>): Int {
            // Case-sensitive, unlike PrefNameComparator: "Zeta" sorts before "alpha" because
            // uppercase letters order first.
            return compareValues(o1.key.name, o2.key.name)
        }
    }

    override fun getItemCount() = items.size

    /**
     * A type not listed here, such as String, gets the string layout.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is DataStorePrefs -> R.layout.prefs_header
        else -> when ((item as DataStorePreference<*>).type) {
            Boolean::class -> R.layout.preference_item_boolean
            Int::class -> R.layout.preference_item_int
            Long::class -> R.layout.preference_item_long
            Float::class -> R.layout.preference_item_float
            Set::class -> R.layout.preference_item_string_set
            else -> R.layout.preference_item_string
        }
    }

    /**
     * The casts are unchecked; they hold because each holder class is created only for the view
     * type chosen from the item's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PrefsHeaderViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePrefs)
            is BooleanPreferenceViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePreference<Boolean>)
            is IntDataStorePreferenceViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePreference<Int>)
            is FloatDataStorePreferenceViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePreference<Float>)
            is LongDataStorePreferenceViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePreference<Long>)
            is StringSetDataStoreViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePreference<Set<String>>)
            is StringDataStoreViewHolder -> holder.bind(lifecycleOwner, items[position] as DataStorePreference<String>)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let {
            // The fallback inflates viewType directly, which can only be the string layout here.
            when (viewType) {
                R.layout.prefs_header -> PrefsHeaderViewHolder(
                    DataBindingUtil.inflate(it, R.layout.prefs_header, parent, false),
                    this
                )
                R.layout.preference_item_boolean -> BooleanPreferenceViewHolder(
                    DataBindingUtil.inflate(it, R.layout.preference_item_boolean, parent, false)
                )
                R.layout.preference_item_int -> IntDataStorePreferenceViewHolder(
                    DataBindingUtil.inflate(it, R.layout.preference_item_int, parent, false)
                )
                R.layout.preference_item_long -> LongDataStorePreferenceViewHolder(
                    DataBindingUtil.inflate(it, R.layout.preference_item_long, parent, false)
                )
                R.layout.preference_item_float -> FloatDataStorePreferenceViewHolder(
                    DataBindingUtil.inflate(it, R.layout.preference_item_float, parent, false)
                )
                R.layout.preference_item_string_set -> StringSetDataStoreViewHolder(
                    DataBindingUtil.inflate(it, R.layout.preference_item_string_set, parent, false)
                )
                else -> StringDataStoreViewHolder(
                    DataBindingUtil.inflate(it, viewType, parent, false)
                )
            }
        }
}
