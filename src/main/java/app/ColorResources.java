package app;

import com.zenviren.fenrevio.R;

/** Colour resource ids. */
public final class ColorResources {
    public static final int notificationLight = R.color.notification_light;

    private ColorResources() {
    }
}
