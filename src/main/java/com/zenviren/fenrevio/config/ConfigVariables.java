package com.zenviren.fenrevio.config;

import com.fenrevio.config.ConfigValue;

/**
 * The older versions' tunable variables (grid sizes, prompt intervals, the app-to-app redeem
 * dialog's wording). Remote config serves each under its key; the defaults below hold until it
 * does.
 */
public final class ConfigVariables {

    /** Map markers at list positions up to this one count toward the map's shown area. */
    public static final ConfigValue<Integer> markerLabelLimit = new ConfigValue<>("marker_label_limit", 3);
    /** Items a horizontal grid row shows at once, on phones and tablets, and the spacing weight. */
    public static final ConfigValue<Integer> phoneItemsVisible = new ConfigValue<>("phone_items_visible", 2);
    public static final ConfigValue<Integer> tabletItemsVisible = new ConfigValue<>("tablet_items_visible", 4);
    public static final ConfigValue<Float> gridSpacing = new ConfigValue<>("grid_spacing", 0.5f);

    public static final ConfigValue<Integer> locationPromptIntervalDays = new ConfigValue<>("location_prompt_interval_days", 7);
    public static final ConfigValue<Integer> rpsSurveyIntervalDays = new ConfigValue<>("rps_survey_interval_days", 30);
    /** Milliseconds between the in-store location prompts of a category page and of a store page. */
    public static final ConfigValue<Long> qsrCategoryPromptInterval = new ConfigValue<>("qsr_category_prompt_interval", 24 * 60 * 60 * 1000L);
    public static final ConfigValue<Long> qsrStorePromptInterval = new ConfigValue<>("qsr_store_prompt_interval", 24 * 60 * 60 * 1000L);

    public static final ConfigValue<String> APP_TO_APP_DIALOG_TITLE = new ConfigValue<>("app_to_app_dialog_title", "Code {coupon_code}");
    public static final ConfigValue<String> APP_TO_APP_DIALOG_MESSAGE = new ConfigValue<>("app_to_app_dialog_message",
            "The code is copied. Paste it at checkout in the {app2app_name} app.");
    public static final ConfigValue<String> APP_TO_APP_DIALOG_BUTTON = new ConfigValue<>("app_to_app_dialog_button", "Open {app2app_name}");

    private ConfigVariables() {
    }
}
