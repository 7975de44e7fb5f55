/*
 * Static setters that a component calls to place each dependency into its matching
 * OfferDetailsFragment field. Each method writes exactly one field and performs no check, so a
 * null argument is stored as given and the calls can run in any order. These fields are written
 * from another package, so they must be accessible there.
 */
package app.offerdetails;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenviren.fenrevio.offerdetails.ui.OfferDetailsFragment;

import app.core2.ViewModelFactory;

import app.di.ConnectivityMonitor;
import app.di.clients.ApptentiveTracker;

import app.storage.UrlLauncher;

import com.zenviren.fenrevio.preferences.HomePrefs;

public final class OfferDetailsFragmentMembers {
    /**
     * Overwrites any tracker already in the field. No other field is touched.
     */
    public static void injectApptentiveTracker(OfferDetailsFragment offerDetailsFragment, ApptentiveTracker apptentiveTracker) {
        offerDetailsFragment.apptentiveTracker = apptentiveTracker;
    }

    public static void injectConnectivityMonitor(OfferDetailsFragment offerDetailsFragment, ConnectivityMonitor connectivityMonitor) {
        offerDetailsFragment.connectivityMonitor = connectivityMonitor;
    }

    public static void injectHomePrefs(OfferDetailsFragment offerDetailsFragment, HomePrefs homePrefs) {
        offerDetailsFragment.homePrefs = homePrefs;
    }

    /**
     * Stores the config object as given and does not fetch or activate any values.
     */
    public static void injectRemoteConfig(OfferDetailsFragment offerDetailsFragment, FirebaseRemoteConfig firebaseRemoteConfig) {
        offerDetailsFragment.remoteConfig = firebaseRemoteConfig;
    }

    public static void injectUrlLauncher(OfferDetailsFragment offerDetailsFragment, UrlLauncher urlLauncher) {
        offerDetailsFragment.urlLauncher = urlLauncher;
    }

    /**
     * The fragment obtains its view models through this factory, so it must be set before the
     * fragment asks for any.
     */
    public static void injectViewModelFactory(OfferDetailsFragment offerDetailsFragment, ViewModelFactory viewModelFactory) {
        offerDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
