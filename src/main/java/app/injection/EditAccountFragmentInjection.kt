/*
 * Injects an EditAccountFragment by building a DaggerEditAccountComponent on the hosting
 * HomeActivity's appComponent and passing the fragment to injectMembers.
 */
package app.injection

import app.account.di.DaggerEditAccountComponent
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.account.ui.EditAccountFragment

internal fun EditAccountFragment.inject() = injectDependencies(this)

private fun injectDependencies(f: EditAccountFragment) {
    // The cast throws unless the fragment is attached to a HomeActivity, so inject must run after
    // attachment.
    val appComponent = (f.activity as HomeActivity).appComponent
    DaggerEditAccountComponent.builder()
        .appComponent(appComponent)
        .build()
        .injectMembers(f)
}
