/*
 * Shows the details of one cash-back activation in a screen whose toolbar offers a close button.
 * Dependencies are injected before anything else runs. The activation is read from the navigation
 * arguments and handed to the view model, and the view model's details object then serves as the
 * layout's click listener. Both the toolbar's close button and the system back button go through
 * onBackPressed, so the view model and the tracker are told about every way of leaving.
 */
package com.zenviren.fenrevio.rewards.ui

import activity.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.zenviren.fenrevio.R
import common.ActivityInjector
import common.RewardDetailsArgs
import app.databinding.ToolbarLayoutBinding
import app.geo.setLightStatusBar
import app.core2.ViewModelFactory
import app.di.factories.RewardDetailsViewModel
import app.di.clients.ApptentiveTracker

class RewardDetailsActivity : BaseActivity() {
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var apptentiveTracker: ApptentiveTracker

    private val viewModel by viewModels<RewardDetailsViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This fills the lateinit factory and tracker before super.onCreate, so both are ready
        // before the lazy view model or the back handling first reads them.
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        val binding: ToolbarLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward_details)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The `!!` cannot fail here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        setLightStatusBar()
        // The navArgs delegate reads the arguments lazily from the launching intent's extras, on
        // first access in the next line.
        val args by navArgs<RewardDetailsArgs>()
        viewModel.populateDetails(args.cashBackActivation)
        binding.clickListener = viewModel.details
    }

    override fun onBackPressed() {
        // The view model and the tracker are told before super.onBackPressed finishes the
        // activity.
        viewModel.goBack()
        apptentiveTracker.engage("tap_back", context = this)
        super.onBackPressed()
    }
}
