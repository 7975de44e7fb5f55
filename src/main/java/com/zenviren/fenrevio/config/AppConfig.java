package com.zenviren.fenrevio.config;

import com.fenrevio.config.ConfigValue;

/**
 * The older versions' served settings: store interest scores, mall notification timeouts and the
 * wording of the redeem dialogs (tokens in braces are filled in by the caller). Remote config
 * serves each under its key; the defaults below hold until it does.
 */
public final class AppConfig {

    /** How many stores the store page's recommended grid shows. */
    public static final int RECOMMENDED_STORE_COUNT = 6;

    // Interest score that one store action adds; the total is capped and counts from the threshold.
    public static final ConfigValue<Integer> SAVE_SCORE = new ConfigValue<>("save_score", 5);
    public static final ConfigValue<Integer> WANT_SCORE = new ConfigValue<>("want_score", 5);
    public static final ConfigValue<Integer> SEARCH_SCORE = new ConfigValue<>("search_score", 2);
    public static final ConfigValue<Integer> FAVORITE_SCORE = new ConfigValue<>("favorite_score", 10);
    public static final ConfigValue<Integer> UNFAVORITE_SCORE = new ConfigValue<>("unfavorite_score", -10);
    public static final ConfigValue<Integer> VISIT_SCORE = new ConfigValue<>("visit_score", 3);
    public static final ConfigValue<Integer> VIEW_SCORE = new ConfigValue<>("view_score", 1);
    public static final ConfigValue<Integer> OUTCLICK_SCORE = new ConfigValue<>("outclick_score", 3);
    public static final ConfigValue<Integer> THREAD_SCORE = new ConfigValue<>("thread_score", 1);
    public static final ConfigValue<Integer> MAX_USER_SCORE = new ConfigValue<>("max_user_score", 100);
    public static final ConfigValue<Integer> USER_SCORE_THRESHOLD = new ConfigValue<>("user_score_threshold", 5);

    // Milliseconds in a mall, by the mall's rank, before its campaign notification is posted.
    public static final ConfigValue<Long> TOP_MALL_TIMEOUT = new ConfigValue<>("top_mall_timeout", 5 * 60 * 1000L);
    public static final ConfigValue<Long> FEATURED_MALL_TIMEOUT = new ConfigValue<>("featured_mall_timeout", 10 * 60 * 1000L);
    public static final ConfigValue<Long> PERSONALIZED_MALL_TIMEOUT = new ConfigValue<>("personalized_mall_timeout", 10 * 60 * 1000L);
    public static final ConfigValue<Long> DEFAULT_MALL_TIMEOUT = new ConfigValue<>("default_mall_timeout", 15 * 60 * 1000L);

    public static final ConfigValue<String> APP_SALE_DIALOG_TITLE = new ConfigValue<>("app_sale_dialog_title", "{store_title}");
    public static final ConfigValue<String> APP_SALE_DIALOG_MESSAGE = new ConfigValue<>("app_sale_dialog_message",
            "This sale opens in the {app2app_name} app.");
    public static final ConfigValue<String> APP_SALE_DIALOG_BUTTON = new ConfigValue<>("app_sale_dialog_button", "Open {app2app_name}");
    public static final ConfigValue<String> APP_CODE_DIALOG_TITLE = new ConfigValue<>("app_code_dialog_title", "{store_title}");
    public static final ConfigValue<String> APP_CODE_DIALOG_MESSAGE = new ConfigValue<>("app_code_dialog_message",
            "Code {coupon_code} is copied. Paste it at checkout in the {app2app_name} app.");
    public static final ConfigValue<String> APP_CODE_DIALOG_BUTTON = new ConfigValue<>("app_code_dialog_button", "Open {app2app_name}");
    public static final ConfigValue<String> WEB_CODE_DIALOG_TITLE = new ConfigValue<>("web_code_dialog_title", "{store_title}");
    public static final ConfigValue<String> WEB_CODE_DIALOG_MESSAGE = new ConfigValue<>("web_code_dialog_message",
            "Code {coupon_code} is copied. Paste it at checkout on {store_domain}.");
    public static final ConfigValue<String> WEB_CODE_DIALOG_BUTTON = new ConfigValue<>("web_code_dialog_button", "Go to {store_domain}");

    private AppConfig() {
    }
}
