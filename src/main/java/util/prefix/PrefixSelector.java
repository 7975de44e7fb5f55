/*
 * Pairs a pattern with a prefix length, and treats two selectors as equal only when both values
 * match and both objects are exactly this class.
 */
package util.prefix;

public final class PrefixSelector extends PatternSelector
{
    private final int prefixLength;

    public PrefixSelector(final String pattern, final int prefixLength)
    {
        super(MatchType.PREFIX, pattern);
        this.prefixLength = prefixLength;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        final PrefixSelector other = (PrefixSelector) o;
        return pattern.equals(other.pattern)
            && prefixLength == other.prefixLength;
    }

    @Override
    public int hashCode()
    {
        // Mixes the length into the pattern hash, keeping it consistent with equals: a pattern
        // hashing to 10 with length 3 gives 10 * 31 + 3 = 313.
        return pattern.hashCode() * 31 + prefixLength;
    }

    @Override
    public String toString()
    {
        return pattern + " (prefix length: " + prefixLength + ")";
    }
}
