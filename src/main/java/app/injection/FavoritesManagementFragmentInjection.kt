/*
 * Injects a FavoritesManagementFragment through a FavoritesManagementComponent whose host is the
 * attached HomeActivity's appComponent; the cast throws when detached.
 */
package app.injection

import app.account.di.FavoritesManagementComponent
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.account.ui.FavoritesManagementFragment

internal fun FavoritesManagementFragment.inject() {
    FavoritesManagementComponent.builder()
        .setHost((activity as HomeActivity).appComponent)
        .build()
        .inject(this)
}
