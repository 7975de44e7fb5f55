/*
 * Lists the sales channels. fromValue returns the constant whose string equals the argument, and
 * $UNKNOWN for any other string or null.
 */
package api.types;

public enum SalesChannel {
  INSTORE("INSTORE"),
  ONLINE("ONLINE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  SalesChannel(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static SalesChannel fromValue(String value) {
    for (SalesChannel enumValue : values()) {
      if (enumValue.value.equals(value)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
