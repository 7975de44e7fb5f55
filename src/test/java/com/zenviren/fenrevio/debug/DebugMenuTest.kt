package com.zenviren.fenrevio.debug

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import abtest.ABTestExperiment
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.CoreComponentLocator
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.externalservices.ExternalService
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.debug.ui.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() = Phone.startProviders()

    @Test
    fun theDebugMenuSwitchesAServicesEnvironmentAndAsksToRestart() {
        val debug = Phone.start(Intent(app, DebugActivity::class.java)).first as DebugActivity
        debug.findViewById<Spinner>(R.id.external_services).setSelection(ExternalService.ELTETRA.position)
        Phone.idle()
        debug.findViewById<Spinner>(R.id.environments).setSelection(Environment2.TEST.ordinal)
        Phone.idle()

        val environments = CoreComponentLocator.getCoreComponent(app).environmentManager!!
        assertEquals(Environment2.TEST, environments.getEnvironment(ExternalService.ELTETRA))
        assertEquals(app.resources.getStringArray(R.array.eltetra_urls)[2], environments.getServiceValue(ExternalService.ELTETRA))

        debug.onBackPressed()
        Phone.idle()
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Environments have been changed.\n\nApp will now restart.", restart.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anABTestOverrideAppliesAndResetClearsIt() {
        val debug = Phone.start(Intent(app, DebugActivity::class.java)).first as DebugActivity
        debug.findViewById<View>(R.id.abtest_debug).performClick()
        Phone.idle()
        val experiment = ABTestExperiment.STORE_FILTER_TEST.getValue()
        val abTests = CoreComponentLocator.getCoreComponent(app).abTestClient!!
        val remoteVariation = abTests.getVariation(experiment)

        // Each experiment is a row: its key, then a field for the variation to force.
        val rows = debug.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() == experiment }
        row.findViewById<EditText>(R.id.input_field).setText("variant_b")
        debug.findViewById<View>(R.id.apply_changes).performClick()
        Phone.idle()
        assertEquals("variant_b", abTests.getVariation(experiment))

        debug.findViewById<View>(R.id.reset).performClick()
        Phone.idle()
        assertEquals(remoteVariation, abTests.getVariation(experiment))
    }
}
