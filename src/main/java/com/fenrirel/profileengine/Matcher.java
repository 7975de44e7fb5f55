package com.fenrirel.profileengine;

/**
 * Base type for matchers; each subclass carries the MatchCategory it applies to.
 */
public class Matcher {

    /**
     * Match rules have a particular category they apply to, such as match the url of a page or the hostname part
     * of a url
     */
    public enum MatchCategory {
        MATCH_URL,MATCH_URL_HOST,MATCH_APP,MATCH_PHONE
    }
}
