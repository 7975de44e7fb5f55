/*
 * Immutable set of nine optional claim values, each left out of JSON output when null. Values are
 * gathered in the nested Builder and frozen by create(); the only other way in is the public
 * constructor, which leaves every value null. Each numeric or boolean claim has two builder
 * setters: a boxed one hidden from Jackson and a primitive one bound to the JSON name. JSON input
 * therefore goes through the primitive setter, while Java callers can still pass null through the
 * boxed one.
 */
package com.calvavik.overlord.event.shared.master.jwt;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class Payload implements JsonSchemaObject {
    private final String jti;
    private final String sub;
    private final Long exp;
    private final Long nbf;
    private final String iss;
    private final String aud;
    private final Long iat;
    private final Boolean auth;
    private final Boolean wpw;

    public final String getJti(){
        return this.jti;
    }

    public final String getSub(){
        return this.sub;
    }

    public final Long getExp() {
        return exp;
    }

    public final Long getNbf() {
        return nbf;
    }

    public final String getIss() {
        return iss;
    }

    public final String getAud() {
        return aud;
    }

    public final Long getIat() {
        return iat;
    }

    public final Boolean getAuth() {
        return auth;
    }

    public final Boolean getWpw() {
        return wpw;
    }

    /**
     * Leaves every claim null, so under the NON_NULL rule serializing this instance yields an
     * empty object.
     */
    public Payload() {
        this.jti = null;
        this.sub = null;
        this.exp = null;
        this.nbf = null;
        this.iss = null;
        this.aud = null;
        this.iat = null;
        this.auth = null;
        this.wpw = null;
    }

    /**
     * Only Builder.create() calls this, passing the builder's values in exactly this order;
     * swapping two same-typed arguments such as exp and nbf would still compile.
     */
    private Payload(String jti, String sub, Long exp, Long nbf, String iss, String aud, Long iat, Boolean auth, Boolean wpw) {
        this.jti = jti;
        this.sub = sub;
        this.exp = exp;
        this.nbf = nbf;
        this.iss = iss;
        this.aud = aud;
        this.iat = iat;
        this.auth = auth;
        this.wpw = wpw;
    }

    /**
     * A fresh builder starts with every claim null, and any setter left uncalled keeps its claim
     * absent from output. Unknown JSON properties are skipped during binding.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    @JsonIgnoreType
    @JsonPOJOBuilder(
            buildMethodName = "create",
            withPrefix = ""
    )
    public static class Builder {
        private String jti;
        private String sub;
        private Long exp;
        private Long nbf;
        private String iss;
        private String aud;
        private Long iat;
        private Boolean auth;
        private Boolean wpw;

        public final Builder aud(String aud) {
            this.aud = aud;
            return this;
        }

        /**
         * Boxed overload for Java callers, so auth(null) can clear the flag; Jackson ignores it
         * and binds "auth" through the primitive overload below.
         */
        @JsonIgnore
        public final Builder auth(Boolean auth) {
            this.auth = auth;
            return this;
        }

        public final Payload create() {
            return new Payload(jti, sub, exp, nbf, iss, aud, iat, auth, wpw);
        }

        @JsonIgnore
        public final Builder exp(Long exp) {
            this.exp = exp;
            return this;
        }

        @JsonIgnore
        public final Builder iat(Long iat) {
            this.iat = iat;
            return this;
        }

        public final Builder iss(String iss) {
            this.iss = iss;
            return this;
        }

        public final Builder jti(String jti) {
            this.jti = jti;
            return this;
        }

        @JsonIgnore
        public final Builder nbf(Long nbf) {
            this.nbf = nbf;
            return this;
        }

        public final Builder sub(String sub) {
            this.sub = sub;
            return this;
        }

        @JsonIgnore
        public final Builder wpw(Boolean wpw) {
            this.wpw = wpw;
            return this;
        }

        /**
         * Java picks this overload for a call such as auth(true), because a primitive argument
         * matches it without boxing; the value is boxed when stored.
         */
        @JsonProperty("auth")
        public final Builder auth(boolean auth) {
            this.auth = auth;
            return this;
        }

        /**
         * Receives the JSON "exp" number; iat, nbf and wpw below follow the same pattern, each
         * writing the same field as its boxed twin, so the latest call from either wins.
         */
        @JsonProperty("exp")
        public final Builder exp(long exp) {
            this.exp = exp;
            return this;
        }

        @JsonProperty("iat")
        public final Builder iat(long iat) {
            this.iat = iat;
            return this;
        }

        @JsonProperty("nbf")
        public final Builder nbf(long nbf) {
            this.nbf = nbf;
            return this;
        }

        @JsonProperty("wpw")
        public final Builder wpw(boolean wpw) {
            this.wpw = wpw;
            return this;
        }
    }
}
