/*
 * Base for selectors; it holds the pattern string that subclasses compare and print.
 */
package util.prefix;

/**
 * Base class for selectors
 */
public abstract class PatternSelector
{
    protected final String pattern;
    
    protected PatternSelector(final MatchType expected, final String pattern)
    {

        this.pattern = pattern;
    }
}
