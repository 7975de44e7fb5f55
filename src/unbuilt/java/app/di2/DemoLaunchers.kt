package app.di2

import app.CoreComponentLocator
import app.debug.BuildInfoFragment
import app.debug.CharonDebugFragment
import app.debug.DebugFragment
import app.debug.DialogDebugFragment
import app.debug.OverlordDebugFragment
import app.debug.RemoteConfigDebugFragment
import app.debug.WebViewDebugFragment
import app.host.HostFragment
import com.zenviren.fenrevio.debug.ui.DebugActivity
import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity

/**
 * Each launcher builds a new component on every call and passes the receiver to its onResult.
 */
fun DebugActivity.launchDebug() {
    DaggerDebugActivityComponent.builder()
        .module(CoreComponentLocator.coreComponent(applicationContext))
        .build()
        .onResult(this)
}

fun OutclickFlowDemoActivity.launchOutclickDemo() {
    DaggerOutclickDemoComponent.builder()
        .module(CoreComponentLocator.coreComponent(applicationContext))
        .build()
        .onResult(this)
}

/**
 * Fragment launchers must run while attached to an activity, because activity!! throws
 * NullPointerException when detached.
 */
fun HostFragment.launchHostFragment() {
    DaggerHostFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

/**
 * Component names do not follow fragment names here, so the pairing is fixed only by each
 * component's type parameter.
 */
fun DialogDebugFragment.launchDialogDebugFragment() {
    DaggerPrimaryFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun BuildInfoFragment.launchBuildInfoFragment() {
    DaggerContentFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun CharonDebugFragment.launchCharonDebugFragment() {
    DaggerDialogFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun DebugFragment.launchDebugFragment() {
    DaggerSettingsFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun WebViewDebugFragment.launchWebViewDebugFragment() {
    DaggerWebViewFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun OverlordDebugFragment.launchOverlordDebugFragment() {
    // OverlordDebugFragment goes through DetailFragmentComponent, not a same-named component.
    DaggerDetailFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}

fun RemoteConfigDebugFragment.launchRemoteConfigDebugFragment() {
    DaggerListFragmentComponent.builder()
        .module(CoreComponentLocator.coreComponent(activity!!.applicationContext))
        .build()
        .onResult(this)
}
