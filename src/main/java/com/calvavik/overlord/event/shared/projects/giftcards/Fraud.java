/*
 * Immutable record of six optional values about an order (orderUuid, userEmail, message,
 * orderState, source and a numeric score), each left out of JSON output when null. Instances come
 * from the public constructor, which leaves every value null, or from the nested Builder's
 * create(), which copies whatever the setters stored. Only score has a second, primitive setter.
 * Jackson binds "score" through that one, while the boxed setter serves Java callers who may pass
 * null.
 */
package com.calvavik.overlord.event.shared.projects.giftcards;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class Fraud implements JsonSchemaObject {
    private final String orderUuid;
    private final String userEmail;
    private final String message;
    private final String orderState;
    private final String source;
    private final Double score;

    public final String getMessage() {
        return message;
    }

    public final String getOrderState() {
        return orderState;
    }

    public final String getOrderUuid() {
        return orderUuid;
    }

    public final Double getScore() {
        return score;
    }

    public final String getSource() {
        return source;
    }

    public final String getUserEmail() {
        return userEmail;
    }

    public Fraud() {
        this.orderUuid = null;
        this.userEmail = null;
        this.message = null;
        this.orderState = null;
        this.source = null;
        this.score = null;
    }

    /**
     * Argument order must match Builder.create(); the four leading String parameters would accept
     * a swap without any compiler error.
     */
    private Fraud(String orderUuid, String userEmail, String message, String orderState, String source, Double score) {
        this.orderUuid = orderUuid;
        this.userEmail = userEmail;
        this.message = message;
        this.orderState = orderState;
        this.source = source;
        this.score = score;
    }

    /**
     * Setters return the builder for chaining and may be called in any order or more than once,
     * with the last call winning; unknown JSON properties are ignored while binding.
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
        private String orderUuid;
        private String userEmail;
        private String message;
        private String orderState;
        private String source;
        private Double score;

        public final Fraud create() {
            return new Fraud(orderUuid, userEmail, message, orderState, source, score);
        }

        public final Builder message(String message) {
            this.message = message;
            return this;
        }

        public final Builder orderState(String orderState) {
            this.orderState = orderState;
            return this;
        }

        public final Builder orderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
            return this;
        }

        /**
         * Hidden from Jackson, so the "score" property resolves to the single primitive setter
         * below; Java code can call score(null) here to clear the value.
         */
        @JsonIgnore
        public final Builder score(Double score) {
            this.score = score;
            return this;
        }

        public final Builder source(String source) {
            this.source = source;
            return this;
        }

        public final Builder userEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        /**
         * A call like score(0.75) picks this overload because a double literal needs no boxing;
         * the value is then boxed to Double when stored.
         */
        @JsonProperty("score")
        public final Builder score(double score) {
            this.score = score;
            return this;
        }
    }
}
