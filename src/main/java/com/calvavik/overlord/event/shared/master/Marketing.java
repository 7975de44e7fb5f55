/*
 * Holds the campaign details behind an event as eight optional strings in final fields, filled
 * through the nested Builder and read back through getters. Builder.create passes the Builder to
 * the private constructor, which copies each string across. The Builder can then be changed and
 * create called again for another instance.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * The marketing campaign that led to an event (schema type shared.master.marketing). All eight
 * strings are optional and omitted from the JSON when null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Marketing implements JsonSchemaObject {
  /**
   * Context's SCHEMA describes these eight properties as strings and allows no other property in a
   * marketing object.
   */
  private final String adGroup;
  private final String campaign;
  private final String campaignUuid;
  private final String channel;
  private final String content;
  private final String source;
  private final String term;
  private final String medium;

  public final String getAdGroup() {
    return this.adGroup;
  }

  public final String getCampaign() {
    return this.campaign;
  }

  public final String getCampaignUuid() {
    return this.campaignUuid;
  }

  public final String getChannel() {
    return this.channel;
  }

  public final String getContent() {
    return this.content;
  }

  public final String getSource() {
    return this.source;
  }

  public final String getTerm() {
    return this.term;
  }

  public final String getMedium() {
    return this.medium;
  }

  /**
   * Leaves all eight fields null, so the instance is written as an empty object {}.
   */
  public Marketing() {
    this.adGroup = null;
    this.campaign = null;
    this.campaignUuid = null;
    this.channel = null;
    this.content = null;
    this.source = null;
    this.term = null;
    this.medium = null;
  }

  /**
   * Copies each string as the Builder holds it when create runs; later changes to the Builder do
   * not reach this instance.
   */
  private Marketing(Builder b) {
    this.adGroup = b.adGroup;
    this.campaign = b.campaign;
    this.campaignUuid = b.campaignUuid;
    this.channel = b.channel;
    this.content = b.content;
    this.source = b.source;
    this.term = b.term;
    this.medium = b.medium;
  }

  /**
   * When Jackson builds through this class, it uses the unprefixed setters and then create, and it
   * skips unknown properties instead of failing.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String adGroup;
    private String campaign;
    private String campaignUuid;
    private String channel;
    private String content;
    private String source;
    private String term;
    private String medium;

    public final Builder adGroup(final String adGroup) {
      this.adGroup = adGroup;
      return this;
    }

    public final Builder campaign(final String campaign) {
      this.campaign = campaign;
      return this;
    }

    public final Builder campaignUuid(final String campaignUuid) {
      this.campaignUuid = campaignUuid;
      return this;
    }

    public final Builder channel(final String channel) {
      this.channel = channel;
      return this;
    }

    public final Builder content(final String content) {
      this.content = content;
      return this;
    }

    public final Builder source(final String source) {
      this.source = source;
      return this;
    }

    public final Builder term(final String term) {
      this.term = term;
      return this;
    }

    public final Builder medium(final String medium) {
      this.medium = medium;
      return this;
    }

    /**
     * No field is required, so a Builder with nothing set still yields an instance that matches
     * the marketing part of Context's SCHEMA.
     */
    public final Marketing create() {
      return new Marketing(this);
    }
  }
}
