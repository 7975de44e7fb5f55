/*
 * Calendar-based date helpers that work in the device's default time zone: a whole-day offset from
 * today, a fixed US month/day/year format, and a check for the same calendar day as now.
 */
package app.geo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    public static int daysFromToday(long millis) {
        // Both calendars are truncated to midnight (fields 11-14: hour of day, minute, second, millisecond)
        Calendar calendar = Calendar.getInstance();
        // Subtracting one millisecond moves an exact midnight into the previous day: tomorrow at
        // 00:00:00.000 gives 0, and tomorrow at 00:00:00.001 gives 1.
        calendar.setTimeInMillis(millis - 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Calendar nowCalendar = nowCalendar();
        nowCalendar.set(11, 0);
        nowCalendar.set(12, 0);
        nowCalendar.set(13, 0);
        nowCalendar.set(14, 0);
        // Past dates give negative counts; for example, yesterday at noon truncates to yesterday's
        // midnight, which is 86400000 ms before today's, giving -1.
        return (int) ((calendar.getTimeInMillis() - nowCalendar.getTimeInMillis()) / 86400000);
    }

    private static Calendar nowCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    public static String formatDate(org.joda.time.DateTime date) {
        // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the boxed Long
        // is formatted as if it were a Date.
        return DATE_FORMAT.format(Long.valueOf(date.getMillis()));
    }

    public static boolean isSameDay(long timestamp) {
        Calendar nowCalendar = nowCalendar();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Fields 1 and 6: year and day of year
        return nowCalendar.get(1) == calendar.get(1) && nowCalendar.get(6) == calendar.get(6);
    }
}
