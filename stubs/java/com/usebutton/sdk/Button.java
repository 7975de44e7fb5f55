package com.usebutton.sdk;

import android.content.Context;

/**
 * Stand-in for Button's affiliate SDK (no registry serves it): the members the app calls. The app
 * configures it with its Button application id; the purchase path opens in the browser once an id
 * is configured.
 */
public final class Button {
    private static String applicationId;

    private Button() {
    }

    public static void configure(Context context, String appId) {
        applicationId = appId;
    }

    public static PurchasePathExtension purchasePath() {
        return new PurchasePathExtension(applicationId != null && !applicationId.isEmpty());
    }

    /** How purchase paths open. */
    public static final class PurchasePathExtension {
        private final boolean browserEnabled;

        PurchasePathExtension(boolean browserEnabled) {
            this.browserEnabled = browserEnabled;
        }

        public boolean isBrowserEnabled() {
            return browserEnabled;
        }
    }
}
