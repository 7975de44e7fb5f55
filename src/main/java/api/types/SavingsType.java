/*
 * Enumerates savings kinds; getLabel supplies the exact string OfferFilter writes for each item.
 */
package api.types;

public enum SavingsType {
  COUPON("COUPON"),

  REWARD("REWARD"),

  SALE("SALE"),

  $UNKNOWN("$UNKNOWN");

  private final String label;

  SavingsType(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
