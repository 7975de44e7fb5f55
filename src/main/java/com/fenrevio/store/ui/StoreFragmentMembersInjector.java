/*
 * Sets StoreFragment's five dependency fields one at a time. Each static method writes its
 * argument straight into the matching field of the given instance, without checks. Calling a
 * method again replaces the earlier value, and a field stays unset until its method runs.
 */
package com.fenrevio.store.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.store.data.StorePrefs;

import app.di.ConnectivityMonitor;

import app.di.clients.ApptentiveTracker;

import app.core2.ViewModelFactory;

public final class StoreFragmentMembersInjector {
    public static void injectApptentiveTracker(StoreFragment instance, ApptentiveTracker apptentiveTracker) {
        instance.apptentiveTracker = apptentiveTracker;
    }

    public static void injectConnectivityMonitor(StoreFragment instance, ConnectivityMonitor connectivityMonitor) {
        instance.connectivityMonitor = connectivityMonitor;
    }

    public static void injectRemoteConfig(StoreFragment instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectStorePrefs(StoreFragment instance, StorePrefs storePrefs) {
        instance.storePrefs = storePrefs;
    }

    public static void injectViewModelFactory(StoreFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
