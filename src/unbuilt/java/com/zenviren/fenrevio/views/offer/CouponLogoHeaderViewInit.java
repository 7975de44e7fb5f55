/*
 * Deferred setup for CouponLogoHeaderView. It binds the progress bar, logo and title, sends logo
 * clicks to the header, and only then calls updateTitle. That call must come last because it uses
 * all three bound views.
 */
package com.zenviren.fenrevio.views.offer;

import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.views.SquareStoreImageView;

class CouponLogoHeaderViewInit implements Runnable {
    final CouponLogoHeaderView owner;

    CouponLogoHeaderViewInit(CouponLogoHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressBar = owner.findViewById(R.id.image_progressbar);
        owner.logoView = (SquareStoreImageView) owner.findViewById(R.id.store_logo);
        owner.titleView = (TextView) owner.findViewById(R.id.coupon_title);
        owner.logoView.setOnClickListener(owner);

        owner.updateTitle();
    }
}
