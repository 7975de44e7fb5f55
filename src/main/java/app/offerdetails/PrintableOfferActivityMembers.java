/*
 * Static setters that fill a PrintableOfferActivity's tracker and view model factory fields
 * directly. Neither method checks for null, and the calls can run in either order.
 */
package app.offerdetails;

import app.core2.ViewModelFactory;

import app.di.clients.ApptentiveTracker;

import com.zenviren.fenrevio.offerdetails.ui.PrintableOfferActivity;

public final class PrintableOfferActivityMembers {
    public static void injectApptentiveTracker(PrintableOfferActivity printableOfferActivity, ApptentiveTracker apptentiveTracker) {
        printableOfferActivity.apptentiveTracker = apptentiveTracker;
    }

    public static void injectViewModelFactory(PrintableOfferActivity printableOfferActivity, ViewModelFactory viewModelFactory) {
        printableOfferActivity.viewModelFactory = viewModelFactory;
    }
}
