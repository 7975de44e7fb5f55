/*
 * Lists the network connection kinds as constants whose getValue string matches the constant name.
 */
package api.types;

public enum ConnectionType {
  CELLULAR("CELLULAR"),
  WIFI("WIFI"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  ConnectionType(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
