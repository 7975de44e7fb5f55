package com.zenviren.fenrevio.preferences;

import android.content.Context;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.AppPreferences;
import com.zenviren.fenrevio.R;

/**
 * The older versions' notification settings, kept in the default preferences under the settings screens' keys;
 * an absent key reads as enabled, as those screens read it.
 */
public final class GeofenceDismissals {

    private GeofenceDismissals() {
    }

    public static boolean isExpiringCouponNotificationEnabled() {
        Context context = App.getContext();
        return AppPreferences.getPreferences().getBoolean(context.getString(R.string.settingskey_saved_coupons_notifications), true);
    }
}
