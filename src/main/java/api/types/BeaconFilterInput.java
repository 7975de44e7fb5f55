/*
 * Holds a beacon filter for an Apollo GraphQL query and writes it into the request's variables.
 * Each of its three fields is an Input wrapper, so a field can be absent and omitted, defined with
 * null, or defined with a value. marshaller() returns a marshaller that writes only the defined
 * fields. equals and hashCode use the three wrappers, and the hash is computed on first use and
 * then cached.
 */
package api.types;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;
import java.util.List;

public final class BeaconFilterInput implements InputType {
    private Input<List<String>> domains;

    private Input<List<String>> uuids;

    private Input<Integer> perAdvertiserMax;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
            // An undefined Input is skipped entirely. A defined one whose value is null is written
            // as an explicit null list.
            if (domains.defined) {
                final List<String> value = domains.value;
                writer.writeList("domains", value != null ? new InputFieldWriter.ListWriter() {
                    @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (String $item : value) {
                            listItemWriter.writeString($item);
                        }
                    }
                } : null);
            }
            if (uuids.defined) {
                final List<String> value = uuids.value;
                writer.writeList("uuids", value != null ? new InputFieldWriter.ListWriter() {
                    @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (String $item : value) {
                            // Uuids go through the UUID custom scalar instead of writeString, so
                            // they are sent as the schema's Uuid type.
                            listItemWriter.writeCustom(CustomScalarType.UUID, $item);
                        }
                    }
                } : null);
            }
            if (perAdvertiserMax.defined) {
                // When the field is defined, perAdvertiserMax.value may still be null, and that
                // null is passed to writeInt as it is.
                writer.writeInt("perAdvertiserMax", perAdvertiserMax.value);
            }
        }
    };
}

/**
 * Two filters are equal when all three Input wrappers are equal by their own equals.
 */
@Override public boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    if (o instanceof BeaconFilterInput) {
        BeaconFilterInput that = (BeaconFilterInput) o;
        return this.domains.equals(that.domains)
                && this.uuids.equals(that.uuids)
                && this.perAdvertiserMax.equals(that.perAdvertiserMax);
    }
    return false;
}

@Override public int hashCode() {
    if (!hashCodeComputed) {
        int h = 1;
        // Each step multiplies the running value by 1000003 and then XORs in one field's hash.
        // Because of this, the order of the fields affects the result.
        h *= 1000003;
        h ^= domains.hashCode();
        h *= 1000003;
        h ^= uuids.hashCode();
        h *= 1000003;
        h ^= perAdvertiserMax.hashCode();
        cachedHashCode = h;
        // The flag is written after cachedHashCode. Both fields are volatile, so a thread that
        // sees the flag set also sees the stored hash.
        hashCodeComputed = true;
    }
    return cachedHashCode;
}
}
