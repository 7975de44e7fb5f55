/*
 * Lists the kinds of discount as constants, each holding a string equal to its name that getValue
 * returns. Unlike some sibling enums, it has no string-to-constant lookup.
 */
package api.types;

public enum DiscountType {
  BOGO("BOGO"),
  DOLLAR_AMOUNT("DOLLAR_AMOUNT"),
  FREE_GIFT("FREE_GIFT"),
  FREE_SHIPPING("FREE_SHIPPING"),
  ITEM_FOR_PRICE("ITEM_FOR_PRICE"),
  PERCENT("PERCENT"),
  QUANTITY_FOR_PRICE("QUANTITY_FOR_PRICE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  DiscountType(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
