/*
 * Wraps a single optional solution name in an immutable object, set through the nested Builder and
 * left out of JSON when null.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * JSON representation of elixir schema type.
 * 
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Elixir implements JsonSchemaObject {

    private final String solutionName;

    public final String getSolutionName() {
        return solutionName;
    }

    /**
     * Yields a null solution name, which serializes as an empty JSON object.
     */
    public Elixir() {
        this.solutionName = null;
    }

    private Elixir(final String solutionName) {
        this.solutionName = solutionName;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
    @SuppressWarnings({
        "PMD.TooManyMethods", "PMD.TooManyFields"
    })
    public static class Builder {

        private String solutionName;

        // Returns a new instance from the current value on each call; without a solutionName call
        // the name is null.
        public final Elixir create() {
            return new Elixir(solutionName);
        }

        public final Builder solutionName(final String solutionName) {
            this.solutionName = solutionName;
            return this;
        }

    }

}
