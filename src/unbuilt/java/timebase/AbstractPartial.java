/*
 * Base for partial date-times that implements ordering, equality and hashing from size, getValue
 * and getFieldType, with field types taken from the subclass's getField.
 */
package timebase;

import util.ObjectUtils;

import org.joda.time.ReadablePartial;

public abstract class AbstractPartial implements ReadablePartial, Comparable<ReadablePartial> {
    protected AbstractPartial() {
    }

    /**
     * Throws ClassCastException if the sizes differ or if any index holds a different field type
     * (compared by reference). Otherwise it compares values lexicographically from index 0. For
     * example, (2020, 5) against (2020, 7) ties at index 0 and returns -1 at index 1.
     */
    public int compareTo(ReadablePartial partial) {
        if (this == partial) {
            return 0;
        }
        if (size() != partial.size()) {
            throw new ClassCastException("ReadablePartial objects must have matching field types");
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (getFieldType(i) != partial.getFieldType(i)) {
                throw new ClassCastException("ReadablePartial objects must have matching field types");
            }
        }
        int size2 = size();
        for (int i2 = 0; i2 < size2; i2++) {
            if (getValue(i2) > partial.getValue(i2)) {
                return 1;
            }
            if (getValue(i2) < partial.getValue(i2)) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadablePartial)) {
            return false;
        }
        ReadablePartial partial = (ReadablePartial) obj;
        if (size() != partial.size()) {
            return false;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            // A value mismatch or a field type mismatch at any index ends the check early. The
            // chronology is compared only after every field matches.
            if (getValue(i) != partial.getValue(i) || getFieldType(i) != partial.getFieldType(i)) {
                return false;
            }
        }
        return ObjectUtils.areEqual(getChronology(), partial.getChronology());
    }

    @Override
    public int hashCode() {
        // Starts at 157 and mixes in each value and field type with multiplier 23. With no fields,
        // the result is 157 plus the chronology's hash.
        int size = size();
        int i = 157;
        for (int i2 = 0; i2 < size; i2++) {
            i = (((i * 23) + getValue(i2)) * 23) + getFieldType(i2).hashCode();
        }
        return i + getChronology().hashCode();
    }

    /**
     * Resolves the type by asking getField for index i under this object's own chronology.
     */
    @Override // org.joda.time.ReadablePartial
    public org.joda.time.DateTimeFieldType getFieldType(int i) {
        return getField(i, getChronology()).getType();
    }

    protected abstract org.joda.time.DateTimeField getField(int i, org.joda.time.Chronology chronology);
}
