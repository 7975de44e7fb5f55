/*
 * Debug screen showing two lists of stored preferences, with a button that deletes them all.
 * onAttach injects the prefs objects and gathers them, together with more Prefs opened by file
 * name, into one list for PreferencesAdapter. It also builds a separate DataStore list for
 * DatastoreAdapter. onViewCreated sets up both RecyclerViews the same way, and the delete button
 * clears every store and asks both adapters to redraw.
 */
package app.debug

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoClearedValue
import app.databinding.DebugPreferencesBinding
import app.di2.injectDependencies
import app.divider.EdgeSpacingDecoration
import app.geo.addScrollListener
import com.zenviren.fenrevio.preferences.HomePrefs
import com.fenrevio.authentication.data.OnboardingPrefs
import com.fenrevio.core.externalservices.EnvironmentPrefs
import com.fenrevio.core.preferences.DataStorePrefs
import com.fenrevio.core.preferences.DebugPrefs
import com.fenrevio.core.preferences.DefaultPrefs
import com.fenrevio.core.preferences.GlobalPrefs
import com.fenrevio.core.preferences.Prefs
import com.fenrevio.core.preferences.PushPrefs
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs
import com.fenrevio.store.data.StorePrefs
import com.zenviren.fenrevio.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class DebugPreferencesFragment : Fragment() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var defaultPrefs: DefaultPrefs

    @Inject
    lateinit var globalPrefs: GlobalPrefs

    @Inject
    lateinit var pushPrefs: PushPrefs

    @Inject
    lateinit var debugPrefs: DebugPrefs

    @Inject
    lateinit var remoteConfigDebugOverridePrefs: RemoteConfigDebugOverridePrefs

    @Inject
    lateinit var onboardingPrefs: OnboardingPrefs

    @Inject
    lateinit var homePrefs: HomePrefs

    @Inject
    lateinit var environmentPrefs: EnvironmentPrefs

    @Inject
    lateinit var storePrefs: StorePrefs

    private lateinit var prefsList: List<Prefs>
    private lateinit var datastorePrefsList: List<DataStorePrefs>
    private var binding by autoClearedValue<DebugPreferencesBinding>()

    override fun onAttach(context: Context) {
        // Injection must come first, because building prefsList reads the lateinit fields and
        // would throw if they were still unset.
        injectDependencies()
        super.onAttach(context)
        prefsList = listOf(
            defaultPrefs,
            globalPrefs,
            pushPrefs,
            debugPrefs,
            remoteConfigDebugOverridePrefs,
            onboardingPrefs,
            homePrefs,
            environmentPrefs,
            storePrefs,
            Prefs(application, "com.fenrevio.android.account.auth.AUTH"),
            Prefs(application, "com.fenrevio.android.account.user.PROFILE"),
            Prefs(application, "device_id"),
            Prefs(application, "prefs"),
        )

        // This list is built empty, so DatastoreAdapter receives no prefs objects and its list has
        // no rows.
        datastorePrefsList = listOf(
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and then read by onViewCreated and the click listener, so
        // neither can run before this.
        binding = DebugPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener reads prefsList and datastorePrefsList, which onAttach has already filled.
        initDeleteAllButton()

        binding.sharedPreferencesList.run {
            addScrollListener()
            addItemDecoration(
                EdgeSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.gutter),
                    orientation = 3
                )
            )
            adapter = PreferencesAdapter(prefsList)
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.datastorePreferencesList.run {
            addScrollListener()
            addItemDecoration(
                EdgeSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.gutter),
                    orientation = 3
                )
            )
            // viewLifecycleOwner is passed here, and its lifecycle ends with the view rather than
            // with the fragment.
            adapter = DatastoreAdapter(viewLifecycleOwner, datastorePrefsList)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun initDeleteAllButton() {
        binding.deleteAllButton.setOnClickListener {
            // Prefs deletes run synchronously on the click. DataStore deletes run in a coroutine
            // on the fragment's lifecycleScope, so they are cancelled if the fragment is
            // destroyed, and launch returns before they finish.
            prefsList.forEach { it.delete() }
            lifecycleScope.launch {
                datastorePrefsList.forEach { it.delete() }
            }
            binding.sharedPreferencesList.adapter?.notifyDataSetChanged()
            // DatastoreAdapter keeps the item list it built at construction, so this only rebinds
            // its existing rows.
            binding.datastorePreferencesList.adapter?.notifyDataSetChanged()
        }
    }
}
