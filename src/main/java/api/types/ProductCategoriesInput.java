/*
 * Wraps a list of nested GraphQL input objects under googleProductCategories and writes it into a
 * request. The field starts absent, and while it is absent the marshaller writes nothing. When the
 * field is defined, each list item is written through its own marshaller, so nested inputs are
 * written recursively. equals and hashCode depend only on this field, and the hash is cached after
 * its first computation.
 */
package api.types;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;
import java.util.List;

public final class ProductCategoriesInput implements InputType {
    private Input<List<InputType>> googleProductCategories = Input.absent();

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
            if (googleProductCategories.defined) {
                final List<InputType> value = googleProductCategories.value;
                // A defined field that holds a null list is written as null, not as an empty list.
                writer.writeList("googleProductCategories", value != null ? new InputFieldWriter.ListWriter() {
                    @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (InputType $item : value) {
                            // A null element becomes a null entry in the written list. It is not
                            // skipped and causes no NullPointerException.
                            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                        }
                    }
                } : null);
            }
        }
    };
}

@Override public boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    if (o instanceof ProductCategoriesInput) {
        ProductCategoriesInput that = (ProductCategoriesInput) o;
        return this.googleProductCategories.equals(that.googleProductCategories);
    }
    return false;
}

@Override public int hashCode() {
    if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= googleProductCategories.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
    }
    return cachedHashCode;
}
}
