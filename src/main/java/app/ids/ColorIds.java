/*
 * Holds one color resource id as a fixed int constant.
 */
package app.ids;

public final class ColorIds {
    public static final int colorId = 0x7f0600ee;
}
