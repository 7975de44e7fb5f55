/*
 * Static lookups into the tracking client's config source by key, returning null whenever the
 * source, the entry, an active state or a non-empty item array is missing.
 */
package app.events;

public abstract class ConfigLookup {
    public static ConfigEntry findConfigEntry(String key) {
        ConfigSource source = TrackingClient.getInstance().getConfigSource();
        if (source != null) {
            return source.getEntry(key);
        }
        return null;
    }

    public static ConfigItem[] findConfigItems(String key) {
        ConfigEntry entry = findConfigEntry(key);
        if (entry != null  && JsonUtils.isActive(entry.state)) {
            ConfigItem[] array = entry.items;
            if (!CommonUtils.isEmptyArray(array)) {
                return array;
            }
        }
        return null;
    }
}
