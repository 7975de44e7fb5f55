package app.home.injection

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import remoteconfig.RemoteConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * The home screen asks remote config which versions must update. The value is set with the remote
 * config override that the debug menu writes, as a fetch would set it. Remote config is a process
 * singleton that the apps of earlier tests in this JVM keep setting from the background, so this
 * class runs in a sandbox of its own (its own instrumentation configuration), as a fresh process,
 * and the override is applied as the app's start applies it (the instance may be the previous test's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.home.injection"])
class ForcedUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val key = "deprecate_version_and_older"

    private fun openHomeWithDeprecatedVersion(version: Long): HomeActivity {
        val overrides = RemoteConfigDebugOverridePrefs(app)
        overrides.sharedPrefs.edit().putString(key, version.toString()).commit()
        Phone.startProviders()
        RemoteConfigProvider.createRemoteConfig(app, overrides)
        // Remote config takes its defaults and overrides in the background.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        for (i in 1..50) {
            if (remoteConfig.getLong(key) == version) break
            Thread.sleep(100)
        }
        assertEquals(version, remoteConfig.getLong(key))
        return Phone.start(Intent(app, HomeActivity::class.java)).first as HomeActivity
    }

    @Test
    fun thisVersionDeprecatedShowsTheUpdatePrompt() {
        val home = openHomeWithDeprecatedVersion(80501)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.update_required), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Phone.idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun anOlderVersionDeprecatedShowsNoPrompt() {
        openHomeWithDeprecatedVersion(80500)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
