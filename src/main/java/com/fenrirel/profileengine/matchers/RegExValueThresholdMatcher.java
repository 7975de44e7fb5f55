/*
 * Carries the settings of one match rule: a regular expression, the category it applies to, the
 * name of a value to compare and a numeric threshold. The constants give the value names used for
 * URL and app rules. Nothing here evaluates the rule; the fields are plain data for other code to
 * read.
 */
package com.fenrirel.profileengine.matchers;

import com.fenrirel.profileengine.Matcher;
import com.fenrirel.profileengine.Matcher.MatchCategory;

public class RegExValueThresholdMatcher extends Matcher {

    /**
     * Value names for URL rules; the URL and app count names share the same text "count".
     */
    public static final String URL_VALUE_NAME_TIMESVISIT = "timesVisited";
    public static final String URL_VALUE_NAME_COUNT = "count";

    public static final String APP_VALUE_NAME_INSTALLS = "installs";
    public static final String APP_VALUE_NAME_STARTS = "starts";
    public static final String APP_VALUE_NAME_TIME = "time";
    public static final String APP_VALUE_NAME_COUNT = "count";

    /**
     * A nullable Boolean, so an unset flag can be told apart from false.
     */
    private Boolean caseInsensitive;
    private MatchCategory category;
    private String regEx;
    private String valueName;
    private Double threshold;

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

    public MatchCategory getCategory() {
        return category;
    }

    public void setCategory(MatchCategory category) {
        this.category = category;
    }

    public String getRegEx() {
        return regEx;
    }

    public void setRegEx(String regEx) {
        this.regEx = regEx;
    }

    public Boolean getCaseInsensitive() {
        return caseInsensitive;
    }

    public void setCaseInsensitive(Boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
    }

    /**
     * Null-safe reading of the flag: an unset value counts as case-sensitive, so null gives false.
     */
    public boolean caseInsensitive() {
        return caseInsensitive == null? false : caseInsensitive;
    }
}
