/*
 * Lists the store categories as constants whose getValue string equals their name.
 */
package api.types;

public enum StoreCategory {
  RETAIL("RETAIL"),
  DINING("DINING"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  StoreCategory(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
