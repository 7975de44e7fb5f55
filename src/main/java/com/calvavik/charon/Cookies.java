package com.calvavik.charon;

import java.util.Objects;

/**
 * An immutable object representing all of the cookies that Charon has access to.
 *
 * You must populate the object with the cookies that should be available to Charon (such as the request cookies passed
 * into the service). Some of those cookies may be null, which is ok.
 *
 */
public class Cookies {

    /**
     * Names of the cookies kept in a jar. The jar reads and writes them under the root domain,
     * except jwts, which lives on the full host.
     */
    public static final String DEVICE_FINGERPRINT_COOKIE_NAME = "deviceFingerprint";
    public static final String FORTER_MOBILE_UID = "forterMobileUid";
    public static final String JWTS_COOKIE_NAME = "jwts";
    public static final String JWT_COOKIE_NAME = "jwt";
    public static final String SESSION_COOKIE_NAME = "session";
    public static final String UDID_COOKIE_NAME = "udid";
    public static final String USER_QUALIFIER_COOKIE_NAME = "userQualifier";
    public static final String USPRIVACY_COOKIE_NAME = "usprivacy";

    /**
     * Every field is null, so there is no JWT and the authorization header value is null.
     */
    public static Cookies empty() {
        return new Cookies.CookiesBuilder().build();
    }

    private final String jwt; // "unsecure JWT", set on the root domain
    private final String jwts; // "secure JWT", set on the full host
    private final String userQualifier;
    private final String deviceFingerprint;
    private final String session;
    private final String udid;
    private final String usprivacy;
    private final String forterMobileUid;

    // Private constructor. Used by builder
    private Cookies(String jwt, String jwts, String userQualifier, String deviceFingerprint, String session, String udid, String usprivacy, String forterMobileUid) {
        // Parameter order differs from the builder's field order, so build() must pass values in
        // this order. Adding a field means updating equals, hashCode, newBuilder and CookieHelper
        // too.
        this.jwt = jwt;
        this.jwts = jwts;
        this.userQualifier = userQualifier;
        this.deviceFingerprint = deviceFingerprint;
        this.session = session;
        this.udid = udid;
        this.usprivacy = usprivacy;
        this.forterMobileUid = forterMobileUid;
    }

    /**
     * Generate the value of the "Authorization" header (excluding the header name). It's a comma-separated list of
     * the jwts and jwt values, prefixed with the word "Bearer".
     *
     * @return The concatenated authToken, or null if there is no JWT
     */
    public String getAuthorizationHeaderValue() {
        // jwts "S" and jwt "U" give "Bearer S,U"; only jwt gives "Bearer U"; neither gives null.
        // Empty strings count as present.
        String authToken = null;

        // Make sure there's at least some auth token to use
        if (jwt != null || jwts != null) {
            StringBuilder builder = new StringBuilder("Bearer ");

            if (jwts != null) {
                builder.append(jwts);
            }

            if (jwt != null) {
                if (jwts != null) {
                    builder.append(',');
                }

                builder.append(jwt);
            }

            authToken = builder.toString();
        }

        return authToken;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getForterMobileUid() {
        return forterMobileUid;
    }

    /**
     * Returns the secure JWT if present, otherwise the unsecure one.
     *
     * @return The most secure JWT.
     */
    public String getMostSecureJwt() {
        // An empty-string jwts still wins, since only null counts as absent.
        String jwt = null;

        if (jwts != null) {
            jwt = jwts;
        } else {
            jwt = this.jwt;
        }

        return jwt;
    }

    public String getSecureJwt() {
        return jwts;
    }

    public String getSession() {
        return session;
    }

    public String getUdid() {
        return udid;
    }

    public String getUnsecureJwt() {
        return jwt;
    }

    public String getUserQualifier() {
        return userQualifier;
    }

    public String getUsprivacy() {
        return usprivacy;
    }

    /**
     * True when either token is non-null, since getMostSecureJwt falls back to the unsecure one.
     */
    public boolean hasAnyJwt() {
        return (getMostSecureJwt() != null);
    }

    /**
     * The has methods test only for null; an empty string counts as present.
     */
    public boolean hasDeviceFingerprint() {
        return (deviceFingerprint != null);
    }

    public boolean hasForterMobileUid() {
        return (forterMobileUid != null);
    }

    public boolean hasSecureJwt() {
        return (jwts != null);
    }

    public boolean hasSession() {
        return (session != null);
    }

    public boolean hasUdid() {
        return (udid != null);
    }

    public boolean hasUnsecureJwt() {
        return (jwt != null);
    }

    public boolean hasUserQualifier() {
        return (userQualifier != null);
    }

    public boolean hasUsprivacy() {
        return (usprivacy != null);
    }

    @Override
    public boolean equals(Object obj) {

        // Quick null and class check
        if (this == obj) {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals a Cookies.
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }

        Cookies cookies = (Cookies) obj;

        // Now check each of the fields
        return !(!Objects.equals(jwt, cookies.jwt)
            || !Objects.equals(jwts, cookies.jwts)
            || !Objects.equals(userQualifier, cookies.userQualifier)
            || !Objects.equals(deviceFingerprint, cookies.deviceFingerprint)
            || !Objects.equals(session, cookies.session)
            || !Objects.equals(udid, cookies.udid)
            || !Objects.equals(usprivacy, cookies.usprivacy)
            || !Objects.equals(forterMobileUid, cookies.forterMobileUid));
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals; keep the two lists in step.
        return Objects.hash(jwt, jwts, userQualifier, deviceFingerprint, session, udid, usprivacy, forterMobileUid);
    }

    /**
     * Convenience method to create a builder for this Cookies instance. This enables "copy constructor" functionality.
     * @return a builder pre-filled with the values of this instance
     */
    public CookiesBuilder newBuilder() {
        // Copies all eight fields into a separate builder, so changes to it never alter this
        // instance.
        return new CookiesBuilder()
            .jwt(jwt)
            .jwts(jwts)
            .userQualifier(userQualifier)
            .deviceFingerprint(deviceFingerprint)
            .session(session)
            .udid(udid)
            .usprivacy(usprivacy)
            .forterMobileUid(forterMobileUid);
    }

    /**
     * Builder for the Cookies object.
     */
    public static class CookiesBuilder {
        /**
         * All fields start null, which means the cookie is absent; setters accept null to clear a
         * value.
         */
        private String jwt;
        private String jwts;
        private String session;
        private String udid;
        private String userQualifier;
        private String usprivacy;
        private String deviceFingerprint;
        private String forterMobileUid;

        public Cookies build() {
            // Each call builds a new instance, so one builder can produce several Cookies.
            return new Cookies(jwt, jwts, userQualifier, deviceFingerprint, session, udid, usprivacy, forterMobileUid);
        }

        public CookiesBuilder deviceFingerprint(String deviceFingerprint) {
            this.deviceFingerprint = deviceFingerprint;
            return this;
        }

        public CookiesBuilder forterMobileUid(String forterMobileUid) {
            this.forterMobileUid = forterMobileUid;
            return this;
        }

        public CookiesBuilder jwt(String jwt) {
            this.jwt = jwt;
            return this;
        }

        public CookiesBuilder jwts(String jwts) {
            this.jwts = jwts;
            return this;
        }

        public CookiesBuilder session(String session) {
            this.session = session;
            return this;
        }

        public CookiesBuilder udid(String udid) {
            this.udid = udid;
            return this;
        }

        public CookiesBuilder userQualifier(String userQualifier) {
            this.userQualifier = userQualifier;
            return this;
        }

        public CookiesBuilder usprivacy(String usprivacy) {
            this.usprivacy = usprivacy;
            return this;
        }
    }

}
