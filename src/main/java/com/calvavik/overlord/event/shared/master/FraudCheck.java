/*
 * Captures the result of a fraud check: a source, a decision with its reasons and recommendations,
 * wallet balance figures, permission overrides and a step-up decision. The nested Builder starts
 * source at a fixed default and the three lists as empty lists. It accepts list values either
 * whole or one item at a time, and create() passes everything to the private constructor. The
 * built object holds the same list objects the builder held, so the two share them. Jackson omits
 * null fields from output.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL drops null fields but not empty lists, so an instance built by the Builder emits
 * reasons, recommendations and userPermissionOverrides even when they are empty, unless they were
 * set to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FraudCheck implements JsonSchemaObject {

    private final String source;
    private final String decision;
    private final List<String> reasons;
    private final List<String> recommendations;
    private final String externalId;
    private final Double walletBalance;
    private final Double walletBalanceThreshold;
    private final List<String> userPermissionOverrides;
    private final String stepUpDecision;

    public final String getDecision() {
        return decision;
    }

    public final String getExternalId() {
        return externalId;
    }

    public final List<String> getReasons() {
        return reasons;
    }

    public final List<String> getRecommendations() {
        return recommendations;
    }

    public final String getSource() {
        return source;
    }

    public final String getStepUpDecision() {
        return stepUpDecision;
    }

    public final List<String> getUserPermissionOverrides() {
        return userPermissionOverrides;
    }

    public final Double getWalletBalance() {
        return walletBalance;
    }

    public final Double getWalletBalanceThreshold() {
        return walletBalanceThreshold;
    }

    /**
     * Leaves every field null, including source and the lists that the Builder would otherwise
     * default.
     */
    public FraudCheck() {
        this.source = null;
        this.decision = null;
        this.reasons = null;
        this.recommendations = null;
        this.externalId = null;
        this.walletBalance = null;
        this.walletBalanceThreshold = null;
        this.userPermissionOverrides = null;
        this.stepUpDecision = null;
    }

    private FraudCheck(
                          final String source,
                          final String decision,
                          final List<String> reasons,
                          final List<String> recommendations,
                          final String externalId,
                          final Double walletBalance,
                          final Double walletBalanceThreshold,
                          final List<String> userPermissionOverrides,
                          final String stepUpDecision) {
        this.source = source;
        this.decision = decision;
        this.reasons = reasons;
        this.recommendations = recommendations;
        this.externalId = externalId;
        this.walletBalance = walletBalance;
        this.walletBalanceThreshold = walletBalanceThreshold;
        this.userPermissionOverrides = userPermissionOverrides;
        this.stepUpDecision = stepUpDecision;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
    @SuppressWarnings({
        "PMD.TooManyMethods", "PMD.TooManyFields"
    })
    public static class Builder {

        private String decision;
        private String externalId;
        private Double walletBalance;
        private Double walletBalanceThreshold;
        private String stepUpDecision;

        // The Builder has no source setter, so create() always passes this default, and a source
        // property in JSON input is skipped as unknown.
        private String source = new String("forter");
        // The lists start empty and non-null so the add methods can append at once; after
        // reasons(), recommendations() or userPermissionOverrides() replaces a list, later add
        // calls append to the caller's list, and those add calls need that list to be non-null.
        private List<String> reasons = new ArrayList<>();
        private List<String> recommendations = new ArrayList<>();
        private List<String> userPermissionOverrides = new ArrayList<>();

        // Appends one entry; Jackson ignores the add methods and binds whole lists through the
        // plural setters.
        @JsonIgnore
        public final Builder addReasons(final String reason) {
            reasons.add(reason);
            return this;
        }

        @JsonIgnore
        public final Builder addRecommendations(final String recommendation) {
            recommendations.add(recommendation);
            return this;
        }

        @JsonIgnore
        public final Builder addUserPermissionOverrides(final String userPermissionOverride) {
            userPermissionOverrides.add(userPermissionOverride);
            return this;
        }

        // Passes the builder's list objects without copying, so an add call after create() also
        // changes the FraudCheck already built, and a second create() shares those lists with the
        // first.
        public final FraudCheck create() {
            return new FraudCheck(source, decision, reasons, recommendations, externalId, walletBalance,
                    walletBalanceThreshold, userPermissionOverrides, stepUpDecision);
        }

        public final Builder decision(final String decision) {
            this.decision = decision;
            return this;
        }

        public final Builder externalId(final String externalId) {
            this.externalId = externalId;
            return this;
        }

        public final Builder reasons(final List<String> reasons) {
            this.reasons = reasons;
            return this;
        }

        public final Builder recommendations(final List<String> recommendations) {
            this.recommendations = recommendations;
            return this;
        }

        public final Builder stepUpDecision(final String stepUpDecision) {
            this.stepUpDecision = stepUpDecision;
            return this;
        }

        public final Builder userPermissionOverrides(final List<String> userPermissionOverrides) {
            this.userPermissionOverrides = userPermissionOverrides;
            return this;
        }

        // The boxed overloads are hidden from Jackson, which binds walletBalance and
        // walletBalanceThreshold through the primitive overloads below; code can still pass null
        // here to clear a value.
        @JsonIgnore
        public final Builder walletBalance(final Double walletBalance) {
            this.walletBalance = walletBalance;
            return this;
        }

        @JsonIgnore
        public final Builder walletBalanceThreshold(final Double walletBalanceThreshold) {
            this.walletBalanceThreshold = walletBalanceThreshold;
            return this;
        }

        // Boxes the primitive into the Double field; when the JSON lacks the property, the field
        // keeps its null default.
        @JsonProperty("walletBalance")
        public final Builder walletBalance(final double walletBalance) {
            this.walletBalance = walletBalance;
            return this;
        }

        @JsonProperty("walletBalanceThreshold")
        public final Builder walletBalanceThreshold(final double walletBalanceThreshold) {
            this.walletBalanceThreshold = walletBalanceThreshold;
            return this;
        }

    }

}
