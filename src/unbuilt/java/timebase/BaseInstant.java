/*
 * Mutable instant that keeps its millisecond value and chronology in volatile fields. Each
 * constructor first resolves the chronology with assembleChronology, then passes the millis
 * through the checkInstant hook (unchanged in this class), then switches the chronology to UTC at
 * the two extreme values.
 */
package timebase;

import java.io.Serializable;

import chrono.StandardChronology;

import org.joda.time.DateTimeZone;

public abstract class BaseInstant extends AbstractInstantFields implements Serializable {
    private volatile org.joda.time.Chronology chronology;
    private volatile long millis;

    /**
     * Uses the current time from DateTimeUtils and the default standard chronology.
     */
    public BaseInstant() {
        this(org.joda.time.DateTimeUtils.currentTimeMillis(), StandardChronology.getDefault());
    }

    // At the extreme instants the chronology is switched to UTC
    private void normalizeMillis() {
        // normalizeMillis runs only from the constructors, so setMillis(Long.MAX_VALUE) leaves the
        // chronology unchanged.
        if (this.millis == Long.MIN_VALUE || this.millis == Long.MAX_VALUE) {
            this.chronology = this.chronology.withUTC();
        }
    }

    @Override // org.joda.time.ReadableInstant
    public long getMillis() {
        return this.millis;
    }

    /**
     * Joda's DateTimeUtils.getChronology turns null into the ISO chronology in the default zone,
     * so the field is never null after construction.
     */
    protected org.joda.time.Chronology assembleChronology(org.joda.time.Chronology chronology) {
        return org.joda.time.DateTimeUtils.getChronology(chronology);
    }

    /**
     * A hook for subclasses to validate or adjust an instant. This class returns j unchanged.
     */
    protected long checkInstant(long j, org.joda.time.Chronology chronology) {
        return j;
    }

    /**
     * Checks the new value against the current chronology and does not change the chronology.
     */
    protected void setMillis(long j) {
        this.millis = checkInstant(j, this.chronology);
    }

    @Override // org.joda.time.ReadableInstant
    public org.joda.time.Chronology getChronology() {
        return this.chronology;
    }

    public BaseInstant(long millisInstant, DateTimeZone zone) {
        this(millisInstant, StandardChronology.forZone(zone));
    }

    public BaseInstant(long millisInstant, org.joda.time.Chronology chronology) {
        // The chronology must be assigned first, because checkInstant on the next line receives
        // it.
        this.chronology = assembleChronology(chronology);
        this.millis = checkInstant(millisInstant, this.chronology);
        normalizeMillis();
    }

    public BaseInstant(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour, int secondOfMinute, int millisOfSecond, org.joda.time.Chronology chronology) {
        this.chronology = assembleChronology(chronology);
        // The chronology converts the field values to millis, so invalid field values fail inside
        // getDateTimeMillis before any check runs.
        this.millis = checkInstant(this.chronology.getDateTimeMillis(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond), this.chronology);
        normalizeMillis();
    }
}
