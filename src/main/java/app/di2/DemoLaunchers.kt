/*
 * Extension functions that inject a debug screen, host fragment or demo activity through one
 * chain. Each gets a builder and passes it the CoreComponent that CoreComponentLocator returns for
 * the application context. It then builds the component and hands the receiver to onResult.
 */
package app.di2

import app.CoreComponentLocator
import app.debug.BuildInfoFragment
import app.debug.CharonDebugFragment
import app.debug.DebugFragment
import app.debug.AbTestDebugFragment
import app.debug.OverlordDebugFragment
import app.debug.RemoteConfigDebugFragment
import app.debug.DebugPreferencesFragment
import app.host.HostFragment
import com.zenviren.fenrevio.debug.ui.DebugActivity
import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity

fun DebugActivity.launchDebug() {
    DaggerDebugActivityComponent.builder()
        .module(CoreComponentLocator.coreComponent(applicationContext))
        .build()
        .onResult(this)
}

fun OutclickFlowDemoActivity.launchOutclickDemo() {
    OutclickFlowDemoInjector.builder()
        .module(CoreComponentLocator.coreComponent(applicationContext))
        .build()
        .onResult(this)
}

/**
 * Fragment variants read activity!!, so they throw NullPointerException unless called while the
 * fragment is attached to an activity.
 */
fun HostFragment.launchHostFragment() {
    ServiceComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

/**
 * AbTestDebugFragment and DebugPreferencesFragment each get an injectDependencies extension; the
 * receiver type picks which one runs.
 */
fun AbTestDebugFragment.injectDependencies() {
    DebugOverrideComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun BuildInfoFragment.injectBuildInfoFragment() {
    PreferencesComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun CharonDebugFragment.launchCharonDebugFragment() {
    ConfigComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun DebugFragment.launchDebugFragment() {
    DebugFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun DebugPreferencesFragment.injectDependencies() {
    PrefsComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun OverlordDebugFragment.inject() {
    DebugPrefsInjector.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun RemoteConfigDebugFragment.injectRemoteConfigDebugFragment() {
    ComponentInjector.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}
