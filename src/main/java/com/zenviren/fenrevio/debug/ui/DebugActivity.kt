/*
 * Hosts the debug screen in one container and decides, when the user leaves, whether the app must
 * restart. onCreate records each ExternalService's current environment value and adds the first
 * DebugFragment only when the back stack is empty, so a recreated activity keeps the fragments it
 * already has. onBackPressed pops nested fragments first. At the root fragment, it either asks to
 * restart or simply finishes.
 */
package com.zenviren.fenrevio.debug.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.externalservices.ExternalService
import com.zenviren.fenrevio.R
import activity.BaseActivity
import app.debug.DebugFragment
import app.di2.launchDebug
import app.environment.EnvironmentManager
import app.geo.CacheCleaner
import app.geo.HomeRestarter
import app.geo.setLightStatusBar
import javax.inject.Inject

class DebugActivity : BaseActivity() {

    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var environmentManager: EnvironmentManager
    @Inject lateinit var cacheUtil: CacheCleaner

    /**
     * Filled in onCreate. hasEnvironmentChanges compares against these values, so switching a
     * service away and back again counts as no change.
     */
    private val environmentValues = HashMap<ExternalService, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        launchDebug()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        for (service in ExternalService.values()) {
            environmentValues[service] = environmentManager.getEnvironmentValueOf(service)
        }
        if (supportFragmentManager.backStackEntryCount == 0) {
            val fragment = DebugFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
        }

        setLightStatusBar(this)
    }

    override fun onBackPressed() {
        when {
            // The root DebugFragment is on the back stack too, so a count of 1 means only the root
            // is left. Popping it would leave the container empty, so that case falls through to
            // the restart check.
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
            // Restart when an environment was switched or remote config was never fetched
            hasEnvironmentChanges() || hasNoFetchYet() -> showRestartDialog()
            else -> finish()
        }
    }

    private fun hasNoFetchYet(): Boolean =
        remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET

    /**
     * The dialog cannot be cancelled. Ok clears the cache before restarting to home, and Go back
     * dismisses the dialog so the user stays on the debug screen.
     */
    private fun showRestartDialog() {
        AlertDialog.Builder(this)
            .setMessage("Environments have been changed.\n\nApp will now restart.")
            .setPositiveButton("Ok") { _, _ ->
                cacheUtil.clearCache(this, true)
                HomeRestarter.restartToHome(this)
            }
            .setNegativeButton("Go back") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * True if any service's value now differs from its entry recorded in onCreate.
     */
    private fun hasEnvironmentChanges(): Boolean =
        ExternalService.values().any { environmentManager.getEnvironmentValueOf(it) != environmentValues[it] }

    companion object {
        val containerId = R.id.container
    }
}
