/*
 * Holds one int compile-time constant, which the compiler inlines at each use.
 */
package app.resources.ids;

public final class SingleResourceIds {

    public static final int resourceId = 2131099761;
}
