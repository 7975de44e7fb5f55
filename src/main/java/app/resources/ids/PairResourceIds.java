/*
 * Holds two int compile-time constants, which the compiler inlines wherever they are read.
 */
package app.resources.ids;

public final class PairResourceIds {

    public static final int firstResourceId = 2131230990;

    public static final int secondResourceId = 2131231046;
}
