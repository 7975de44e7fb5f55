/*
 * Reports whether the device's Android API level is at least the given sdk value.
 */
package app.geo;

import android.os.Build;

public class BuildVersion {
    public static boolean isAtLeastSdk(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }
}
