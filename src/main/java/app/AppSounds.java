/*
 * Holds the raw notification sound id; the private constructor blocks instances.
 */
package app;

import com.zenviren.fenrevio.R;

/** Sound resource ids. */
public final class AppSounds {
    public static final int notificationSound = R.raw.notification_sound;

    private AppSounds() {
    }
}
