/*
 * Holds two paging arguments for a GraphQL request: an integer named first and a string named
 * after. It is built through Builder, where both fields start absent, and the marshaller writes a
 * field only after its setter has been called. equals and hashCode compare the two Input wrappers,
 * and the hash is cached on first use.
 */
package api.types;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

public final class PaginationInput implements InputType {
    private final Input<Integer> first;

    private final Input<String> after;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    PaginationInput(Input<Integer> first, Input<String> after) {
        this.first = first;
        this.after = after;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
            if (first.defined) {
                // A defined field with a null value passes null to writeInt, so an explicit null
                // is sent.
                writer.writeInt("first", first.value);
            }
            if (after.defined) {
                writer.writeString("after", after.value);
            }
        }
    };
}

@Override public boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    if (o instanceof PaginationInput) {
        PaginationInput that = (PaginationInput) o;
        return this.first.equals(that.first)
                && this.after.equals(that.after);
    }
    return false;
}

@Override public int hashCode() {
    if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // The formula matches the other input types: multiply the running value by 1000003, then
        // XOR in the field's hash, doing first before after.
        h ^= first.hashCode();
        h *= 1000003;
        h ^= after.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
    }
    return cachedHashCode;
}

public static final class Builder {
    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    Builder() {
    }

    public Builder setFirst(Integer first) {
        // Passing null still defines the field, so null is sent explicitly instead of being
        // omitted.
        this.first = Input.fromNullable(first);
        return this;
    }

    public Builder setAfter(String after) {
        this.after = Input.fromNullable(after);
        return this;
    }

    /**
     * No field is required, so builder().build() gives an input whose marshaller writes nothing.
     */
    public PaginationInput build() {
        return new PaginationInput(first, after);
    }
}
}
