/*
 * Enumerates sales channels, each carrying the string label written into requests.
 */
package api.types;

public enum Channel {
  IN_STORE("IN_STORE"),

  ONLINE("ONLINE"),

  $UNKNOWN("$UNKNOWN");

  private final String label;

  Channel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
