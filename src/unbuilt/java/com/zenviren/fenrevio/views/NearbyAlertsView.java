/*
 * A prompt asking the user to turn on nearby notifications. Its buttons enable GimbalService,
 * decline or cancel, or open the privacy page. This view handles all four clicks itself. The
 * listeners are attached in a posted runnable, so the buttons are looked up only after the
 * children inflated from XML have been added, which happens after the constructor returns.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.WebPageFragment;
import com.zenviren.fenrevio.services.GimbalService;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class NearbyAlertsView extends LinearLayout implements View.OnClickListener {

    private NearbyDismissListener dismissListener;

    public NearbyAlertsView(Context context) {
        super(context);
        attachClickListeners();
    }

    public NearbyAlertsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachClickListeners();
    }

    public NearbyAlertsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attachClickListeners();
    }

    private void attachClickListeners() {
        final WeakReference<NearbyAlertsView> viewRef = new WeakReference<NearbyAlertsView>(this);
        // The runnable reaches the view through a WeakReference, and findViewById runs when the
        // posted message is handled.
        post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.cancel_button).setOnClickListener(viewRef.get());
                findViewById(R.id.enable_gimbal_button).setOnClickListener(viewRef.get());
                findViewById(R.id.decline_gimbal_button).setOnClickListener(viewRef.get());
                findViewById(R.id.privacy_policy_button).setOnClickListener(viewRef.get());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel and decline share one branch and log the same "declined" analytics.
            case R.id.cancel_button:
            case R.id.decline_gimbal_button:
                AnalyticsTracker.trackPromptDeclined("Enable Nearby Notifications");
                // The decline, cancel and enable branches all call dismissListener, so
                // setOnDismissListener must have been called before those buttons can be tapped.
                dismissListener.onDismiss();
                break;
            case R.id.enable_gimbal_button:
                GimbalService.enable(App.getInstance());
                AnalyticsTracker.trackPromptEnabled("Enable Nearby Notifications");
                dismissListener.onDismiss();
                break;
            case R.id.privacy_policy_button:
                // The privacy link opens the nearby web page fragment and does not dismiss the
                // prompt.
                EventBus.getDefault().post(new ShowFragmentEvent(WebPageFragment.newInstance("/nearby/")));
                break;
        }
    }

    public void setOnDismissListener(NearbyDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
