package app;

import com.zenviren.fenrevio.R;

/** Drawable resource ids of icons and placeholders. */
public final class AppColors {
    public static final int notificationIcon = R.drawable.ic_notification;

    private AppColors() {
    }
}
