package com.calvavik.overlord.event.shared.rmnsecurity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@JsonIgnoreProperties(
    ignoreUnknown = true
)
@JsonIgnoreType
@JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
public class Lifecycle$Builder {
  private static final String[] noProperties = new String[0];
  private static final Set<String> ignoredProperties;
  private Boolean implicitUser;
  private Boolean verifiedEmail;
  private String createdDate;

  public Lifecycle$Builder() {
  }

  /**
   * Only this primitive overload is bound to JSON. The Boolean overload is ignored, so Jackson
   * sees one setter per property.
   */
  @JsonProperty("implicitUser")
  public Lifecycle$Builder implicitUser(boolean implicitUser) {
    this.implicitUser = implicitUser;
    return this;
  }

  /**
   * Lets Java callers pass null. A property absent from the JSON also stays null.
   */
  @JsonIgnore
  public Lifecycle$Builder implicitUser(Boolean implicitUser) {
    this.implicitUser = implicitUser;
    return this;
  }

  /**
   * Bound to JSON for the same reason as implicitUser.
   */
  @JsonProperty("verifiedEmail")
  public Lifecycle$Builder verifiedEmail(boolean verifiedEmail) {
    this.verifiedEmail = verifiedEmail;
    return this;
  }

  @JsonIgnore
  public Lifecycle$Builder verifiedEmail(Boolean verifiedEmail) {
    this.verifiedEmail = verifiedEmail;
    return this;
  }

  public Lifecycle$Builder createdDate(String createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  public Lifecycle create() {
    return new Lifecycle(this.implicitUser, this.verifiedEmail, this.createdDate);
  }

  static {
    ignoredProperties = new HashSet<>(Arrays.asList(noProperties));
  }
}
