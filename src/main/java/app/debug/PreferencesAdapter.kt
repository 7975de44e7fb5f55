/*
 * Lists the preferences of several Prefs files in one RecyclerView. For each file, a header row
 * comes first, then its preferences sorted by key. A file's preferences are its declared
 * Preference properties, found by reflection. Stored keys with no declared property are also
 * listed, each wrapped in a Pref type chosen from the stored value's runtime type. The row's
 * layout id serves as the view type. onCreateViewHolder maps that id to a holder class, and
 * onBindViewHolder uses the holder class to decide how to cast the item.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrevio.core.preferences.BooleanPref
import com.fenrevio.core.preferences.FloatPref
import com.fenrevio.core.preferences.IntPref
import com.fenrevio.core.preferences.LongPref
import com.fenrevio.core.preferences.Preference
import com.fenrevio.core.preferences.Prefs
import com.fenrevio.core.preferences.StringPref
import com.fenrevio.core.preferences.StringSetPref
import com.zenviren.fenrevio.R
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class PreferencesAdapter(prefsList: List<Prefs>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads every member property, private ones included, since isAccessible is set. Any value
     * that is not a Preference is dropped. The unchecked cast lets get accept prefs as the
     * receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private fun collectPreferences(prefs: Prefs): List<Preference<*>> {
        return (prefs::class as KClass<Prefs>).memberProperties
            .map {
                it.isAccessible = true
                it.get(prefs)
            }
            .mapNotNull { it as? Preference<*> }
    }

    private val items: List<Any>

    init {
        val _items = mutableListOf<Any>()
        // Sorts files case-insensitively, so "b" and "A" give A then b. Kotlin's sortedBy puts
        // files with a null fileName first.
        for (prefs in prefsList.sortedBy { it.fileName?.lowercase() }) {
            val preferences = collectPreferences(prefs).toMutableList()

            // add stored values that have no declared preference property
            val registered = preferences.map { it.key }.toSet()
            // Only stored keys that no declared preference claims are kept; a declared key is
            // never listed twice.
            val unregistered = prefs.sharedPrefs.all.filterKeys { it !in registered }
            for ((key, value) in unregistered) {
                val sharedPrefs = prefs.sharedPrefs
                // The stored value picks the wrapper: 3L gives LongPref, a Set gives
                // StringSetPref, and a String or any unmatched type gives StringPref. Each wrapper
                // has a null default.
                val pref: Preference<*> = when (value) {
                    is Boolean -> BooleanPref(sharedPrefs, key, null)
                    is Int -> IntPref(sharedPrefs, key, null)
                    is Long -> LongPref(sharedPrefs, key, null)
                    is Float -> FloatPref(sharedPrefs, key, null)
                    is Set<*> -> StringSetPref(sharedPrefs, key, null)
                    else -> StringPref(sharedPrefs, key, null)
                }
                preferences.add(pref)
            }

            // append header followed by sorted preferences
            _items.add(prefs)
            // Declared and undeclared preferences are sorted together by key.
            _items.addAll(preferences.sortedBy { it.key })
        }
        // The list is fixed at construction, so keys stored later get no rows until a new adapter
        // is built.
        items = _items
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout id is returned as the view type, so onCreateViewHolder can inflate with viewType
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = when (val pref = items[position]) {
            is Prefs -> {
                R.layout.prefs_header
            }

            else -> {
                // Matches the reported type by exact KClass equality. Any type not listed, String
                // included, uses the string layout.
                when ((pref as Preference<*>).type) {
                    Boolean::class -> R.layout.preference_item_boolean
                    Int::class -> R.layout.preference_item_int
                    Long::class -> R.layout.preference_item_long
                    Float::class -> R.layout.preference_item_float
                    Set::class -> R.layout.preference_item_string_set
                    else -> R.layout.preference_item_string
                }
            }
        }

        return viewType
    }

    /**
     * The holder's class decides the cast. This only holds while onCreateViewHolder pairs each
     * layout with the holder for the matching type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PrefsFileViewHolder -> holder.bind(items[position] as Prefs)
            is BooleanPreferenceViewHolder2 -> holder.bind(items[position] as Preference<Boolean>)
            is IntPreferenceViewHolder -> holder.bind(items[position] as Preference<Int>)
            is LongPreferenceViewHolder -> holder.bind(items[position] as Preference<Long>)
            is FloatPreferenceViewHolder -> holder.bind(items[position] as Preference<Float>)
            is StringSetPreferenceViewHolder -> holder.bind(items[position] as Preference<Set<String>>)
            is StringPreferenceViewHolder -> holder.bind(items[position] as Preference<String>)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.prefs_header -> {
                // Only the header holder receives the adapter itself.
                PrefsFileViewHolder(
                    DataBindingUtil.inflate(inflater, viewType, parent, false),
                    this
                )
            }

            R.layout.preference_item_boolean -> {
                BooleanPreferenceViewHolder2(DataBindingUtil.inflate(inflater, viewType, parent, false))
            }

            R.layout.preference_item_int -> {
                IntPreferenceViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
            }

            R.layout.preference_item_long -> {
                LongPreferenceViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
            }

            R.layout.preference_item_float -> {
                FloatPreferenceViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
            }

            R.layout.preference_item_string_set -> {
                StringSetPreferenceViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
            }

            else -> StringPreferenceViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
        }
    }
}
