/*
 * Holds a read-only JSON record of a Boolean flag, a failure text and Header and Payload objects.
 * An instance is either built empty by the public constructor or filled through the nested
 * Builder's create(). Getters are final, and NON_NULL leaves unset values out of JSON output.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;
import com.calvavik.overlord.event.shared.master.jwt.Header;
import com.calvavik.overlord.event.shared.master.jwt.Payload;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Jwt implements JsonSchemaObject {


    public final String getFailureReason() {
        return failureReason;
    }

    public final Header getHeader() {
        return header;
    }

    public final Payload getPayload() {
        return payload;
    }

    public final Boolean getValidatedFlag() {
        return validatedFlag;
    }

    private final Boolean validatedFlag;

    private final String failureReason;

    private final Payload payload;

    private final Header header;


    /**
     * Leaves all four fields null, so the instance serializes as {}.
     */
    public Jwt() {
        this.validatedFlag = null;

        this.failureReason = null;

        this.payload = null;

        this.header = null;

    }

    /**
     * Used only by Builder.create; stores the Header and Payload references as given, without
     * copying them.
     */
    private Jwt(Boolean validatedFlag, String failureReason, Payload payload, Header header) {
        this.validatedFlag = validatedFlag;

        this.failureReason = failureReason;

        this.payload = payload;

        this.header = header;

    }

    @JsonIgnoreType
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "create")
    public static class Builder {

        private Boolean validatedFlag;

        private String failureReason;

        private Payload payload;

        private Header header;


        /**
         * Passes the builder's current values to the private constructor. Each call yields a new
         * Jwt, and parts never set stay null.
         */
        public final Jwt create() {
            return new Jwt(this.validatedFlag, this.failureReason, this.payload, this.header);
        }

        public final Builder failureReason(final String failureReason) {
            this.failureReason = failureReason;

            return this;
        }

        public final Builder header(final Header header) {
            this.header = header;

            return this;
        }

        public final Builder payload(final Payload payload) {
            this.payload = payload;

            return this;
        }

        /**
         * Boxed setter for Java callers that need null. Jackson ignores it and binds
         * validatedFlag(boolean), where a JSON null becomes false under Jackson's default
         * settings.
         */
        @JsonIgnore
        public final Builder validatedFlag(final Boolean validatedFlag) {
            this.validatedFlag = validatedFlag;

            return this;
        }

        @JsonProperty("validatedFlag")
        public final Builder validatedFlag(final boolean validatedFlag) {
            this.validatedFlag = validatedFlag;

            return this;
        }


    }

}
