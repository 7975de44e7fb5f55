/*
 * Injects an AccountFragment by building a DaggerAccountComponent on the hosting HomeActivity's
 * appComponent and passing the fragment to injectMembers.
 */
package app.injection

import app.account.di.DaggerAccountComponent
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.account.ui.AccountFragment

internal fun AccountFragment.inject() = injectDependencies(this)

private fun injectDependencies(f: AccountFragment) {
    // The cast throws unless the fragment is attached to a HomeActivity, so inject must run after
    // attachment.
    val appComponent = (f.activity as HomeActivity).appComponent
    DaggerAccountComponent.builder()
        .appComponent(appComponent)
        .build()
        .injectMembers(f)
}
