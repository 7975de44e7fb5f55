/*
 * Holds an implicit-user flag, a verified-email flag and a created-date string as an immutable
 * value, filled from JSON through the nested builder. Jackson makes a Builder and calls the setter
 * matching each JSON key, skipping keys it does not know. It then calls create. Each flag has a
 * primitive and a boxed setter, and only the primitive one is bound to JSON. When the object is
 * written back to JSON, null fields are left out.
 */
package com.calvavik.overlord.event.shared.rmnsecurity;

import com.calvavik.overlord.event.JsonSchemaObject;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Lifecycle.Builder.class)
public class Lifecycle implements JsonSchemaObject {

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
    private Boolean implicitUser;
    private Boolean verifiedEmail;
    private String createdDate;

    public Builder() {
    }

    /**
     * Jackson binds the implicitUser key to this overload. The boolean is boxed on assignment, so
     * a flag set this way is never null.
     */
    @JsonProperty("implicitUser")
    public Builder implicitUser(boolean implicitUser) {
      this.implicitUser = implicitUser;
      return this;
    }

    /**
     * Hidden from Jackson so the key maps to a single setter. Java callers can pass null here to
     * leave the flag unset.
     */
    @JsonIgnore
    public Builder implicitUser(Boolean implicitUser) {
      this.implicitUser = implicitUser;
      return this;
    }

    @JsonProperty("verifiedEmail")
    public Builder verifiedEmail(boolean verifiedEmail) {
      this.verifiedEmail = verifiedEmail;
      return this;
    }

    @JsonIgnore
    public Builder verifiedEmail(Boolean verifiedEmail) {
      this.verifiedEmail = verifiedEmail;
      return this;
    }

    public Builder createdDate(String createdDate) {
      this.createdDate = createdDate;
      return this;
    }

    /**
     * A flag never set stays null and is omitted when the Lifecycle is written to JSON.
     */
    public Lifecycle create() {
      return new Lifecycle(this.implicitUser, this.verifiedEmail, this.createdDate);
    }

    static {
      ignoredProperties = new HashSet<>(Arrays.asList(noProperties));
    }
  }
}
