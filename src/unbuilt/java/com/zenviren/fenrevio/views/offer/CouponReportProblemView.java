/*
 * Row that opens the problem-report screen for the current offer; the button and its holder share
 * one click case. The report type is "printable" for printable offers and "online" otherwise. It
 * is sent with the offer id in a ShowFragmentEvent, and trackable offers also log an analytics
 * event. The constructors post CouponReportProblemViewInit to bind and wire the children.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.legacy.fragments.ReportProblemFragment;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.util.OfferTracker;

import de.greenrobot.event.EventBus;

public class CouponReportProblemView extends LinearLayout implements View.OnClickListener {
    Button reportProblemButton;
    View reportProblemHolder;

    private Offer offer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_problem_button:
            case R.id.report_problem_holder:

                // Any offer that is not printable, including one of an unknown type, is reported
                // as online.
                String type = "online";
                if (OfferTracker.isPrintable(offer)) {
                    type = "printable";
                }

                EventBus.getDefault().post(new ShowFragmentEvent(ReportProblemFragment.newInstance(offer.getId(), type)));

                if (OfferTracker.isTrackable(offer)) {
                    AnalyticsTracker.trackReportProblem(offer);
                }

                break;
        }
    }

    public CouponReportProblemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    public CouponReportProblemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public CouponReportProblemView(Context context) {
        super(context);
        bindViews();
    }

    public void bindViews() {
        post(new CouponReportProblemViewInit(this));
    }

    /**
     * Must be set before a click, since onClick reads the offer without checking it.
     */
    public void setOffer(Offer offer) {
        this.offer = offer;
    }

}
