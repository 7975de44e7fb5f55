/*
 * Lists the offer statuses. fromValue converts a string to its constant by comparing it with each
 * stored value and falls back to $UNKNOWN. An unrecognised or null status therefore never throws.
 */
package api.types;

public enum OfferStatus {
  ACTIVATED("ACTIVATED"),
  APPROVED("APPROVED"),
  INELIGIBLE("INELIGIBLE"),
  PENDING("PENDING"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  OfferStatus(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static OfferStatus fromValue(String value) {
    for (OfferStatus enumValue : values()) {
      if (enumValue.value.equals(value)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
