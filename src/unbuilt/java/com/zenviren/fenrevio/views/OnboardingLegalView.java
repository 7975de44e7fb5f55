/*
 * A legal footer whose privacy and terms links each post a ShowFragmentEvent for the matching
 * fragment, passing the tracking channel. Click listeners are attached in a posted runnable so the
 * child links, added from XML after construction, can be found.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.TermsPageFragment;
import com.zenviren.fenrevio.fragments.WebPageFragment;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class OnboardingLegalView extends RelativeLayout implements View.OnClickListener  {

    /**
     * Read at click time, so setTrackingChannel affects every later tap. It defaults to the
     * onboarding channel.
     */
    private String trackingChannel = "/onboarding/";

    public OnboardingLegalView(Context context) {
        super(context);
        attachClickListeners();
    }

    public OnboardingLegalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachClickListeners();
    }

    public OnboardingLegalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attachClickListeners();
    }

    private void attachClickListeners() {
        final WeakReference<OnboardingLegalView> viewRef = new WeakReference<OnboardingLegalView>(this);
        post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.privacy).setOnClickListener(viewRef.get());
                findViewById(R.id.terms).setOnClickListener(viewRef.get());
            }
        });
    }

    public void setTrackingChannel(String trackingChannel) {
        this.trackingChannel = trackingChannel;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy:
                // Privacy opens a WebPageFragment and terms opens a TermsPageFragment, both built
                // with the current channel.
                EventBus.getDefault().post(new ShowFragmentEvent(WebPageFragment.newInstance(trackingChannel)));
                break;
            case R.id.terms:
                EventBus.getDefault().post(new ShowFragmentEvent(TermsPageFragment.newInstance(trackingChannel)));
                break;
        }
    }
}
