/*
 * Base for instant types that derives comparison, equality, hashing and formatting from just two
 * abstract values: getMillis and getChronology, which subclasses supply.
 */
package timebase;

import chrono.StandardChronology;

import util.ObjectUtils;

import org.joda.time.DateTimeZone;
import org.joda.time.ReadableInstant;

import format.InstantFormatter;
import format.StandardFormats;

public abstract class AbstractInstant implements ReadableInstant {
    protected AbstractInstant() {
    }

    /**
     * Orders by millisecond value only and ignores the chronology. For example, the same instant
     * in two zones compares as 0 even though equals returns false.
     */
    @Override
    public int compareTo(ReadableInstant instant) {
        if (this == instant) {
            return 0;
        }
        long millis = instant.getMillis();
        long millis2 = getMillis();
        if (millis2 == millis) {
            return 0;
        }
        return millis2 < millis ? -1 : 1;
    }

    public DateTimeZone getZone() {
        return getChronology().getZone();
    }

    /**
     * Keeps the millisecond value but rebuilds the chronology from the zone alone, so any other
     * chronology detail is not carried over.
     */
    public org.joda.time.DateTime toDateTime() {
        return new org.joda.time.DateTime(getMillis(), StandardChronology.forZone(getZone()));
    }

    /**
     * A null formatter falls back to toString(), which uses the standard date-time format.
     */
    public String format(InstantFormatter formatter) {
        return formatter == null ? toString() : formatter.print(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadableInstant)) {
            return false;
        }
        ReadableInstant instant = (ReadableInstant) obj;
        // Both the millisecond value and the chronology must match, so two instants that compareTo
        // ranks as 0 can still be unequal.
        return getMillis() == instant.getMillis() && ObjectUtils.areEqual(getChronology(), instant.getChronology());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millisecond value into 32 bits by XOR-ing its high and low halves, then
        // adds the chronology's hash. For example, millis 0x1_00000001 gives 1 ^ 1 = 0 before the
        // chronology hash is added.
        return (((int) (getMillis() ^ (getMillis() >>> 32))) * 1) + getChronology().hashCode();
    }

    @Override
    public String toString() {
        return StandardFormats.dateTime().print(this);
    }
}
