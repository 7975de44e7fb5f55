package com.calvavik.overlord.event.shared.giftcards;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@JsonIgnoreType
@JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
public class Gift$Builder {
  private static final String[] noProperties = new String[0];
  private static final Set<String> ignoredProperties;
  private String recipientEmail;
  private String message;

  public Gift$Builder() {
  }

  public Gift$Builder recipientEmail(String recipientEmail) {
    this.recipientEmail = recipientEmail;
    return this;
  }

  public Gift$Builder message(String message) {
    this.message = message;
    return this;
  }

  public Gift create() {
    return new Gift(this.recipientEmail, this.message);
  }

  static {
    // Always empty, because noProperties has no entries.
    ignoredProperties = new HashSet<>(Arrays.asList(noProperties));
  }
}
