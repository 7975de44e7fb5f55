/*
 * Hosts a ReceiptCaptureFragment for one offer. The offer id travels in the launching intent's
 * extras, which createArguments builds, and is handed to the fragment placed in the layout's
 * container. Back presses are first posted as a BackPressEvent so a subscriber can take them
 * before the default behaviour runs.
 */
package com.zenviren.fenrevio.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.aj;
import android.view.Window;
import android.view.WindowManager;

import com.fenrevio.android.bus.EventBusRegistry;
import com.fenrevio.android.corecontent.model.Offer;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.navigation.BackPressEvent;
import com.zenviren.fenrevio.fragments.receipt.ReceiptCaptureFragment;

public class ReceiptCaptureActivity extends KeysHolder {
    private String offerId;

    public static Bundle createArguments(Offer offer) {
        Bundle bundle = new Bundle();
        bundle.putString("offerId", offer.getId());
        return bundle;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView (R.layout.activity_receipt_capture);
        Bundle bundleExtras = getIntent ().getExtras ();
        if (bundleExtras != null) {
            // A missing or null offerId yields an empty string, so the fragment never receives
            // null.
            offerId = bundleExtras.getString ("offerId", "");
            aj transaction = getSupportFragmentManager ().a ();
            transaction.a(R.id.fragment_container, ReceiptCaptureFragment.newInstance (offerId));
            transaction.a ();

            // Status bar colouring uses APIs present only from Lollipop, so older devices keep
            // their default bar.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources ().getColor (R.color.capture_cta_color));
            }
        } else {
            // Without extras there is no offer to show, so the activity closes at once.
            finish ();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusRegistry.unregister (this);
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Only a press that no subscriber handled falls through to the default back navigation;
        // AppFlowStateMachine consumes it when its current state has a "back" action.
        if (!new BackPressEvent().postBackPress ().isHandled ()) {
            super.onBackPressed();
        }
    }
}
