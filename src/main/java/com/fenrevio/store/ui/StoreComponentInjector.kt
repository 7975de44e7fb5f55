/*
 * Builds a Dagger store component on the core component found from the application context and
 * injects the fragment's members; requireActivity throws if the fragment is not attached.
 */
package com.fenrevio.store.ui

import app.CoreComponentLocator
import app.screen.DaggerStoreComponent

fun inject(fragment: StoreFragment) {
    val useCaseComponent =
        CoreComponentLocator.getCoreComponent(fragment.requireActivity().applicationContext)

    DaggerStoreComponent.builder()
        .withArgs(useCaseComponent)
        .build()
        .injectMembers(fragment)
}
