/*
 * Shows one inflated layout under a toolbar with an empty title, a light status bar and a close
 * icon in the home position. The activity holds no state beyond its view binding.
 */
package com.zenviren.fenrevio.debug.ui

import android.os.Bundle
import activity.BaseActivity
import app.databinding.ComponentDemoBinding
import app.geo.setLightStatusBar
import com.zenviren.fenrevio.R

class ComponentDemoActivity : BaseActivity() {

    private lateinit var binding: ComponentDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComponentDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setLightStatusBar(this@ComponentDemoActivity)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        // The close icon calls onBackPressed, so it behaves the same as the system back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
