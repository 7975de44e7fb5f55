/*
 * Records an experiment as a campaign and a variation, both optional strings fixed at
 * construction. The nested Builder collects them and create() passes both to the private
 * constructor, and Jackson omits null values from the JSON.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * JSON representation of experiment schema type.
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Experiment implements JsonSchemaObject {

    private final String campaign;
    private final String variation;

    public final String getCampaign() {
        return campaign;
    }

    public final String getVariation() {
        return variation;
    }

    public Experiment() {
        this.campaign = null;
        this.variation = null;
    }

    /**
     * Parameter order is campaign, then variation; both are strings, so swapping them in create()
     * would still compile.
     */
    private Experiment(final String campaign, final String variation) {
        this.campaign = campaign;
        this.variation = variation;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
    @SuppressWarnings({
        "PMD.TooManyMethods", "PMD.TooManyFields"
    })
    public static class Builder {

        private String campaign;
        private String variation;

        public final Builder campaign(final String campaign) {
            this.campaign = campaign;
            return this;
        }

        // Returns a new instance from the current values on each call, so reusing the builder does
        // not change results already created.
        public final Experiment create() {
            return new Experiment(campaign, variation);
        }

        public final Builder variation(final String variation) {
            this.variation = variation;
            return this;
        }

    }

}
