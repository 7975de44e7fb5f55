/*
 * Collects static helpers for time conversion, SHA-256 hashing and hex encoding, directory
 * listing, a reversible XOR masking that appends a checksum, device and app facts gathered into
 * JSONObject payloads, color parsing, and loose typed lookups in maps. The only static data are
 * the hex digit table and a color-name map filled once in a static initializer and only read
 * afterwards. Several helpers build on one another: getDeviceInfo hashes the Android ID through
 * SHA256 and byteArrayToHexString, getAppInfo combines the ringer mode with the notification
 * checks, and colorFromString falls back to colorFromHex and to colorFromName, which reads the
 * color map through getIntegerFromMap.
 */
package com.briveto.sdk;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.Flushable;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Static utility methods
 */
public final class Util {
    private static final String TAG = "Util";

    /**
     * Uppercase digit table indexed by a 4-bit value, so byteArrayToHexString emits uppercase hex
     * such as "AB".
     */
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private Util() {
    }

    public static double currentTime() {
        // Wall-clock seconds since the Unix epoch with a millisecond fraction, e.g. 1500 ms gives
        // 1.5.
        return System.currentTimeMillis() / 1000.0;
    }

    public static double timeFromElapsedNanos(long elapsedRealtimeNanos) {
        // The argument is an earlier SystemClock.elapsedRealtimeNanos reading; the nanosecond gap
        // to now is turned into milliseconds and taken off the current wall clock, so an event
        // stamped 2 s ago yields now minus 2.0 seconds even if the wall clock was never read at
        // the time.
        long latencyMillis = (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000L;
        long hitTimeMillis = System.currentTimeMillis() - latencyMillis;

        return hitTimeMillis / 1000.0;
    }

    public static String SHA256(String s) {
        String signature = null;
        if (s != null) {
            try {
                // Returns null both for null input and when the digest algorithm is missing;
                // otherwise the 32-byte digest becomes 64 uppercase hex characters.
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // Encodes with the platform default charset, so the same text hashes the same only
                // where that charset is the same.
                byte[] digestBytes = s.getBytes();
                signature = byteArrayToHexString(md.digest(digestBytes));
            } catch (NoSuchAlgorithmException e) {
                Logger.e( TAG, "SHA-256 is not available" );
            }
        }
        return signature;
    }

    /**
     * Returns true only when the delete itself succeeds; a null file, a file that still exists
     * after a failed delete, and a file already gone all return false, differing only in the log
     * level and message.
     */
    public static boolean remove(File file) {
        if (file == null) {
            Logger.d2( TAG, "can't remove null file" );
        } else if (!file.delete()) {
            if (file.exists()) {
                Logger.e( TAG, "can't remove file %s", file );
            } else {
                Logger.d2( TAG, "can't remove file, not found or already removed %s", file );
            }
        } else {
            return true;
        }
        return false;
    }

    public static String fileWithoutExtension(File file) {
        return (file == null) ? null : fileWithoutExtension(file.getAbsolutePath());
    }

    public static String fileWithoutExtension(String filename) {
        // Cuts at the last dot anywhere in the path, so "dir/a.tar.gz" gives "dir/a.tar"; a name
        // with no dot comes back unchanged.
        return (filename == null || filename.lastIndexOf('.') < 0) ? filename : filename.substring(0, filename.lastIndexOf('.'));
    }

    public static String fileExtension(File file) {
        // Works on the absolute path; with no dot, lastIndexOf gives -1 and the substring starts
        // at 0, so the whole path is returned.
        return (file == null) ? null : file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf('.') + 1);
    }

    public static String fileExtension(String filename) {
        // Same rule as the File overload: "a.tar.gz" gives "gz", and a string with no dot is
        // returned whole.
        return (filename == null) ? null : filename.substring(filename.lastIndexOf('.') + 1);
    }

    /**
     * Returns the names, not paths, of entries whose name starts with prefix; a null dir or an
     * unreadable listing yields an empty list.
     */
    public static List<String> contentsOfDirectory(File dir, final String prefix, boolean sort) {
        final List<String> list;
        if (dir == null) {
            list = new ArrayList<>();
        } else {
            final String[] names = dir.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith(prefix);
                }
            });
            // Arrays.asList gives a fixed-size list backed by the array, so the sort below works
            // in place but callers cannot add or remove from a non-empty result.
            list = (names == null) ? new ArrayList<String>() : Arrays.asList(names);
            if (sort) {
                Collections.sort(list);
            }
        }
        return list;
    }

    /**
     * Same filter as contentsOfDirectory but returns File objects in an ArrayList the caller may
     * change; sorting uses File's natural order, which compares full pathnames.
     */
    public static List<File> contentsOfDirectoryAsFiles(File dir, final String prefix, boolean sort) {
        final List<File> list;
        if (dir == null) {
            list = new ArrayList<>();
        } else {
            final File[] files = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith(prefix);
                }
            });
            list = new ArrayList<>();
            if (files != null) {
                Collections.addAll(list, files);
            }
            if (sort) {
                Collections.sort(list);
            }
        }
        return list;
    }

    public static long kb(long kb) {
        // Converts a count of kibibytes to bytes, e.g. kb(4) is 4096; the mb variant multiplies by
        // 1024 twice, so mb(2) is 2097152.
        return kb * 1024L;
    }

    public static long mb(long mb) {
        return mb * 1024L * 1024L;
    }

    public static void flushSilently(Flushable obj) {
        if (obj != null) {
            // Any exception from flush is swallowed, so callers get no signal that buffered data
            // may not have been written.
            try { obj.flush(); } catch (Exception e) { }
        }
    }

    public static void closeSilently(Closeable obj) {
        if (obj != null) {
            try { obj.close(); } catch (Exception e) { }
        }
    }

    public static byte[] toPrimitive(Byte[] bytes) {
        // Null input returns null; otherwise each Byte is unboxed into a new array of the same
        // length.
        byte[] result = bytes == null ? null : new byte[bytes.length == 0 ? 0 : bytes.length];
        for (int i = 0; i < (bytes == null ? 0 : bytes.length); i++) {
            result[i] = bytes[i];
        }
        return result;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        // Converts the whole array with no reversal; a null array fails here on bytes.length.
        return byteArrayToHexString(false, bytes, 0, bytes.length);
    }

    /**
     * Writes two hex characters per byte from the window starting at offset; with reverse the
     * window is read from its last byte back, so {0x12, 0xAB} gives "12AB" normally and "AB12"
     * reversed.
     */
    public static String byteArrayToHexString(boolean reverse, byte[] bytes, int offset, int length) {
        char[] hexChars = new char[length * 2];
        int endIndex = offset + length - 1;
        for ( int j = 0; j < length; j++ ) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 so the shift below picks
            // the high digit F, not a sign-extended value.
            int v = ( reverse ? bytes[endIndex-j] : bytes[offset+j]) & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Pairs of hex characters become one byte each, so "0aFF" gives {0x0A, (byte) 0xFF}; null or
     * empty input gives an empty array, and the input is expected to hold an even number of hex
     * digits.
     */
    public static byte[] hexStringToByteArray(String stringRep) {
        int length = stringRep == null ? 0 : stringRep.length();
        byte[] b = new byte[length / 2];
        for (int k = 0; k < length; k += 2) {
            // Character.digit accepts either case, so upper and lower hex parse alike.
            b[k / 2] = (byte) ((Character.digit(stringRep.charAt(k), 16) << 4) + Character.digit(stringRep.charAt(k + 1), 16));
        }
        return b;
    }

    public static Byte[] hexStringToByteArrayObject(String stringRep) {

        int length = stringRep == null ? 0 : stringRep.length();
        // Same decoding as hexStringToByteArray, but each byte is boxed into a Byte array.
        Byte[] b = new Byte[length / 2];
        for (int k = 0; k < length; k += 2) {
            b[k / 2] = (byte) ((Character.digit(stringRep.charAt(k), 16) << 4) + Character.digit(stringRep.charAt(k + 1), 16));
        }
        return b;
    }

    /**
     * Byte width of the int checksum that frob appends and unfrob reads back from the end.
     */
    private static final int SIZE_INT = 4;

    /**
     * XORs data in place with the mask repeated cyclically, so a 2-byte mask covers bytes 0,1 then
     * 2,3 and so on; applying it twice restores the input, and the returned array is the same
     * object as data.
     */
    private static byte[] frobInternal(byte[] data, byte[] mask) {
        int maskLength = mask.length;
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ mask[i % maskLength]);
        }
        return data;
    }

    /**
     * With a non-empty mask the result is the masked data followed by the checksum as 4 big-endian
     * bytes, so 10 bytes become 14; with an empty mask data is returned untouched and without a
     * checksum.
     */
    public static byte[] frob(byte[] data, byte[] maskSeed, int checksum) {
        byte[] frobbed = data;
        if (maskSeed.length > 0) {
            byte[] checksumBytes = ByteBuffer.allocate(SIZE_INT).putInt(checksum).array();
            frobbed = new byte[data.length + SIZE_INT];
            // The caller's array is altered by this call, since frobInternal masks it in place
            // before it is copied.
            byte[] data2 = frobInternal(data, maskSeed);
            System.arraycopy(data2, 0, frobbed, 0, data2.length);
            System.arraycopy(checksumBytes, 0, frobbed, data2.length, SIZE_INT);
        }
        return frobbed;
    }

    public static byte[] unfrob(byte[] data, byte[] maskSeed, int checksum) {
        byte[] frobbed = data;
        // Input of 4 bytes or fewer, or an empty mask, is returned as given; unfrob only reverses
        // frob when the mask and checksum passed in are the ones used to produce the data.
        if (maskSeed.length > 0 && data.length > SIZE_INT) {
            ByteBuffer wrapped = ByteBuffer.wrap(data);
            // ByteBuffer reads big-endian by default, matching the putInt in frob, so the trailing
            // 4 bytes decode back to the same int.
            int existingChecksum = wrapped.getInt(data.length - SIZE_INT);
            byte[] data2 = new byte[data.length - SIZE_INT];
            System.arraycopy(data, 0, data2, 0, data.length - SIZE_INT);
            // On a checksum mismatch the stripped copy is dropped and the original input, trailer
            // included, is returned; only on a match are the payload bytes unmasked.
            if (existingChecksum == checksum) {
                frobbed = frobInternal(data2, maskSeed);
            }
        }
        return frobbed;
    }

    public static double getBootTime() {
        // Subtracts the time since boot from the current wall clock to estimate when the device
        // booted, in seconds.
        return (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
    }

    public static double getBatteryLevel(Context context) {
        double batteryLevel = -1;
        // Registering a null receiver for the sticky battery broadcast only returns the last such
        // intent, so nothing stays registered afterwards.
        Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int batteryIntLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batteryScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if(batteryIntLevel >= 0 && batteryScale >= 0) {
                // Level over scale gives a fraction, e.g. 45 of 100 is 0.45; -1 stays when the
                // intent or either extra is missing.
                batteryLevel = batteryIntLevel / (double)batteryScale;
            }
        }
        return batteryLevel;
    }

    public static String getHashedDeviceName(Context context) {
        String deviceName = SHA256(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        if (deviceName != null && deviceName.length() != 0) {
            // Keeps all but the last character of the 64-character SHA-256 hex string, so a hashed
            // name is 63 characters; null passes through when the Android ID or digest is
            // unavailable.
            deviceName = deviceName.substring(0, deviceName.length() - 1);
        }
        return deviceName;
    }

    public static String getApplicationVersion(Context context) {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An app without a version name yields an empty string, while a lookup failure yields
            // null, so callers can tell the two apart.
            if (info.versionName != null) { // versionName may be null
                version = info.versionName;
            } else {
                version = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e( TAG, "Could not retrieve application version: " + e );
            version = null;
        }
        return version;
    }

    public static String getApplicationIdentifier(Context context) {
        return context.getPackageName();
    }

    public static String getModelInfo() {
        return Build.MODEL;
    }

    @SuppressWarnings("deprecation")
    public static JSONObject getDeviceInfo(Context context) {
        TimeZone tz = TimeZone.getDefault();

        // The boot_time value is a string with three decimals in the US locale so the separator is
        // always a dot; the "model" key carries the manufacturer while "model_info" carries
        // Build.MODEL.
        return new JSONObject()
                .put("platform", "android")
                .put("device_name", Util.getHashedDeviceName(context))
                .put("timezone", tz.getID())
                .put("timezone_offset", TimeUnit.SECONDS.convert(tz.getRawOffset(), TimeUnit.MILLISECONDS))
                .put("boot_time", String.format(Locale.US, "%.3f", Util.getBootTime()))
                .put("system_name", "android")
                .put("system_version", Build.VERSION.RELEASE)
                .put("model", Build.MANUFACTURER)
                .put("model_info", getModelInfo())
                .put("locale", context.getResources().getConfiguration().locale)
                .put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static JSONObject getAppInfo(Context context) {
        JSONObject appInfo = new JSONObject()
                .put("application_identifier", getApplicationIdentifier(context))
                .put("application_version", getApplicationVersion(context))
                .put("ringer_mode", getRingerMode(context));

        // Each notification key is added only when its check returns a value, so the JSON omits it
        // rather than storing null when detection fails.
        Boolean enabled = Util.areNotificationsEnabled(context);
        if (enabled != null) {
            appInfo.put("notifications_enabled", enabled ? 1 : 0);
        }

        Boolean blocked = Util.areNotificationsBlocked(context);
        if (blocked != null) {
            // Inverts the blocked flag: 1 means not blocked, 0 means blocked by a silent ringer or
            // disabled notifications.
            appInfo.put("notifications", blocked ? 0 : 1);
        }

        return appInfo;
    }

    @SuppressWarnings("deprecation")
    public static boolean isAirplaneModeEnabled(Context context) {
        // From API 17 the airplane-mode flag is read from the global settings table; older
        // releases keep it in the system table; a missing value counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    private static int getRingerMode(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns one of AudioManager's RINGER_MODE constants; isSilent and the app-info payload
        // both depend on it.
        return manager.getRingerMode();
    }

    public static boolean isSilent(Context context) {
        return getRingerMode(context) == AudioManager.RINGER_MODE_SILENT;
    }

    public static String getAppLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        return pm.getApplicationLabel(ai).toString();
    }

    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static Intent getLaunchIntent(Context c) {
        return c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
    }

    public static boolean hasPermission(Context context, String perm) {
        // A null permission name is treated as not granted instead of being passed to the check.
        return (perm != null) && (context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasFeature(Context context, String feature) {
        // A null feature name reports false without asking the package manager.
        return (feature != null) && context.getPackageManager().hasSystemFeature(feature);
    }

    /**
     * Whether or not the application is configured to display notifications outside of the
     * app (on the system tray for example). Below API 18, or when it can't be detected, this is null.
     */
    @SuppressLint("InlinedApi")
    public static Boolean areNotificationsEnabled(Context context) {
        // op code of post notification in AppOpsManager
        int notificationOpCode = 11;
        AppOpsManager mgr = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return null;
        }
        mgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (mgr == null) {
            Logger.w(TAG, "Unable to detect if notifications are enabled/disabled, mgr");
            return null;
        }
        Method checkOpNoThrowMethod;
        Integer value = null;
        try {
            // The op-check method is looked up by reflection and made accessible, so any failure
            // to find or call it lands in the catch and turns into null rather than an exception.
            checkOpNoThrowMethod = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            checkOpNoThrowMethod.setAccessible(true);
            value = (Integer) checkOpNoThrowMethod.invoke(mgr, notificationOpCode, android.os.Process.myUid(), context.getPackageName());
        } catch (Exception e) {
            Logger.w(TAG, "Unable to detect if notifications are enabled/disabled, ops");
            return null;
        }
        if (value == null) {
            Logger.w(TAG, "Unable to detect if notifications are enabled/disabled, ops");
            return null;
        }
        // Only MODE_ALLOWED counts as enabled; any other mode returned by the op check reports
        // false.
        return value == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Whether or not the device is silenced, or notifications are disabled for the app;
     * null if that can't be detected
     */
    public static Boolean areNotificationsBlocked(Context context) {
        // A silent ringer short-circuits to true before the notification check runs, so a silent
        // device reports blocked even when detection would fail.
        if (isSilent(context)) {
            return true;
        }
        Boolean enabled = areNotificationsEnabled(context);
        if (enabled == null) {
            return null;
        }
        return !enabled;
    }

    public static double milesToMeters(double miles) {
        // Uses 1609.34 meters per mile, so 2 miles gives 3218.68 meters; metersToMiles divides by
        // the same factor.
        return 1609.34 * miles;
    }

    public static double metersToMiles(double meters) {
        return meters / 1609.34;
    }

    public static boolean isDebug() {
        // Always returns false.
        return false;
    }

    public static Boolean getBooleanFromMap(Map<String, Object> map, String key, Boolean defaultVal) {
        // Delegates conversion to getBoolean, so numbers, booleans and strings in the map all map
        // to a Boolean, and other types fall back to defaultVal.
        return getBoolean(map.get(key), defaultVal);
    }

    public static String getStringFromMap(Map<String, Object> map, String key, String defaultVal) {
        Object o = map.get(key);
        // Only an actual String is returned; a missing key or a value of another type, such as a
        // number, gives defaultVal.
        return (o == null || !(o instanceof String)) ? defaultVal : (String) o;
    }

    public static Integer getIntegerFromMap(Map<String, Object> map, String key, Integer defaultVal) {
        Object o = map.get(key);
        // Requires a boxed Integer exactly, so a Long or Double stored under the key yields
        // defaultVal, not a converted value.
        return (o == null || !(o instanceof Integer)) ? defaultVal : (Integer) o;
    }

    public static Double getDoubleFromMap(Map<String, Object> map, String key, Double defaultVal) {
        Object o = map.get(key);
        // Requires a boxed Double; an Integer such as 3 under the key returns defaultVal, not 3.0.
        return (o == null || !(o instanceof Double)) ? defaultVal : (Double) o;
    }

    /**
     * Get a string output suitable for use as a query string
     * @param obj JSONObject to build query string from
     * @return a query string ("key1=value1&key2=value2")
     */
    public static String stringWithQueryParams(JSONObject obj) {
        if (obj == null) {
            return "";
        }
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            // Each value is turned into text with toString and URI-encoded by the builder, so a
            // space becomes %20.
            builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
        }
        // A Uri built from only query parameters renders as "?k1=v1&k2=v2", and substring(1) drops
        // the leading question mark; an empty object gives an empty string.
        return builder.build().toString().substring(1);
    }

    /**
     * Return a string with leading zeroes removed
     * @param s String to remove leading zeroes from
     * @return String with leading zeroes removed, "0" if no non-zero digits
     */
    public static String stringByTrimmingLeadingZeros(String s) {
        if (s == null) {
            return null;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '0') {
                // Returns from the first non-zero character, so "00120" becomes "120"; an empty or
                // all-zero string falls through to "0".
                return s.substring(i);
            }
        }
        return "0";
    }

    /**
     * Writes the value with exactly three decimals, truncating rather than rounding; the sign is
     * emitted first and the absolute value formatted.
     */
    public static void appendFormatDouble(StringBuilder appendable, double value) {
        if (value < 0.0) {
            appendable.append('-');
            value = -value;
        }

        // Scaling by 1000 and casting to long drops anything past the third decimal, e.g. 1.2349
        // gives 1234.
        long longValue = (long) (value * 1000.0);
        int remainder = (int) (longValue % 1000);

        appendable.append(longValue / 1000);
        appendable.append('.');
        // Pads the fractional part to three digits: 0.007 gives remainder 7, both checks add a
        // zero, and the output is "0.007".
        if (remainder < 100) appendable.append('0');
        if (remainder < 10) appendable.append('0');
        appendable.append(remainder);
    }

    public static String formatDouble(double value) {
        StringBuilder sb = new StringBuilder();
        appendFormatDouble(sb, value);
        return sb.toString();
    }

    /**
     * Color names mapped to boxed Integer ARGB values; two spellings exist for the dark and light
     * grays, and "clear" is an alias of transparent.
     */
    private static final Map<String, Object> colors;
    static {
        colors = new HashMap<>();
        colors.put("black", Color.BLACK);
        colors.put("blue", Color.BLUE);
        colors.put("cyan", Color.CYAN);
        colors.put("dkgray", Color.DKGRAY);
        colors.put("darkGray", Color.DKGRAY);
        colors.put("gray", Color.GRAY);
        colors.put("green", Color.GREEN);
        colors.put("ltgray", Color.LTGRAY);
        colors.put("lightGray", Color.LTGRAY);
        colors.put("magenta", Color.MAGENTA);
        colors.put("red", Color.RED);
        colors.put("transparent", Color.TRANSPARENT);
        colors.put("clear", Color.TRANSPARENT);
        colors.put("white", Color.WHITE);
        colors.put("yellow", Color.YELLOW);
    }

    public static int colorFromName(String name, float alpha) {
        // Values in the map are boxed Integers, so getIntegerFromMap finds them; an unknown or
        // null name gives transparent.
        int color = getIntegerFromMap(colors, name, Color.TRANSPARENT);
        if (alpha != 1.0) {
            // Replaces the top byte with the scaled alpha, clamped to 255; alpha 0.5 gives 127, so
            // opaque red 0xFFFF0000 becomes 0x7FFF0000.
            int alphaInt = Math.min(255, (int)(alpha * 255));
            color = (color & 0x00ffffff) | (alphaInt << 24);
        }
        return color;
    }

    public static int colorFromHex(String hex, float alpha) {
        try {
            // Any string Color.parseColor rejects falls back to fully transparent instead of
            // throwing.
            int color = Color.parseColor(hex);
            if (alpha != 1.0) {
                int alphaInt = Math.min(255, (int)(alpha * 255));
                color = (color & 0x00ffffff) | (alphaInt << 24);
            }
            return color;
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    public static int colorFromString(String colorString) {
        if ((colorString != null) && (colorString.length() > 0)) {
            try {
                // Plain names and hex strings that Color.parseColor accepts return directly; other
                // strings are retried as semicolon-separated parts below.
                return Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                String[] parts = colorString.split(";");
                char firstCharacter = parts[0].charAt(0);
                if (!Character.isDigit(firstCharacter)) {
                    // A leading '#' routes to hex and any other non-digit to a name lookup, each
                    // with an optional alpha after the semicolon, so "red;0.5" gives
                    // half-transparent red.
                    return firstCharacter == '#' ?
                            colorFromHex(parts[0], parts.length > 1? Float.parseFloat(parts[1]) : 1.0f)
                            : colorFromName(parts[0], parts.length > 1? Float.parseFloat(parts[1]) : 1.0f);
                } else {
                    // A leading digit means decimal components in red;green;blue order with
                    // optional alpha fourth, so "255;0;0" gives opaque red; fewer than three parts
                    // falls through to transparent.
                    if (parts.length >= 3) {
                        return Color.argb(
                                parts.length > 3 ? Integer.parseInt(parts[3]) : 255,
                                Integer.parseInt(parts[0]),
                                Integer.parseInt(parts[1]),
                                Integer.parseInt(parts[2]));
                    }
                }
            }
        }
        return Color.TRANSPARENT;
    }

    public static Boolean getBoolean(Object value, Boolean defaultVal) {
        Boolean result = defaultVal;
        if (value != null) {
            if (value instanceof Number) {
                // Any number other than zero is true, so 2 and -1 both give true; the long
                // conversion truncates 0.5 to 0, which gives false.
                result = ((Number)value).longValue() == 0 ? Boolean.FALSE : Boolean.TRUE;
            } else if (value instanceof Boolean) {
                result = (Boolean) value;
            } else if (value instanceof String) {
                String sVal = ((String)value).toLowerCase(Locale.US);
                // Strings are case-insensitive and read as true when they start with t or y or
                // equal "1", so "Yes" is true; every other string, including "no" and "", is
                // false, not the default.
                result = sVal.startsWith("t") || sVal.startsWith("y") || sVal.equals("1");
            }
        }
        return result;
    }

    public static UUID UUIDfromShortString(String shortString) {
        // Expands a 4-hex-digit short form into the Bluetooth base UUID, so "180f" becomes
        // 0000180f-0000-1000-8000-00805F9B34FB.
        return UUID.fromString("0000" + shortString + "-0000-1000-8000-00805F9B34FB");
    }

    public static String UUIDtoShortString(UUID uuid) {
        String uuidValue = uuid.toString();
        // Takes characters 4 to 8 of the standard lowercase form, the 16-bit short part; the
        // 0000180f example above gives "180f".
        return uuidValue.substring(4, 8);
    }

    public static int UUIDtoShortInt(UUID uuid) {
        // Parses the short part as hex, so "180f" gives 6159.
        return Integer.parseInt(UUIDtoShortString(uuid), 16);
    }

    public static boolean calledFromApplicationOnCreate(StackTraceElement[] stackTraceElements) {
        boolean result = false;
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            // Looks for any stack frame named onCreate whose class can be loaded and is an
            // Application subclass; frames whose class cannot be loaded are skipped.
            if ("onCreate".equals(stackTraceElement.getMethodName())) {
                try {
                    Class<?> clazz = Class.forName(stackTraceElement.getClassName());
                    if (clazz != null && Application.class.isAssignableFrom(clazz)) {
                        result = true;
                        break;
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // NOP
                }
            }
        }
        // A miss is logged as an error but still returned as false, leaving the caller to decide
        // how to react.
        if (!result) {
            Logger.e(TAG, "start() must be called from Application's onCreate()");
        }
        return result;
    }
}
