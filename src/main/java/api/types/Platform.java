/*
 * Lists the client platforms as constants, each holding a string equal to its name, which getValue
 * returns.
 */
package api.types;

public enum Platform {
  WEB("WEB"),
  MWEB("MWEB"),
  IOS("IOS"),
  ANDROID("ANDROID"),
  NATIVE("NATIVE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  Platform(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
