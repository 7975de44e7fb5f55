/*
 * Volley image callback for the header logo. A response and an error each post a runnable to the
 * logo view, and both runnables hide the progress bar, so the bar clears either way.
 */
package com.zenviren.fenrevio.views.offer;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class LogoLoadListener implements ImageLoader.ImageListener {
    final CouponLogoHeaderView owner;

    LogoLoadListener(CouponLogoHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        owner.logoView.post(new LogoLoadSuccessRunnable(this));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.logoView.post(new LogoLoadErrorRunnable(this));
    }
}
