/*
 * Holds three layout resource ids as fixed int constants.
 */
package app.ids;

public final class LayoutIds {
    public static final int firstId = 0x7f04016a;
    public static final int secondId = 0x7f04016f;
    public static final int thirdId = 0x7f04017e;
}
