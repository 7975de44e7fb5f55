/*
 * Holds a read-only record of one Double value with two strings beside it. An instance is created
 * empty or through the nested Builder, whose create() passes the collected values to the private
 * constructor. Null values are omitted from JSON.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Metric implements JsonSchemaObject {


    public final String getMetricType() {
        return metricType;
    }

    public final String getMetricUnit() {
        return metricUnit;
    }

    /**
     * Boxed, so null marks a value never set, distinct from 0.0, which is written.
     */
    public final Double getMetricValue() {
        return metricValue;
    }

    private final Double metricValue;

    private final String metricType;

    private final String metricUnit;


    public Metric() {
        this.metricValue = null;

        this.metricType = null;

        this.metricUnit = null;

    }

    private Metric(Double metricValue, String metricType, String metricUnit) {
        this.metricValue = metricValue;

        this.metricType = metricType;

        this.metricUnit = metricUnit;

    }

    @JsonIgnoreType
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "create")
    public static class Builder {

        private Double metricValue;

        private String metricType;

        private String metricUnit;


        /**
         * Each call returns a new Metric with the builder's current values, and the builder can be
         * reused afterwards.
         */
        public final Metric create() {
            return new Metric(this.metricValue, this.metricType, this.metricUnit);
        }

        public final Builder metricType(final String metricType) {
            this.metricType = metricType;

            return this;
        }

        public final Builder metricUnit(final String metricUnit) {
            this.metricUnit = metricUnit;

            return this;
        }

        /**
         * Java-only boxed setter. Jackson binds the metricValue key to the primitive overload, so
         * JSON 42 is stored as 42.0.
         */
        @JsonIgnore
        public final Builder metricValue(final Double metricValue) {
            this.metricValue = metricValue;

            return this;
        }

        @JsonProperty("metricValue")
        public final Builder metricValue(final double metricValue) {
            this.metricValue = metricValue;

            return this;
        }


    }

}
