/*
 * Holds an immutable trio of strings, a vendor plus an identifier name and value, serialized with
 * null members left out. The nested Builder sets each one through a single chained setter that
 * Jackson binds under its bare name, and create() builds the instance. The no-arg constructor
 * leaves all three null.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Vendor implements JsonSchemaObject {
  private final String vendor;

  private final String identifierName;

  private final String identifierValue;

  /**
   * @return identifierName The identifierName
   */
  public final String getIdentifierName() {
    return this.identifierName;
  }

  /**
   * @return identifierValue The identifierValue
   */
  public final String getIdentifierValue() {
    return this.identifierValue;
  }

  /**
   * @return vendor The vendor
   */
  public final String getVendor() {
    return this.vendor;
  }

  public Vendor() {
    this.vendor = null;
    this.identifierName = null;
    this.identifierValue = null;
  }

  /**
   * All three parameters are String, so the argument order in create() must match this signature.
   * A swap compiles and stores the values under the wrong members.
   */
  private Vendor(String vendor, String identifierName, String identifierValue) {
    this.vendor = vendor;
    this.identifierName = identifierName;
    this.identifierValue = identifierValue;
  }

  /**
   * Unknown JSON properties are skipped. Setters are matched by bare name because the prefix is
   * empty.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String vendor;

    private String identifierName;

    private String identifierValue;

    /**
     * @param vendor The vendor
     */
    public final Builder vendor(String vendor) {
      this.vendor = vendor;
      return this;
    }

    /**
     * @param identifierName The identifierName
     */
    public final Builder identifierName(String identifierName) {
      this.identifierName = identifierName;
      return this;
    }

    /**
     * @param identifierValue The identifierValue
     */
    public final Builder identifierValue(String identifierValue) {
      this.identifierValue = identifierValue;
      return this;
    }

    public final Vendor create() {
      return new Vendor(vendor, identifierName, identifierValue);
    }
  }
}
