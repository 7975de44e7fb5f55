/*
 * Immutable holder for one optional kid string, which is left out of JSON output when null.
 * Instances come from the public constructor, which leaves kid null, or from the nested Builder,
 * whose Jackson builder annotations name create as the build method and use bare setter names.
 */
package com.calvavik.overlord.event.shared.master.jwt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class Header implements JsonSchemaObject {
    private final String kid;

    public final String getKid() {
        return this.kid;
    }

    public Header() {
        this.kid = null;
    }

    private Header(String kid) {
        this.kid = kid;
    }


    /**
     * Unknown JSON properties are skipped instead of failing when this builder binds input; kid
     * may be set any number of times, and the last value reaches create().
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
        private String kid;

        public final Header create() {
            return new Header(this.kid);
        }

        public final Builder kid(String kid) {
            this.kid = kid;
            return this;
        }
    }
}
