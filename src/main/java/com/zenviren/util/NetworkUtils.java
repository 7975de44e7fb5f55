package com.zenviren.util;

import android.content.Context;
import android.net.NetworkInfo;

/** The older screens' network check, on the current app's app.events.NetworkUtils. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the phone has an active network that is connected now. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = app.events.NetworkUtils.getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }
}
