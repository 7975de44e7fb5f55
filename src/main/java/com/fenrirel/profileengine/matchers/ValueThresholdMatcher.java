/*
 * Holds one match rule without a pattern, as plain data: a category, the name of a value and a
 * numeric threshold to compare it with.
 */
package com.fenrirel.profileengine.matchers;

import com.fenrirel.profileengine.Matcher;
import com.fenrirel.profileengine.Matcher.MatchCategory;

public class ValueThresholdMatcher extends Matcher {

    /**
     * Value names for phone rules, of the kind stored in valueName.
     */
    public static final String PHONE_CALL_RATE_VALUE_NAME = "callRate";
    public static final String PHONE_SMS_RATE_VALUE_NAME = "smsRate";

    private MatchCategory category;
    private String valueName;
    /**
     * Boxed, so it is null until setThreshold is called.
     */
    private Double threshold;

    public MatchCategory getCategory() {
        return category;
    }

    public void setCategory(MatchCategory category) {
        this.category = category;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public Double getThreshold() {
        return threshold;
    }

    public void setThreshold(Double threshold) {
        this.threshold = threshold;
    }

    

}
