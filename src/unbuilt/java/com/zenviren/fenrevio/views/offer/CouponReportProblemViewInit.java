/*
 * Deferred setup for CouponReportProblemView. It binds the report button and its holder and sends
 * clicks from both to the owner; it does not read the offer.
 */
package com.zenviren.fenrevio.views.offer;

import android.widget.Button;

import com.zenviren.fenrevio.R;

class CouponReportProblemViewInit implements Runnable {
    final CouponReportProblemView owner;

    CouponReportProblemViewInit(CouponReportProblemView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.reportProblemButton = (Button) owner.findViewById(R.id.report_problem_button);
        owner.reportProblemHolder = owner.findViewById(R.id.report_problem_holder);

        owner.reportProblemButton.setOnClickListener(owner);
        owner.reportProblemHolder.setOnClickListener(owner);
    }
}
