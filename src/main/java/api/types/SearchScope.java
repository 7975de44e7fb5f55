/*
 * Lists the search scopes as constants whose getValue string matches the constant name.
 */
package api.types;

public enum SearchScope {
  SEARCH_AND_CATEGORY("SEARCH_AND_CATEGORY"),
  ACCOUNT("ACCOUNT"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  SearchScope(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
