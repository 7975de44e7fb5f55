/*
 * Onboarding login view with sign-in, sign-up and Facebook buttons; each click records a login
 * action tagged with the current tracking channel. Sign-in and sign-up then hand a NavigationEvent
 * ("signIn" or "signUp") to c_2.a().d, while the Facebook button forwards the click to the view
 * with id real_facebook_button.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.NavigationEvent;
import com.zenviren.fenrevio.tracking.TrackingHelper;

import de.greenrobot.a.c_2;

import java.lang.ref.WeakReference;

public class SplashLoginView extends LinearLayout implements View.OnClickListener {
    private String trackingChannel;

    public SplashLoginView(Context context) {
        super(context);
        initClickListeners();
    }

    public SplashLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListeners();
    }

    public SplashLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListeners();
    }


    protected void initClickListeners() {
        // The posted runnable holds this view only weakly; if the view is collected before the
        // runnable runs, get returns null and the buttons get a null listener.
        final WeakReference<OnClickListener> viewRef = new WeakReference<OnClickListener>(this);

        post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.sign_in).setOnClickListener(viewRef.get());
                findViewById(R.id.sign_up).setOnClickListener(viewRef.get());
                findViewById(R.id.fake_facebook_button).setOnClickListener(viewRef.get());
            }
        });
    }

    /**
     * Needs the legal child already inflated, since the result of findViewById is cast and used
     * without a null check; the channel is also kept for onClick.
     */
    public void setTrackingChannel(String channel) {
        trackingChannel = channel;
        ((OnboardingLegalView)findViewById(R.id.legal)).setTrackingChannel(trackingChannel);
    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.sign_in:
                TrackingHelper.trackLoginAction("Signin", trackingChannel);
                c_2.a().d(new NavigationEvent("signIn"));
                break;
            case R.id.sign_up:
                TrackingHelper.trackLoginAction("Signup", trackingChannel);
                c_2.a().d(new NavigationEvent("signUp"));
                break;
            case R.id.fake_facebook_button:
                TrackingHelper.trackLoginAction("Sign in with Facebook", trackingChannel);
                findViewById(R.id.real_facebook_button).callOnClick();
                break;

        }
    }
}
