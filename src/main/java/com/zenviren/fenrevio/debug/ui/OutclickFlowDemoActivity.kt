/*
 * A demo screen for opening links and running redemptions. Three buttons open a fixed URL directly
 * through urlLauncher. Two call-to-action buttons run defaultOutclickRedeemer.redeem in
 * lifecycleScope, after applyBrowserOptions has marked a new completion handler according to two
 * switches. customTabsConnectionBroker is opened in onResume and closed in onPause, so it is open
 * only while the screen is in the foreground.
 */
package com.zenviren.fenrevio.debug.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.fenrevio.eltetra.model.RedemptionChannel
import kotlinx.coroutines.launch
import com.zenviren.fenrevio.R
import activity.BaseActivity
import app.databinding.OutclickFlowDemoBinding
import app.di.providers.DefaultOutclickRedeemer
import app.di2.launchOutclickDemo
import app.geo.setLightStatusBar
import app.storage.UrlLauncher
import browser.CustomTabsLauncher
import javax.inject.Inject

class OutclickFlowDemoActivity : BaseActivity() {

    @Inject lateinit var defaultOutclickRedeemer: DefaultOutclickRedeemer
    @Inject lateinit var customTabsConnectionBroker: CustomTabsLauncher
    @Inject lateinit var urlLauncher: UrlLauncher

    /**
     * Both flags start false and change only through the switches. True means the matching switch
     * is unchecked.
     */
    private var customTabsDisabled: Boolean = false
    private var externalBrowserDisabled: Boolean = false

    private lateinit var binding: OutclickFlowDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        launchOutclickDemo()
        super.onCreate(savedInstanceState)
        binding = OutclickFlowDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupOutclickButtons()
        setupBrowserToggles()
        setupCtaButtons()
    }

    override fun onPause() {
        super.onPause()
        customTabsConnectionBroker.close(this)
    }

    override fun onResume() {
        super.onResume()
        customTabsConnectionBroker.open(this, null)
    }

    /**
     * Asks urlLauncher for a new completion handler on each call. If Custom Tabs is off, it calls
     * markInternalBrowserOpened; if the external browser is off, it calls
     * markExternalFallbackRequested. With both switches on, the handler is left unmarked.
     */
    private fun applyBrowserOptions() {
        urlLauncher.createCompletionHandler().apply {
            if (customTabsDisabled) markInternalBrowserOpened()
            if (externalBrowserDisabled) markExternalFallbackRequested()
        }
    }

    /**
     * Both buttons pass identical arguments, including the literal id and
     * RedemptionChannel.ONLINE. The coroutine belongs to lifecycleScope, so it is cancelled if the
     * activity is destroyed.
     */
    private fun setupCtaButtons() = with (binding) {
        onlineCodeButton.setOnClickListener {
            applyBrowserOptions()
            lifecycleScope.launch {
                defaultOutclickRedeemer.redeem(this@OutclickFlowDemoActivity, this@OutclickFlowDemoActivity, "UUID", RedemptionChannel.ONLINE, "https://www.google.com/")
            }
        }
        onlineCashBackButton.setOnClickListener {
            applyBrowserOptions()
            lifecycleScope.launch {
                defaultOutclickRedeemer.redeem(this@OutclickFlowDemoActivity, this@OutclickFlowDemoActivity, "UUID", RedemptionChannel.ONLINE, "https://www.google.com/")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupBrowserToggles() = with (binding) {
        // The label is set here from the initial checked state because the listener runs only on
        // later changes.
        customTabsToggle.text = "Custom Tabs ${ if (customTabsToggle.isChecked) "Enabled" else "Disabled"}"
        customTabsToggle.setOnCheckedChangeListener { button, isChecked ->
            customTabsDisabled = !isChecked
            button.text = "Custom Tabs ${ if (isChecked) "Enabled" else "Disabled"}"
        }
        externalBrowserToggle.text = "External Browser ${ if (externalBrowserToggle.isChecked) "Enabled" else "Disabled"}"
        // Works the same way as the Custom Tabs switch but sets externalBrowserDisabled.
        externalBrowserToggle.setOnCheckedChangeListener { button, isChecked ->
            externalBrowserDisabled = !isChecked
            button.text = "External Browser ${ if (isChecked) "Enabled" else "Disabled"}"
        }
    }

    private fun setupOutclickButtons() = with(binding) {
        val destinationUri = Uri.parse("https://www.google.com/")
        // These buttons skip applyBrowserOptions, so the toggles don't affect them. The first two
        // make the same call; only the internal-browser button passes openExternally = false.
        launchCustomTabButton.setOnClickListener { urlLauncher.launch(this@OutclickFlowDemoActivity, destinationUri) }
        launchExternalBrowserButton.setOnClickListener { urlLauncher.launch(this@OutclickFlowDemoActivity, destinationUri) }
        launchInternalBrowserButton.setOnClickListener { urlLauncher.launch(this@OutclickFlowDemoActivity, destinationUri, openExternally = false) }
    }

    /**
     * Same toolbar setup as the other demo screen: an empty title and a close icon that goes back.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setLightStatusBar(this@OutclickFlowDemoActivity)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    companion object
}
