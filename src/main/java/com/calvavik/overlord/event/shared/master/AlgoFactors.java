/*
 * Carries one algorithm factor as a name and an optional score, built through the nested Builder
 * and serialized by Jackson with null fields left out.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * JSON representation of algoFactors schema type.
 * 
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AlgoFactors implements JsonSchemaObject {

    private final String factorName;
    private final Double factorScore;

    public final String getFactorName() {
        return factorName;
    }

    public final Double getFactorScore() {
        return factorScore;
    }

    /**
     * Leaves both fields null, which NON_NULL turns into an empty JSON object.
     */
    public AlgoFactors() {
        this.factorName = null;
        this.factorScore = null;
    }

    private AlgoFactors(final String factorName, final Double factorScore) {
        this.factorName = factorName;
        this.factorScore = factorScore;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
    @SuppressWarnings({
        "PMD.TooManyMethods", "PMD.TooManyFields"
    })
    public static class Builder {

        private String factorName;
        private Double factorScore;

        public final AlgoFactors create() {
            return new AlgoFactors(factorName, factorScore);
        }

        public final Builder factorName(final String factorName) {
            this.factorName = factorName;
            return this;
        }

        // Hidden from Jackson so that only the primitive overload below binds factorScore and the
        // property does not have two candidate setters; code can still pass null through this
        // boxed form.
        @JsonIgnore
        public final Builder factorScore(final Double factorScore) {
            this.factorScore = factorScore;
            return this;
        }

        // Jackson binds factorScore through this overload, which boxes the double into the Double
        // field; if the JSON has no such property the score stays null.
        @JsonProperty("factorScore")
        public final Builder factorScore(final double factorScore) {
            this.factorScore = factorScore;
            return this;
        }

    }

}
