package app.debug

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.autoClearedValue
import app.core.CoroutineDispatchers
import app.di2.launchDebugFragment
import app.environment.EnvironmentManager
import app.geo.CacheCleaner
import app.identifiers.IdentifiersDebugFragment

import auth.AccountManager2

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.database.RmnDatabase
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.externalservices.ExternalService
import com.fenrevio.core.preferences.DebugPrefs
import app.databinding.DebugBinding
import com.zenviren.fenrevio.debug.ui.ComponentDemoActivity
import com.zenviren.fenrevio.debug.ui.DebugActivity
import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity
import com.zenviren.fenrevio.prinevik.ui.PrineVikFragment

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import user.UserController

import java.util.regex.Pattern

import javax.inject.Inject

class DebugFragment : Fragment() {

    //region Dependencies
    @Inject
    lateinit var environmentManager: EnvironmentManager
    @Inject
    lateinit var debugPrefs: DebugPrefs
    @Inject
    lateinit var userController: UserController
    @Inject
    lateinit var accountManager: AccountManager2
    @Inject
    lateinit var rmnDatabase: RmnDatabase
    @Inject
    lateinit var dispatcherProvider: CoroutineDispatchers
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var cacheUtil: CacheCleaner
    //endregion

    private var binding: DebugBinding by autoClearedValue()

    //region Functions
    private fun initAbTestDebugButton() {
        // Each navigation button pushes a new screen through navigateTo, so Back returns to this
        // menu.
        binding.abtestDebugButton.setOnClickListener {
            navigateTo(AbTestDebugFragment())
        }
    }

    private fun initPreferencesButton() {
        binding.preferencesButton.setOnClickListener {
            navigateTo(DebugPreferencesFragment())
        }
    }

    /**
     * The button is disabled while clearCache runs on the calling thread and enabled again
     * afterwards. The returned boolean picks which snackbar text is shown.
     */
    private fun initClearCachesButton() {
        binding.clearCacheButton.setOnClickListener {
            binding.clearCacheButton.isEnabled = false
            val success = cacheUtil.clearCache(binding.root.context)
            val message = if (success) "Clearing caches" else "Could not clear caches"
            showSnackbar(message)
            binding.clearCacheButton.isEnabled = true
        }
    }

    private fun initRemoteConfigDebugButton() {
        binding.remoteConfigDebugButton.setOnClickListener {
            navigateTo(RemoteConfigDebugFragment())
        }
    }


    /**
     * clearAllTables runs in GlobalScope on the io dispatcher, so the work is off the main thread
     * and is not cancelled with this fragment or its view.
     */
    private fun initResetDbButton() {
        binding.resetDbButton.setOnClickListener {
            binding.resetDbButton.isEnabled = false
            GlobalScope.launch(dispatcherProvider.io) {
                rmnDatabase.clearAllTables()
            }
            binding.resetDbButton.isEnabled = true
            showSnackbar("Deleted all records from all tables and cleared location permission settings!")
        }
    }

    private fun initOwenValidationCheckbox() {
        // The box takes its state from the preference once. The listener writes every toggle back,
        // so the preference and the box stay in step.
        binding.suppressOwenValidationBox.isChecked = debugPrefs.overrideOwenEventValidation.get()!!
        binding.suppressOwenValidationBox.setOnCheckedChangeListener { _, isChecked ->
            debugPrefs.overrideOwenEventValidation.set(isChecked)
        }
    }

    /**
     * Replaces whatever is in DebugActivity.containerId and adds a back stack entry named after
     * the fragment's class. requireFragmentManager throws if the fragment is not attached, but it
     * is only called from click listeners while the view exists.
     */
    private fun navigateTo(
        fragment: Fragment
    ) {
        requireFragmentManager()
            .beginTransaction()
            .replace(
                DebugActivity.containerId,
                fragment
            )
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    /**
     * Anchored to the root of this screen's layout, so the message only shows while that view is
     * on screen.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Keeps three views in step with the service chosen in the services spinner. The environments
     * spinner sits at the environment's ordinal, the text field holds the service's stored value,
     * and the field plus its setter button are usable only when the environment is CUSTOM. These
     * first lines do this sync once for the initial service; the listeners below repeat it on
     * every change.
     */
    private fun initExternalServicesSpinners() {
        val servicesSpinner = binding.externalServices
        val environmentsSpinner = binding.environments
        val customValue = binding.customEnvironmentValue
        val customSetter = binding.customEnvironmentValueSetter
        // Spinner positions are mapped with fromPosition and ordinal, so the spinner entries must
        // be in the same order as ExternalService and Environment2.
        val service = ExternalService.fromPosition(servicesSpinner.selectedItemPosition)
        val environment = environmentManager.getEnvironment(service);
        environmentsSpinner.setSelection(environment.ordinal)
        customValue.setText(environmentManager.getServiceValue(service))
        if (environment == Environment2.CUSTOM) {
            customValue.isEnabled = true;
            customSetter.visibility = VISIBLE
        } else {
            customValue.isEnabled = false;
            customSetter.visibility = GONE
        }

        val setAllEnvBox = binding.setAllEnv
        // The set-all choice is persisted, so it survives leaving and reopening the screen.
        setAllEnvBox.isChecked = debugPrefs.setAllEnvCheckboxStatus.get()!!
        setAllEnvBox.setOnCheckedChangeListener { _, isChecked ->
            debugPrefs.setAllEnvCheckboxStatus.set(isChecked)
        }

        // Set when the services listener moves the environments spinner itself, so that move is
        // not treated as a user pick.
        var skipEnvironmentSelection = false

        // When the user picks a service, the stored value and environment for that service are
        // read again. The environments spinner is then moved to match, without animation.
        servicesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selected = ExternalService.fromPosition(position)
                val text = environmentManager.getServiceValue(selected);
                customValue.setText(text)
                val selectedEnvironment = environmentManager.getEnvironment(selected)
                // The skip flag is raised only when the position actually changes. Setting the
                // same position gives no callback, so a raised flag would then swallow the user's
                // next real pick.
                if (environmentsSpinner.selectedItemPosition != selectedEnvironment.ordinal) {
                    skipEnvironmentSelection = true
                }
                environmentsSpinner.setSelection(selectedEnvironment.ordinal, false)
                if (selectedEnvironment == Environment2.CUSTOM) {
                    customValue.isEnabled = true;
                    customSetter.visibility = VISIBLE
                } else {
                    customValue.isEnabled = false;
                    customSetter.visibility = GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        environmentsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Starts true so the first callback after the listener is attached is dropped. That
            // callback only reports the selection restored above, so it must not switch any
            // environment.
            private var ignoreNextSelection = true // ignore initial state

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // ignoring first selection, which is part of restoring previous state:
                if (ignoreNextSelection) {
                    ignoreNextSelection = false
                    return;
                }
                // Drops the one callback caused by the services listener moving this spinner, then
                // clears the flag so later picks count.
                if (skipEnvironmentSelection) {
                    skipEnvironmentSelection = false
                    return
                }
                val service = ExternalService.fromPosition(servicesSpinner.selectedItemPosition)
                val environment = Environment2.fromPosition(position)
                // CUSTOM never switches anything here. Any other pick with the box checked goes to
                // switchAll for every service. With the box unchecked, only the service shown is
                // switched.
                if (setAllEnvBox.isChecked && environment != Environment2.CUSTOM) {
                    environmentManager.switchAll(environment)
                    showSnackbar("Changed all APIs to " + environment)
                } else if (environment != Environment2.CUSTOM) {
                    environmentManager.switchEnvironment(service, environment)
                    showSnackbar(String.format("Changed %s to %s", service, environment))
                }
                // The value is read again after the switch, so the field shows what the service
                // now points to.
                val text = environmentManager.getServiceValue(service);
                customValue.setText(text)

                when (environment) {
                    Environment2.CUSTOM -> {
                        customValue.isEnabled = true;
                        customSetter.visibility = VISIBLE
                        // Unchecking here also fires the set-all listener, which stores false.
                        setAllEnvBox.isChecked = false
                        // For OVERLORD the field is prefilled with the fixed prefix that
                        // OVERLORD_URL_PATTERN requires.
                        if (service == ExternalService.OVERLORD) {
                            customValue.setText("https://overlordhq.example/")
                            // place the cursor after the base url
                            customValue.setSelection(27)
                        }
                    }
                    else -> {
                        customValue.isEnabled = false;
                        customSetter.visibility = GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // OVERLORD values must fully match OVERLORD_URL_PATTERN; if not, a dialog is shown and
        // nothing is saved. Any other value is saved even when it fails WEB_URL, and then only an
        // inline error is shown on the field.
        customSetter.setOnClickListener {
            val selected = ExternalService.fromPosition(servicesSpinner.selectedItemPosition)
            val value = customValue.text.toString()
            if (selected == ExternalService.OVERLORD && !OVERLORD_URL_PATTERN.matcher(value).matches()) {
                val alert = AlertDialog.Builder(requireContext())
                    .setTitle("Invalid Custom Overlord url")
                    .setMessage("Please provide a valid url: https://overlordhq.example/<instance-id>")
                    .setPositiveButton("ok") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                alert.show()
            } else {
                if (!Patterns.WEB_URL.matcher(value).matches()) {
                    customValue.error = "Invalid URL. Using it anyway."
                }
                environmentManager.setCustomValue(selected, value)
                showSnackbar(String.format("Changed %s to custom URL: %s", selected, value))
            }
        }
    }

    private fun initBrazeToolButton() {
        // The environment is read once, when the view is built. A later environment change reaches
        // the label and link only after the view is created again.
        val environment = environmentManager.getEnvironment(ExternalService.BRAZE).name.lowercase()
        binding.brazeToolLinkButton.text = "Braze tool for $environment"
        binding.brazeToolLinkButton.setOnClickListener {
            // The device id and the lowercased environment name are formatted into the query of
            // the link opened by ACTION_VIEW.
            val uri = Uri.parse(
                String.format(
                    "http://brazetool.example/brazetool/?id=%s&env=%s",
                    userController.devicePersistence.deviceId, environment
                )
            )
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun initBuildInfoButton() {
        binding.buildInfoButton.setOnClickListener {
            navigateTo(BuildInfoFragment())
        }
    }

    private fun initCharonDebugButton() {
        binding.charonDebugButton.setOnClickListener {
            navigateTo(CharonDebugFragment())
        }
    }

    private fun initClearAppDataButton() {
        binding.clearDataButton.setOnClickListener {
            // If the host is not an AppCompatActivity, or the system service cannot be cast, the
            // click does nothing.
            val activity = (activity as? AppCompatActivity)
            (activity?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.clearApplicationUserData()
        }
    }

    private fun initRecaptchaBypassCheckbox() {
        binding.enableRecaptchaBypassBox.isChecked = debugPrefs.recaptchaBypassEnabled.get()!!
        binding.enableRecaptchaBypassBox.setOnCheckedChangeListener { _, isChecked ->
            debugPrefs.recaptchaBypassEnabled.set(isChecked)
        }
    }

    private fun initGeofenceCheckbox() {
        binding.geofenceSendImmediatelyBox.isChecked = debugPrefs.geofenceSendImmediately.get()!!
        binding.geofenceSendImmediatelyBox.setOnCheckedChangeListener { _, isChecked ->
            debugPrefs.geofenceSendImmediately.set(isChecked)
        }
    }

    private fun initIdentifiersButton() {
        binding.identifiersLauncherButton.setOnClickListener {
            navigateTo(IdentifiersDebugFragment())
        }
    }

    private fun initComponentDemoButton() {
        binding.componentDemoButton.setOnClickListener {
            // The demo screens start as separate activities rather than through navigateTo, so
            // they do not use this screen's back stack.
            startActivity(Intent(context, ComponentDemoActivity::class.java))
        }
    }

    private fun initPrineVikButton() {
        binding.prineVikDemoButton.setOnClickListener {
            navigateTo(PrineVikFragment())
        }
    }

    private fun initOutclickDemoButton() {
        binding.outclickFlowDemoButton.setOnClickListener {
            startActivity(Intent(context, OutclickFlowDemoActivity::class.java))
        }
    }

    private fun initLogoutButton() {
        binding.logoutButton.setOnClickListener {
            // The snackbar is shown right after signOut returns.
            accountManager.signOut()
            showSnackbar("Logged Out")
        }
    }

    private fun initOverlordDebugButton() {
        binding.overlordDebugButton.setOnClickListener {
            navigateTo(OverlordDebugFragment())
        }
    }
    //endregion

    companion object {

        /**
         * The whole value must match: the fixed prefix followed by one or more word characters.
         * For example, the prefix plus "abc123" passes, while the bare prefix or a value with a
         * trailing slash fails.
         */
        private val OVERLORD_URL_PATTERN: Pattern = Pattern.compile("https://overlordhq.example/\\w+")

        /**
         * Has no arguments, so every instance starts the same way.
         */
        fun newInstance(): DebugFragment {
            return DebugFragment()
        }
    }

    /**
     * launchDebugFragment runs before super.onAttach. The injected fields are used only from
     * onViewCreated onward.
     */
    override fun onAttach(context: Context) {
        launchDebugFragment()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each init wires only its own views and does not depend on the others having run. All of
        // them need binding, which is set by this point.
        initExternalServicesSpinners()
        initPrineVikButton()
        initComponentDemoButton()
        initOutclickDemoButton()
        initClearCachesButton()
        initClearAppDataButton()
        initLogoutButton()
        initResetDbButton()
        initPreferencesButton()
        initCharonDebugButton()
        initBuildInfoButton()
        initOverlordDebugButton()
        initRemoteConfigDebugButton()
        initAbTestDebugButton()
        initBrazeToolButton()
        initIdentifiersButton()
        initGeofenceCheckbox()
        initOwenValidationCheckbox()
        initRecaptchaBypassCheckbox()
    }
}

// The screen's layout names these views after what they hold; its binding names them otherwise.
private val DebugBinding.externalServices get() = externalServicesSpinner
private val DebugBinding.environments get() = environmentsSpinner
private val DebugBinding.customEnvironmentValueSetter get() = customEnvironmentValueSetterButton
private val DebugBinding.setAllEnv get() = setAllEnvBox
