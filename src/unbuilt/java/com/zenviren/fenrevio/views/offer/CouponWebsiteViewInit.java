/*
 * Deferred setup for CouponWebsiteView. It sends clicks from the visit button and the holder to
 * the owner, and sets the holder to GONE when the store domain is empty or null. The offer and its
 * store must be set before this runs.
 */
package com.zenviren.fenrevio.views.offer;

import android.text.TextUtils;
import android.view.View;

import com.zenviren.fenrevio.R;

class CouponWebsiteViewInit implements Runnable {
    final CouponWebsiteView owner;

    CouponWebsiteViewInit(CouponWebsiteView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.visitWebsiteHolder = owner.findViewById(R.id.visit_website_holder);

        owner.findViewById(R.id.qsr_visit_site_button).setOnClickListener(owner);

        owner.findViewById(R.id.visit_website_holder).setOnClickListener(owner);
        owner.visitWebsiteHolder.setVisibility(TextUtils.isEmpty(owner.offer.getStore().getDomain()) ? View.GONE : View.VISIBLE);
    }
}
