/*
 * Holds an immutable error record of a name, a message, a file name, Long line and column numbers
 * and a stack string, serialized with null members left out. The nested Builder takes values
 * through chained setters, and create() passes them in constructor order to the private
 * constructor; the no-arg constructor leaves all six null. Only the two Long members have a
 * second, primitive setter, which Jackson binds to the JSON property.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RuntimeError implements JsonSchemaObject {
  private final String name;

  private final String message;

  private final String fileName;

  /**
   * Long rather than long, so a missing line number stays null and is omitted instead of being
   * written as 0.
   */
  private final Long lineNumber;

  private final Long columnNumber;

  private final String stack;

  /**
   * @return columnNumber The columnNumber
   */
  public final Long getColumnNumber() {
    return this.columnNumber;
  }

  /**
   * @return fileName The fileName
   */
  public final String getFileName() {
    return this.fileName;
  }

  /**
   * @return lineNumber The lineNumber
   */
  public final Long getLineNumber() {
    return this.lineNumber;
  }

  /**
   * @return message The message
   */
  public final String getMessage() {
    return this.message;
  }

  /**
   * @return name The name
   */
  public final String getName() {
    return this.name;
  }

  /**
   * @return stack The stack
   */
  public final String getStack() {
    return this.stack;
  }

  public RuntimeError() {
    this.name = null;
    this.message = null;
    this.fileName = null;
    this.lineNumber = null;
    this.columnNumber = null;
    this.stack = null;
  }

  private RuntimeError(String name, String message, String fileName, Long lineNumber, Long columnNumber, String stack) {
    this.name = name;
    this.message = message;
    this.fileName = fileName;
    this.lineNumber = lineNumber;
    this.columnNumber = columnNumber;
    this.stack = stack;
  }

  /**
   * Unknown JSON properties are skipped, so extra keys in input do not fail the build. Setters are
   * matched by bare name, and create() builds the instance.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String name;

    private String message;

    private String fileName;

    private Long lineNumber;

    private Long columnNumber;

    private String stack;

    /**
     * @param name The name
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * @param message The message
     */
    public final Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * @param fileName The fileName
     */
    public final Builder fileName(String fileName) {
      this.fileName = fileName;
      return this;
    }

    /**
     * @param lineNumber The lineNumber
     */
    @JsonIgnore
    public final Builder lineNumber(Long lineNumber) {
      // Hidden from Jackson so it sees a single lineNumber setter. Java callers can pass null here
      // to clear the value.
      this.lineNumber = lineNumber;
      return this;
    }

    /**
     * Jackson binds lineNumber here, so a JSON 42 is stored as Long 42. Under default settings a
     * JSON null becomes 0 rather than null.
     */
    @JsonProperty("lineNumber")
    public final Builder lineNumber(long value) {
      this.lineNumber = value;
      return this;
    }

    /**
     * @param columnNumber The columnNumber
     */
    @JsonIgnore
    public final Builder columnNumber(Long columnNumber) {
      this.columnNumber = columnNumber;
      return this;
    }

    @JsonProperty("columnNumber")
    public final Builder columnNumber(long value) {
      this.columnNumber = value;
      return this;
    }

    /**
     * @param stack The stack
     */
    public final Builder stack(String stack) {
      // The stack text is stored whole, with no length limit applied.
      this.stack = stack;
      return this;
    }

    /**
     * Arguments must keep the constructor's order. lineNumber and columnNumber are both Long, so
     * swapping them would still compile.
     */
    public final RuntimeError create() {
      return new RuntimeError(name, message, fileName, lineNumber, columnNumber, stack);
    }
  }
}
