package com.calvavik.overlord.event.shared.giftcards;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * Null fields are left out when this is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Gift$Builder.class)
public class Gift extends JsonSchemaObject {
  private final String recipientEmail;
  private final String message;

  /**
   * Package-private, so instances are made only within this package, such as by Gift$Builder.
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
}
