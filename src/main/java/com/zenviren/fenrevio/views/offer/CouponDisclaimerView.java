/*
 * A LinearLayout that shows an offer's disclaimer behind a toggle. After construction it posts a
 * setup step that finds its child views, sends clicks on the text, button and holder to one
 * toggle, and fills the text with the offer's disclaimer or a default string. Showing the text
 * swaps the button label, reports the view to AnalyticsTracker and scrolls the attached ScrollView
 * to its bottom. setOffer must run before the posted setup, and setScrollView before the first
 * show.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.database.generated.Offer;

public class CouponDisclaimerView extends LinearLayout implements View.OnClickListener {

    Offer offer;

    TextView disclaimerText;
    Button toggleButton;
    ScrollView scrollView;

    public CouponDisclaimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public CouponDisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponDisclaimerView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        // Posting defers the lookups until after the constructor returns, when inflated children
        // exist and setOffer can have run. The offer is dereferenced here without a null check.
        post(new Runnable() {
            @Override
            public void run() {
                disclaimerText = (TextView) findViewById(R.id.qsr_disclaimer_text);
                toggleButton = (Button) findViewById(R.id.qsr_disclaimer_button);

                disclaimerText.setOnClickListener(CouponDisclaimerView.this);
                toggleButton.setOnClickListener(CouponDisclaimerView.this);
                findViewById(R.id.disclaimer_holder).setOnClickListener(CouponDisclaimerView.this);

                if (!TextUtils.isEmpty(offer.getDisclaimer())) {
                    disclaimerText.setText(offer.getDisclaimer());
                } else {
                    disclaimerText.setText(getResources().getString(R.string.qsr_disclaimer));
                }
            }
        });
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setScrollView(ViewGroup scrollView) {
        // The argument is cast, so anything other than a ScrollView throws ClassCastException.
        this.scrollView = (ScrollView) scrollView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // All three targets toggle the disclaimer, and any other id is ignored.
        case R.id.disclaimer_holder:
        case R.id.qsr_disclaimer_text:
        case R.id.qsr_disclaimer_button:
            toggleDisclaimer();
            break;
        }
    }

    private void toggleDisclaimer() {
        // VISIBLE becomes GONE, and anything else, including INVISIBLE, becomes VISIBLE. The label
        // and the branch below read the new state.
        disclaimerText.setVisibility(disclaimerText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        toggleButton.setText(disclaimerText.getVisibility() == View.VISIBLE ? getResources().getString(R.string.qsr_disclaimer_btn_hide) : getResources().getString(
                R.string.qsr_disclaimer_btn_view));
        if (disclaimerText.getVisibility() == View.VISIBLE) {
            AnalyticsTracker.trackDisclaimerViewed(offer);
			
			// Posted so the scroll runs after layout accounts for the newly shown text, letting
			// FOCUS_DOWN reach the real bottom.
			scrollView.post(new Runnable() {
				@Override
				public void run() {
				scrollView.fullScroll(View.FOCUS_DOWN);
				}
			});
        }
    }
}
