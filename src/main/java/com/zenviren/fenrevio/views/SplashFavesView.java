/*
 * Onboarding view whose choose_faves child, when clicked, records the "Chose Favorite Stores"
 * onboarding action and then posts a "done" NavigationEvent on the default EventBus. Every
 * constructor wires the listener the same way, through attachClickListener.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.NavigationEvent;
import com.zenviren.fenrevio.tracking.TrackingHelper;

import de.greenrobot.event.EventBus;

public class SplashFavesView extends LinearLayout {
    public SplashFavesView(Context context) {
        super(context);
        attachClickListener();
    }

    public SplashFavesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachClickListener();
    }

    public SplashFavesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachClickListener();
    }

    private void attachClickListener() {
        // The lookup is deferred with post because children inflated from XML are not yet added
        // while the constructor runs, so an immediate findViewById would return null.
        post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.choose_faves).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingHelper.trackOnboardingAction("Chose Favorite Stores");
                        EventBus.getDefault().post(new NavigationEvent("done"));
                    }
                });
            }
        });
    }
}
