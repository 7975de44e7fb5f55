package com.zenviren.fenrevio.config;

import com.fenrevio.config.ConfigValue;

/**
 * The older versions' served settings: the store interest scores. Remote config serves each
 * under its key; the defaults below hold until it does.
 */
public final class AppConfig {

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

    private AppConfig() {
    }
}
