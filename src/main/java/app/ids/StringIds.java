/*
 * Holds one string resource id as a fixed int constant.
 */
package app.ids;

public final class StringIds {
    public static final int stringId = 0x7f140232;
}
