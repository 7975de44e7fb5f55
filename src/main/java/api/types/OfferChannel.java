/*
 * Lists the offer channels. fromValue returns the constant whose string equals the argument, and
 * $UNKNOWN when none matches, including for null.
 */
package api.types;

public enum OfferChannel {
  ONLINE("ONLINE"),
  INSTORE("INSTORE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  OfferChannel(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static OfferChannel fromValue(String value) {
    for (OfferChannel enumValue : values()) {
      if (enumValue.value.equals(value)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
