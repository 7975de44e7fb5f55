/*
 * Static setters that a component uses to fill an OutclickInterstitialFragment's dependency
 * fields, one field per method. None of them checks its argument, so null is stored as given, and
 * their order does not matter because no two methods share a field.
 */
package app.offerdetails;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenviren.fenrevio.offerdetails.ui.OutclickInterstitialFragment;

import app.core2.ViewModelFactory;

import app.di.clients.ApptentiveTracker;
import app.di.providers.CashbackActivationViewModel;
import app.di.providers.DefaultOutclickRedeemer;

public final class OutclickInterstitialFragmentMembers {
    /**
     * The parameter is a CashbackActivationViewModel, but the target field is named
     * activateCboUseCase, so a search by type name will not find this field.
     */
    public static void injectCashbackActivationViewModel(OutclickInterstitialFragment outclickInterstitialFragment, CashbackActivationViewModel cashbackActivationViewModel) {
        outclickInterstitialFragment.activateCboUseCase = cashbackActivationViewModel;
    }

    public static void injectApptentiveTracker(OutclickInterstitialFragment outclickInterstitialFragment, ApptentiveTracker apptentiveTracker) {
        outclickInterstitialFragment.apptentiveTracker = apptentiveTracker;
    }

    /**
     * Writes the redeemer into defaultOutclickRedeemer. Whatever the fragment held before is
     * replaced.
     */
    public static void injectOutclickRedeemer(OutclickInterstitialFragment outclickInterstitialFragment, DefaultOutclickRedeemer defaultOutclickRedeemer) {
        outclickInterstitialFragment.defaultOutclickRedeemer = defaultOutclickRedeemer;
    }

    public static void injectRemoteConfig(OutclickInterstitialFragment outclickInterstitialFragment, FirebaseRemoteConfig firebaseRemoteConfig) {
        outclickInterstitialFragment.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * Must run before the fragment requests a view model from the factory.
     */
    public static void injectViewModelFactory(OutclickInterstitialFragment outclickInterstitialFragment, ViewModelFactory viewModelFactory) {
        outclickInterstitialFragment.viewModelFactory = viewModelFactory;
    }
}
