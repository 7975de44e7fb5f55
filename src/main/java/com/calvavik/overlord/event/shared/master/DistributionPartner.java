/*
 * Holds a distribution partner's name along with user, campaign and event identifiers as six
 * optional strings. The nested Builder collects the values and create() passes them in one step to
 * the private constructor. The built object exposes them only through getters, and Jackson omits
 * any that are null.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * JSON representation of DistributionPartner schema type.
 * 
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DistributionPartner implements JsonSchemaObject {

    /**
     * All six fields are final and may be null; nothing here checks their presence or format.
     */
    private final String name;
    private final String userUuid;
    private final String campaignUuid;
    private final String campaignMedium;
    private final String eventInstanceUuid;
    private final String eventPlatform;

    public final String getCampaignMedium() {
        return campaignMedium;
    }

    public final String getCampaignUuid() {
        return campaignUuid;
    }

    public final String getEventInstanceUuid() {
        return eventInstanceUuid;
    }

    public final String getEventPlatform() {
        return eventPlatform;
    }

    public final String getName() {
        return name;
    }

    public final String getUserUuid() {
        return userUuid;
    }

    /**
     * Gives an all-null instance, which serializes to an empty object under NON_NULL.
     */
    public DistributionPartner() {
        this.name = null;
        this.userUuid = null;
        this.campaignUuid = null;
        this.campaignMedium = null;
        this.eventInstanceUuid = null;
        this.eventPlatform = null;
    }

    /**
     * Argument order must match the call in Builder.create(); all six parameters are strings, so
     * swapping two of them would still compile.
     */
    private DistributionPartner(
                                       final String name,
                                       final String userUuid,
                                       final String campaignUuid,
                                       final String campaignMedium,
                                       final String eventInstanceUuid,
                                       final String eventPlatform) {
        this.name = name;
        this.userUuid = userUuid;
        this.campaignUuid = campaignUuid;
        this.campaignMedium = campaignMedium;
        this.eventInstanceUuid = eventInstanceUuid;
        this.eventPlatform = eventPlatform;
    }

    /**
     * Unknown JSON properties are skipped instead of failing, and when Jackson uses this builder
     * it matches properties to the bare-named setters and finishes with create().
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
    public static class Builder {

        private String name;
        private String userUuid;
        private String campaignUuid;
        private String campaignMedium;
        private String eventInstanceUuid;
        private String eventPlatform;

        public final Builder campaignMedium(final String campaignMedium) {
            this.campaignMedium = campaignMedium;
            return this;
        }

        public final Builder campaignUuid(final String campaignUuid) {
            this.campaignUuid = campaignUuid;
            return this;
        }

        /**
         * Copies the current values into a new instance on each call, so the builder can be reused
         * and later setter calls do not affect instances already created.
         */
        public final DistributionPartner create() {
            return new DistributionPartner(name, userUuid, campaignUuid, campaignMedium, eventInstanceUuid, eventPlatform);
        }

        public final Builder eventInstanceUuid(final String eventInstanceUuid) {
            this.eventInstanceUuid = eventInstanceUuid;
            return this;
        }

        public final Builder eventPlatform(final String eventPlatform) {
            this.eventPlatform = eventPlatform;
            return this;
        }

        public final Builder name(final String name) {
            this.name = name;
            return this;
        }

        public final Builder userUuid(final String userUuid) {
            this.userUuid = userUuid;
            return this;
        }

    }

}
