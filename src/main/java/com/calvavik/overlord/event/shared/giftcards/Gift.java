/*
 * Holds a gift's recipient email and message as an immutable value that Jackson reads from JSON
 * through the nested builder. Jackson makes a Builder with its no-argument constructor. It then
 * calls the recipientEmail or message setter for each matching JSON key and skips any other key.
 * Finally it calls create to get the Gift. When a Gift is written back to JSON, null fields are
 * left out.
 */
package com.calvavik.overlord.event.shared.giftcards;

import com.calvavik.overlord.event.JsonSchemaObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Gift.Builder.class)
public class Gift implements JsonSchemaObject {
  private final String recipientEmail;
  private final String message;

  /**
   * Package-private, so instances are made only within this package, such as by Gift.Builder.
   */
  Gift(final String recipientEmail, final String message) {
    this.recipientEmail = recipientEmail;
    this.message = message;
  }

  public String getRecipientEmail() {
    return recipientEmail;
  }

  public String getMessage() {
    return message;
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  @JsonIgnoreType
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    /**
     * The array is empty, so the static block below builds ignoredProperties as an empty set.
     */
    private static final String[] noProperties = new String[0];
    private static final Set<String> ignoredProperties;
    private String recipientEmail;
    private String message;

    public Builder() {
    }

    public Builder recipientEmail(String recipientEmail) {
      this.recipientEmail = recipientEmail;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * Passes along whatever was set, so a field never set arrives as null and is then omitted on
     * output.
     */
    public Gift create() {
      return new Gift(this.recipientEmail, this.message);
    }

    static {
      ignoredProperties = new HashSet<>(Arrays.asList(noProperties));
    }
  }
}
