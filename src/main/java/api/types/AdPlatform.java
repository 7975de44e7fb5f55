/*
 * Lists the ad platforms as constants, each holding a string equal to its name, which getValue
 * returns.
 */
package api.types;

public enum AdPlatform {
  US_RMN_DESKTOP("US_RMN_DESKTOP"),
  US_RMN_MOBILE_APP("US_RMN_MOBILE_APP"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  AdPlatform(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
