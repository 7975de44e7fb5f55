package app;

import com.zenviren.fenrevio.R;

/** String resource ids. */
public final class AppStrings {
    public static final int nearbyChannelName = R.string.nearby_channel_name;
    public static final int nearbyChannelDescription = R.string.nearby_channel_description;
    public static final int featuredChannelName = R.string.featured_channel_name;
    public static final int featuredChannelDescription = R.string.featured_channel_description;
    public static final int transactionalChannelName = R.string.transactional_channel_name;
    public static final int transactionalChannelDescription = R.string.transactional_channel_description;

    private AppStrings() {
    }
}
