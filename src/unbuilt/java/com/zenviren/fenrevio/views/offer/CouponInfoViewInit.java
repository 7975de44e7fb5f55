/*
 * Runs once, posted by a CouponInfoView constructor, to find the view's children, send save and
 * action clicks to the view, and render the offer. The action button starts invisible and enabled
 * until updateViews gives it a label and shows it for printable or online offers. The offer must
 * already be set, since the saved state and updateViews read it.
 */
package com.zenviren.fenrevio.views.offer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.fenrevio.R;

class CouponInfoViewInit implements Runnable {
    final CouponInfoView owner;

    CouponInfoViewInit(CouponInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.actionButton = (Button) owner.findViewById(R.id.action_button);
        owner.saveButton = (Button) owner.findViewById(R.id.save_button);
        owner.descriptionView = (TextView) owner.findViewById(R.id.coupon_description);
        owner.expirationView = (TextView) owner.findViewById(R.id.coupon_expiration);
        owner.typeView = (TextView) owner.findViewById(R.id.coupon_type);

        owner.saveButton.setOnClickListener(owner);
        owner.actionButton.setOnClickListener(owner);

        owner.actionButton.setVisibility(View.INVISIBLE);
        owner.actionButton.setEnabled(true);

        owner.saveButton.setSelected(owner.offer.getIsSaved());

        owner.updateViews();
    }
}
