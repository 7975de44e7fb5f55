/*
 * Builds the store component from the application's core component and injects it into one
 * offer-list fragment.
 */
package com.fenrevio.store.ui

import app.CoreComponentLocator
import app.screen.StoreComponent

object StoreFragmentInjector {

    fun inject(fragment: StoreOfferListFragment) {
        StoreComponent.builder()
                .withArgs(CoreComponentLocator.getCoreComponent(fragment.requireActivity().applicationContext))
                .build()
                .injectInto(fragment)
    }
}
