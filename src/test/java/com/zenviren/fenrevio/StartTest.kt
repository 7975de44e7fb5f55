package com.zenviren.fenrevio

import com.fenrevio.authentication.ui.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts as a phone starts it: App from the manifest, then the launcher's routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun startProcess() = Phone.startProviders()

    @Test
    fun firstLaunchShowsTheLocationStep() {
        val (_, next) = Phone.start(Phone.launchIntent(null))
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        val (onboarding, _) = Phone.start(next)
        assertTrue(Phone.texts(onboarding).contains(onboarding.getString(R.string.location_value_prop_title)))
    }
}
