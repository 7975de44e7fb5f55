/*
 * Deferred setup for CouponMoreOffersView. It binds the button, holder and label, sends clicks
 * from both clickable views to the owner, and writes the label from the store title in upper case.
 * For example, a store titled Acme gives MORE OFFERS FROM ACME. The offer and its store must be
 * set first.
 */
package com.zenviren.fenrevio.views.offer;

import android.widget.Button;
import android.widget.TextView;

import com.zenviren.fenrevio.R;

class CouponMoreOffersViewInit implements Runnable {
    final CouponMoreOffersView owner;

    CouponMoreOffersViewInit(CouponMoreOffersView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.moreOffersButton = (Button) owner.findViewById(R.id.more_offers_button);
        owner.moreOffersHolder = owner.findViewById(R.id.more_offers_holder);
        owner.moreOffersText = (TextView) owner.findViewById(R.id.more_offers);

        owner.moreOffersButton.setOnClickListener(owner);
        owner.moreOffersHolder.setOnClickListener(owner);

        owner.moreOffersText.setText(String.format("MORE OFFERS FROM %s", owner.offer.getStore().getTitle().toUpperCase()));
    }
}
