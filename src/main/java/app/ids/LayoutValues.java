/*
 * Holds two small int constants; unlike the other classes in this package, it is not declared
 * final.
 */
package app.ids;

public class LayoutValues {
    public static final int firstValue = 0x21;
    public static final int secondValue = 0x3c;
}
