package com.zenviren.fenrevio.config;

import com.fenrevio.config.ConfigValue;

/**
 * The older versions' feature switches, served by remote config under their keys; a switch that
 * remote config does not serve is off.
 */
public enum FeatureFlags {
    GEOFENCE_CAMPAIGNS("geofence_campaigns"),
    REDEMPTION_INSTRUCTIONS_DIALOG("redemption_instructions_dialog"),
    CODE_DIALOG("code_dialog"),
    SALE_DIALOG("sale_dialog"),
    placerFlag("placer"),
    surveyBanner("survey_banner");

    private final ConfigValue<Boolean> enabled;

    FeatureFlags(String key) {
        enabled = new ConfigValue<>(key, false);
    }

    public boolean isEnabled() {
        return enabled.get();
    }
}
