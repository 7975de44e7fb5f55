/*
 * Lists the restrictions that can apply to an offer. fromValue scans the constants in declaration
 * order and returns the one whose value equals the given string, or $UNKNOWN if no value matches,
 * null included.
 */
package api.types;

public enum OfferRestriction {
  IN_STORE_ONLY("IN_STORE_ONLY"),
  LOCAL_OFFER("LOCAL_OFFER"),
  NEW_CUSTOMERS_ONLY("NEW_CUSTOMERS_ONLY"),
  OCCUPATION("OCCUPATION"),
  PAYMENT_RESTRICTIONS("PAYMENT_RESTRICTIONS"),
  SELECT_ITEMS("SELECT_ITEMS"),
  SPECIFIC_BRAND_PRODUCT_CATEGORY("SPECIFIC_BRAND_PRODUCT_CATEGORY"),
  SPECIFIC_BRAND_PRODUCT("SPECIFIC_BRAND_PRODUCT"),
  SPECIFIC_CATEGORY("SPECIFIC_CATEGORY"),
  SUBSCRIPTION_REQUIRED("SUBSCRIPTION_REQUIRED"),
  OTHER("OTHER"),
  NONE("NONE"),
  /**
   * UNKNOWN is a real value that fromValue returns for the string UNKNOWN. It is different from
   * $UNKNOWN, which is returned when nothing matches.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  OfferRestriction(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static OfferRestriction fromValue(String value) {
    for (OfferRestriction enumValue : values()) {
      if (enumValue.value.equals(value)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
