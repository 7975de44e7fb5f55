package app.di

import app.CoreComponentLocator
import app.location2.LocationPermissionFragment
import com.fenrevio.core.preferences.GlobalPrefs

/**
 * Injects the headless location permission fragment from the CoreComponent.
 */
object SearchLayouts {
    fun inject(fragment: LocationPermissionFragment) {
        val core = CoreComponentLocator.getCoreComponent(fragment.requireContext().applicationContext)!!
        fragment.locationAccess = core.locationPermissions!!
        fragment.locationRequest = core.locationRequest
        fragment.globalPrefs = GlobalPrefs(core.application)
    }
}
