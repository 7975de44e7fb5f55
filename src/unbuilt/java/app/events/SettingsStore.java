/*
 * String-valued settings map keyed by SignalConfigKey, with typed setters and getters that convert
 * through text. A missing or unparseable boolean reads as false, and a missing int reads as -1.
 */
package app.events;

import java.util.HashMap;

public final class SettingsStore {
    public HashMap<SignalConfigKey, String> values = new HashMap<>();

    public SettingsStore() { }

    /**
     * The new map holds the same entries but is separate, so later puts on either store do not
     * affect the other.
     */
    public SettingsStore(SettingsStore other) {
        values = new HashMap<>(other.values);
    }

    public final String get(SignalConfigKey key) {
        return values.get(key);
    }

    public final void setInt(SignalConfigKey key, int value) {
        values.put(key, String.valueOf(value));
    }

    public final void setString(SignalConfigKey key, String value) {
        values.put(key, value);
    }

    public final void setBoolean(SignalConfigKey key, boolean value) {
        values.put(key, boolToString(value));
    }

    /**
     * -1 stands for an absent key; a stored non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final int getInt(SignalConfigKey key) {
        int val = -1;
        String value = values.get(key);
        if (value != null) val = Integer.valueOf(value);
        return val;
    }

    public final boolean getBoolean(SignalConfigKey key) {
        boolean val = false;
        String value = values.get(key);
        // Case-insensitive, so "TRUE" reads as true, while text like "yes" reads as false.
        if ((value != null) && isBooleanString(value)) val = Boolean.parseBoolean(value);
        return val;
    }

    private static String boolToString(boolean value) {
        if (value) return "true";
        return "false";
    }

    private static boolean isBooleanString(String str) {
        return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("false");
    }
}
