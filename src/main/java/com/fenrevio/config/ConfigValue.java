package com.fenrevio.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.zenviren.fenrevio.App;

/**
 * One value of the older versions' served configuration, read each time it is asked for: the
 * app's remote config value under the key, or the default while remote config has none.
 */
public class ConfigValue<T> {

    private final String key;
    private final T defaultValue;

    public ConfigValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        FirebaseRemoteConfigValue value = App.getInstance().getCoreComponent().getFirebaseRemoteConfig().getValue(key);
        if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return defaultValue;
        }
        Object served;
        if (defaultValue instanceof Integer) {
            served = (int) value.asLong();
        } else if (defaultValue instanceof Long) {
            served = value.asLong();
        } else if (defaultValue instanceof Float) {
            served = (float) value.asDouble();
        } else if (defaultValue instanceof Boolean) {
            served = value.asBoolean();
        } else {
            served = value.asString();
        }
        return (T) served;
    }
}
