/*
 * Wraps a single test id string in an immutable object that serializes to JSON without the id when
 * the id is null. The nested Builder sets the id and create() builds the instance, while the
 * no-arg constructor leaves the id null.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Test implements JsonSchemaObject {
  private final String testUuid;

  /**
   * @return testUuid The testUuid
   */
  public final String getTestUuid() {
    return this.testUuid;
  }

  public Test() {
    this.testUuid = null;
  }

  private Test(String testUuid) {
    this.testUuid = testUuid;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String testUuid;

    /**
     * @param testUuid The testUuid
     */
    public final Builder testUuid(String testUuid) {
      this.testUuid = testUuid;
      return this;
    }

    /**
     * Each call returns a new instance holding the builder's current id.
     */
    public final Test create() {
      return new Test(testUuid);
    }
  }
}
