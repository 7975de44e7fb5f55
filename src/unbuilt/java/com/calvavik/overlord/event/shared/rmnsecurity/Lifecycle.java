package com.calvavik.overlord.event.shared.rmnsecurity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * Boolean wrappers let null mean "not given", and null values are omitted from the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Lifecycle$Builder.class)
public class Lifecycle extends JsonSchemaObject {

  private final Boolean implicitUser;
  private final Boolean verifiedEmail;
  private final String createdDate;

  Lifecycle(final Boolean implicitUser, final Boolean verifiedEmail, final String createdDate) {
    this.implicitUser = implicitUser;
    this.verifiedEmail = verifiedEmail;
    this.createdDate = createdDate;
  }

  public Boolean getImplicitUser() {
    return implicitUser;
  }

  public Boolean getVerifiedEmail() {
    return verifiedEmail;
  }

  public String getCreatedDate() {
    return createdDate;
  }
}
