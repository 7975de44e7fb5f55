/*
 * Hides the header's progress bar after a failed logo load; LogoLoadListener posts it to the logo
 * view.
 */
package com.zenviren.fenrevio.views.offer;

import android.view.View;

class LogoLoadErrorRunnable implements Runnable {
    final LogoLoadListener owner;

    LogoLoadErrorRunnable(LogoLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.progressBar.setVisibility(View.GONE);
    }
}
