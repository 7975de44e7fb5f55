/*
 * Sends one GraphQL mutation that sets a merchant's favorite state from a merchant uuid and a
 * boolean, and reads back the single nullable Boolean result. A caller builds it with the
 * constructor or the Builder. The client sends QUERY or operationId with the two variables, then
 * parses the reply through Data.DataMapper into an immutable Data. Data caches its hashCode and
 * toString after the first call.
 */
package app.graphql;


import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Sets whether a merchant is favorited.
 */
@SuppressWarnings("unused")
public final class NativeFavoriteMerchantMutation extends OperationDefaults<NativeFavoriteMerchantMutation.Data, NativeFavoriteMerchantMutation.Data, NativeFavoriteMerchantMutation.Variables>
    implements Mutation<NativeFavoriteMerchantMutation.Data, NativeFavoriteMerchantMutation.Data, NativeFavoriteMerchantMutation.Variables> {
    /**
     * The argument names and variable names here must match the keys that Variables writes and the
     * argument map in Data.RESPONSE_FIELDS.
     */
    public static final String QUERY = QueryDocumentMinifier.minify(
        "mutation NativeFavoriteMerchant($merchantUuid: String!, $isFavorited: Boolean!) {\n" +
        "  nativeFavoriteMerchant(merchantUuid: $merchantUuid, isFavorited: $isFavorited)\n" +
        "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "NativeFavoriteMerchant";
        }
    };

    private final Variables variables;

    /**
     * Only merchantUuid is checked for null. isFavorited is a primitive, so it always has a value.
     */
    public NativeFavoriteMerchantMutation(final String merchantUuid, final boolean isFavorited) {
        Utils.checkNotNull(merchantUuid, "merchantUuid == null");
        variables = new Variables(merchantUuid, isFavorited);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY;
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
                        final boolean withQueryDocument,
                        final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Data wrapData(final Data data) {
        return data;
    }

    @Override
    public String operationId() {
        // Fixed identifier for this exact document, as used with persisted queries. It must change
        // together with QUERY.
        return "f2f1d32abb991f1ab6fb1b8a0edf1818f6c60185d94f90f806838879be59b21f";
    }

    /**
     * The result has one nullable Boolean, so a null result is kept as null and does not fail
     * construction.
     */
    public static class Data implements Operation.Data {
        final Boolean nativeFavoriteMerchant;
        /**
         * Both arguments are bound to the operation variables of the same names. The field is
         * marked nullable, which matches the null-tolerant constructor.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forBoolean("nativeFavoriteMerchant", "nativeFavoriteMerchant", new UnmodifiableMapBuilder<String, Object>(2).put("merchantUuid", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "merchantUuid").build()).put("isFavorited", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "isFavorited").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
        };
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(final Boolean nativeFavoriteMerchant) {
            this.nativeFavoriteMerchant = nativeFavoriteMerchant;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    // Writes the Boolean under the result field, and a null value is written as
                    // null.
                    responseWriter.writeBoolean(Data.RESPONSE_FIELDS[0], Data.this.nativeFavoriteMerchant);
                }
            };
        }

        public Boolean nativeFavoriteMerchant() {
            return this.nativeFavoriteMerchant;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                final Data data = (Data) o;
                // A null result equals only another null result.
                return (this.nativeFavoriteMerchant == null) ? (data.nativeFavoriteMerchant == null) : this.nativeFavoriteMerchant.equals(data.nativeFavoriteMerchant);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null result hashes to the constant alone. For example, Boolean.TRUE gives 1231
                // XORed with that constant.
                this.cachedHashCode = (((this.nativeFavoriteMerchant == null) ? 0 : this.nativeFavoriteMerchant.hashCode()) ^ 0xF4243);
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{nativeFavoriteMerchant=" + this.nativeFavoriteMerchant + "}";
            }
            return this.cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(final ResponseReader responseReader) {
                // Reads the one Boolean field. The reader returns null when it is absent or null.
                return new Data(responseReader.readBoolean(Data.RESPONSE_FIELDS[0]));
            }
        }
    }

    /**
     * Holds the two variables both as typed fields, which the marshaller writes, and as an ordered
     * name-to-value map.
     */
    public static final class Variables extends Operation.Variables {
        private final String merchantUuid;
        private final boolean isFavorited;
        private final transient Map<String, Object> valueMap;

        /**
         * The LinkedHashMap keeps the insertion order. For example, ("m-1", true) gives
         * {merchantUuid=m-1, isFavorited=true} in that order.
         */
        Variables(final String merchantUuid, final boolean isFavorited) {
            this.valueMap = new LinkedHashMap<String, Object>();
            this.merchantUuid = merchantUuid;
            this.isFavorited = isFavorited;
            this.valueMap.put("merchantUuid", merchantUuid);
            this.valueMap.put("isFavorited", isFavorited);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter inputFieldWriter) throws IOException {
                    // The keys written here must match $merchantUuid and $isFavorited in QUERY.
                    inputFieldWriter.writeString("merchantUuid", Variables.this.merchantUuid);
                    inputFieldWriter.writeBoolean("isFavorited", Variables.this.isFavorited);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the map filled in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * A mutable holder for the two variables that is checked only in build().
     */
    public static final class Builder {
        private String merchantUuid;
        /**
         * If isFavorited(...) is never called, this keeps the primitive default of false.
         */
        private boolean isFavorited;

        Builder() {
        }

        /**
         * A missing merchantUuid fails here with "merchantUuid == null". A missing isFavorited
         * silently becomes false.
         */
        public NativeFavoriteMerchantMutation build() {
            Utils.checkNotNull(this.merchantUuid, "merchantUuid == null");
            return new NativeFavoriteMerchantMutation(this.merchantUuid, this.isFavorited);
        }

        public Builder isFavorited(final boolean isFavorited) {
            this.isFavorited = isFavorited;
            return this;
        }

        public Builder merchantUuid(final String merchantUuid) {
            this.merchantUuid = merchantUuid;
            return this;
        }
    }
}
