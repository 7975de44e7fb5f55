/*
 * Hides the header's progress bar after a logo response; LogoLoadListener posts it to the logo
 * view.
 */
package com.zenviren.fenrevio.views.offer;

import android.view.View;

class LogoLoadSuccessRunnable implements Runnable {
    final LogoLoadListener owner;

    LogoLoadSuccessRunnable(LogoLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.progressBar.setVisibility(View.GONE);
    }
}
