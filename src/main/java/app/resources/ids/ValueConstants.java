/*
 * Holds two int compile-time constants, which the compiler inlines wherever they are read.
 */
package app.resources.ids;

public class ValueConstants {

    public static final int defaultValue = 0;

    public static final int maxValue = 34;
}
