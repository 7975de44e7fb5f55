package com.zenviren.fenrevio.utils;

/**
 * The older versions' date checks, on the current app's {@link app.geo.DateUtils}.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Whether the time falls on today's date in the default time zone. */
    public static boolean isToday(long timestamp) {
        return app.geo.DateUtils.isSameDay(timestamp);
    }

    /** Whether the time is before now. */
    public static boolean isPast(long timestamp) {
        return timestamp < System.currentTimeMillis();
    }
}
