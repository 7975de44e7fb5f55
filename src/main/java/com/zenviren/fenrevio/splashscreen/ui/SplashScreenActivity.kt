/*
 * Decides where the app goes at launch: the view model maps the launch intent's data URI to a
 * Destination, and the activity then starts home or onboarding and finishes itself. The lazily
 * built component gets onResult(this) before super.onCreate, ahead of the factory read. Onboarding
 * intents carry a home intent under EXTRA_INTENT.
 */
package com.zenviren.fenrevio.splashscreen.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.CoreComponentLocator
import app.core2.ViewModelFactory
import app.listing.AppComponentFactory
import app.listing.ListingComponent
import onboarding.OnboardingScreen
import com.fenrevio.authentication.ui.OnboardingActivity
import com.zenviren.fenrevio.HomeActivity
import splashscreen.Destination
import splashscreen.SplashScreenViewModel
import javax.inject.Inject

class SplashScreenActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay ahead of the factory read below, since viewModelFactory is lateinit and
        // reading it while unassigned throws.
        component.onResult(this)
        super.onCreate(savedInstanceState)
        val viewModel: SplashScreenViewModel = ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
        // Each emitted destination triggers routing, and routing finishes this activity.
        viewModel.getDestination(intent.data).observe(this, Observer { destination ->
            routeFromSplash(this, destination)
        })
    }
    /**
     * Built on first access, which happens in onCreate, from the application-level core component.
     */
    val component: ListingComponent by lazy {
        val coreComponent =
            CoreComponentLocator.getCoreComponent(this@SplashScreenActivity.applicationContext)
        AppComponentFactory.builder().set(coreComponent).build()
    }

    private companion object {
        /**
         * The home intent keeps the launch data URI, and the onboarding intent nests it under
         * EXTRA_INTENT with isGuestUserLogin set to false.
         */
        fun routeFromSplash(activity: SplashScreenActivity, destination: Destination?) {
            Intent(activity, HomeActivity::class.java).apply {
                data = activity.intent.data
            }.also { homeIntent ->
                val onboardingIntent = Intent(activity, OnboardingActivity::class.java).apply {
                    putExtra(Intent.EXTRA_INTENT, homeIntent)
                    putExtra("isGuestUserLogin",false)
                }
                // ACTIVATION_ON_HOME and HOME both open home with the data; ONBOARDING_LOGIN,
                // ONBOARDING_SIGNUP and ONBOARDING_VERIFICATION add a destination screen extra to
                // the same onboarding intent.
                when (destination) {
                    Destination.ACTIVATION_ON_HOME -> activity.startActivity(homeIntent)
                    Destination.HOME -> activity.startActivity(homeIntent)
                    Destination.ACTIVATION_ON_ONBOARDING -> {
                        // Here the deep link goes to onboarding; the follow-up home intent carries no data
                        val activationHomeIntent = Intent(activity, HomeActivity::class.java)
                        val activationOnboardingIntent = Intent(activity, OnboardingActivity::class.java).apply {
                            data = activity.intent.data
                            putExtra(Intent.EXTRA_INTENT, activationHomeIntent)
                            putExtra("isGuestUserLogin", false)
                        }
                        activity.startActivity(activationOnboardingIntent)
                    }
                    Destination.ONBOARDING -> activity.startActivity(onboardingIntent)
                    Destination.ONBOARDING_LOGIN -> activity.startActivity(onboardingIntent.putExtra("destination", OnboardingScreen.LOGIN))
                    Destination.ONBOARDING_SIGNUP -> activity.startActivity(onboardingIntent.putExtra("destination", OnboardingScreen.JOIN_NOW))
                    Destination.ONBOARDING_VERIFICATION -> activity.startActivity(onboardingIntent.putExtra("destination", OnboardingScreen.ACCOUNT_VERIFICATION))
                    else -> Unit
                }
            }
            // Runs for every outcome, so a null or unmatched destination starts nothing and only
            // closes the splash.
            activity.finish()
        }
    }
}
