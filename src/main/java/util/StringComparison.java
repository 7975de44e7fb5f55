/*
 * Equality for two strings: two nulls count as equal, while null and any non-null string never do.
 */
package util;

/** Null-safe string comparison. */
public final class StringComparison {
    private StringComparison() {
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
