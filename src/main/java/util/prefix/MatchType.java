/*
 * Lists the three kinds of pattern matching a selector can declare.
 */
package util.prefix;

public enum MatchType {
    SIMPLE,
    PREFIX,
    EXPLODED
}
