/*
 * Lists the offer types, each holding a string equal to its name.
 */
package api.types;

    public enum OfferType {
    CODE("CODE"),
    SALE("SALE"),
    REBATE("REBATE"),
    SINGLE_USE("SINGLE_USE"),
    TIERED_CODES("TIERED_CODES"),
    /**
     * Constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String value;

    OfferType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Matching is exact and case-sensitive. For example, "code" yields $UNKNOWN, not CODE, and
     * null also yields $UNKNOWN.
     */
    public static OfferType fromValue(String value) {
        for (OfferType enumValue : values()) {
            if (enumValue.value.equals(value)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
