package com.zenviren.fenrevio.tracking;

/**
 * Keys of the extra parameters that the older offer views hand to {@link AnalyticsTracker}.
 */
public final class TrackingKeys {

    /** The same key as the current analytics' {@code AnalyticsKey.DEEP_LINK_TYPE}. */
    public static final String DEEP_LINK_TYPE = "deepLinkType";
    public static final String TOOL_NAME = "toolName";

    private TrackingKeys() {
    }
}
