/*
 * Writes the given ViewModelFactory straight into StoreOfferListFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package com.fenrevio.store.ui;

import app.core2.ViewModelFactory;

public final class StoreSubMembersInjector {
    public static void injectViewModelFactory(StoreOfferListFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
