/*
 * Adds year and month accessors that pass getMillis to the matching field of getChronology.
 */
package timebase;

public abstract class AbstractInstantFields extends AbstractInstant {
    protected AbstractInstantFields() {
    }

    public int getYear() {
        return getChronology().year().get(getMillis());
    }

    public int getMonthOfYear() {
        return getChronology().monthOfYear().get(getMillis());
    }

    @Override
    public String toString() {
        // Only delegates, so the output is the standard date-time format from AbstractInstant.
        return super.toString();
    }
}
