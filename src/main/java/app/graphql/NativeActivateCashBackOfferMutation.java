/*
 * Defines one GraphQL mutation that asks the server to activate a cash-back offer, identified by a
 * UUID, for a given platform, and turns the JSON reply into typed objects. A caller builds the
 * mutation through the constructor or the Builder, which fills a Variables object. The client
 * library then reads the query text, the operation name, the variables and the composed request
 * body from it. Replies go through DataMapper, which hands the activateCashBackOffer object to
 * ActivationResultMapper. That mapper picks AsMutationResult, AsFieldErrors or the base-type
 * fallback from the reply's __typename. Each result class can also write itself back out through
 * its marshaller, using the same ResponseField arrays as its mapper.
 */
package app.graphql;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.types.CustomScalarType;
import api.types.Platform;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

public final class NativeActivateCashBackOfferMutation extends OperationDefaults<NativeActivateCashBackOfferMutation.Data, NativeActivateCashBackOfferMutation.Data, NativeActivateCashBackOfferMutation.Variables>
    implements Mutation<NativeActivateCashBackOfferMutation.Data, NativeActivateCashBackOfferMutation.Data, NativeActivateCashBackOfferMutation.Variables> {
    /**
     * The inline fragments on MutationResult and FieldErrors here must match the type conditions
     * in ActivationResultMapper.fields and the field arrays of the result classes, or replies will
     * not map to the right class. Minifying only changes the whitespace of the text that is sent.
     */
    public static final String query = QueryDocumentMinifier.minify("mutation NativeActivateCashBackOffer($uuid: Uuid!, $platform: Platform!) {\n  activateCashBackOffer(offerUuid: $uuid, platform: $platform) {\n    __typename\n    ... on MutationResult {\n      success\n    }\n    ... on FieldErrors {\n      fieldErrors {\n        __typename\n        field\n        message\n        type\n      }\n    }\n  }\n}");
    /**
     * The anonymous OperationName returns a fixed name, and name() hands back this single shared
     * instance on every call.
     */
    public static final com.apollographql.apollo.api.OperationName operationName = new com.apollographql.apollo.api.OperationName() {
        @Override public String name() {
            return "NativeActivateCashBackOffer";
        }
    };
    /**
     * Built once in the constructor and never replaced, so each mutation object carries exactly
     * one set of arguments.
     */
    private final Variables variables;

    /**
     * Both arguments are checked before Variables is built, because Variables itself accepts nulls
     * and its marshaller calls platform.getValue().
     */
    public NativeActivateCashBackOfferMutation(String uuid, Platform platform) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(uuid, "uuid == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(platform, "platform == null");
        variables = new Variables(uuid, platform);
    }

    /**
     * The builder starts with both values unset, and build() rejects it until both setters have
     * been called with non-null values.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is made on each call, and with it a fresh chain of nested mappers.
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return query;
    }

    @Override public okio.ByteString composeRequestBody(boolean autoPersistQueries,
                                                        boolean withQueryDocument,
                                                        com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        // Passes this whole operation (query, name, id and variables) to the library composer. The
        // two flags choose whether the query text and the persisted-query data are put in the
        // body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public com.apollographql.apollo.api.OperationName name() {
        return operationName;
    }

    @Override
    public String operationId() {
        // Returns the same constant string on every call. It is kept with the query text and is
        // read by the request composer through this operation.
        return "01fa251038ca7ab1a783d258157488560cedb65193e9780b54ceaf08878191b0";
    }

    @Override
    public Data wrapData(Data data) {
        // Data already serves as both the raw and the wrapped result type, so no conversion is
        // needed.
        return data;
    }

    /**
     * One entry from the fieldErrors list of a FieldErrors reply. Field, message and typename are
     * required, and type may be null.
     */
    public static class FieldError {
        /**
         * The array positions are used directly: marshal writes fields[0..3] and FieldErrorMapper
         * reads them back in the same order. Only "type" is marked optional (true), so only it may
         * be missing from a reply.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("field", "field", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String field;

        final String message;

        final String type;

        /**
         * These caches are filled lazily by toString and hashCode. They are safe to keep because
         * every data field is final, and they are transient so they are never serialized.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null typename, field or message makes checkNotNull throw here, so a reply that lacks
         * one of them fails while being mapped instead of producing a half-filled object.
         */
        public FieldError(String typename, String field, String message, String type) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.field = com.apollographql.apollo.api.internal.Utils.checkNotNull(field, "field == null");
            this.message = com.apollographql.apollo.api.internal.Utils.checkNotNull(message, "message == null");
            this.type = type;
        }

        public String field() {
            return this.field;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the four values under the same ResponseField keys the mapper reads,
                    // so a marshalled FieldError can be mapped back into an equal one.
                    writer.writeString(fields[0], FieldError.this.typename);
                    writer.writeString(fields[1], FieldError.this.field);
                    writer.writeString(fields[2], FieldError.this.message);
                    writer.writeString(fields[3], FieldError.this.type);
                }
            };
        }

        public String message() {
            return this.message;
        }

        public String type() {
            return this.type;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FieldError) {
                FieldError that = (FieldError) o;
                // The three required strings are compared directly since the constructor forbids
                // null. Type is compared null-aware, so two errors that both lack a type are
                // equal.
                return this.typename.equals(that.typename)
                        && this.field.equals(that.field)
                        && this.message.equals(that.message)
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and then reused. Each step multiplies by 1000003 and XORs
            // in the next field, and a null type adds 0. For example, with all strings empty (hash
            // 0) the result is 1000003^4 wrapped to int.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.field.hashCode();
                h *= 1000003;
                h ^= this.message.hashCode();
                h *= 1000003;
                h ^= (this.type == null) ? 0 : this.type.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // The string is built once and cached. A null type prints as "type=null".
            if ($toString == null) {
                $toString = "FieldError{"
                        + "__typename=" + this.typename + ", "
                        + "field=" + this.field + ", "
                        + "message=" + this.message + ", "
                        + "type=" + this.type
                        + "}";
            }
            return $toString;
        }

        public static final class FieldErrorMapper implements ResponseFieldMapper<FieldError> {
            @Override
            public FieldError map(ResponseReader reader) {
                // readString returns null when a field is absent. That is allowed only for
                // fields[3]; the other nulls are rejected by the constructor.
                final String typename = reader.readString(fields[0]);
                final String field = reader.readString(fields[1]);
                final String message = reader.readString(fields[2]);
                final String type = reader.readString(fields[3]);
                return new FieldError(typename, field, message, type);
            }
        }
    }

    /**
     * Common type of the three possible shapes of the activateCashBackOffer reply. Callers check
     * which implementation they received to tell success, field errors and an unknown type apart.
     */
    public interface ActivateCashBackOfferResult {
        ResponseFieldMarshaller marshaller();

        final class ActivationResultMapper implements ResponseFieldMapper<ActivateCashBackOfferResult> {
            /**
             * Both entries point at __typename but carry different type conditions. readFragment
             * only reads the fragment when the reply's __typename matches the condition, and
             * otherwise returns null.
             */
            static final ResponseField[] fields = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"MutationResult"})})),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"FieldErrors"})}))
            };

            /**
             * These three sub-mappers are made once per ActivationResultMapper and reused on every
             * map call.
             */
            final AsMutationResult.AsMutationResultMapper mutationResultMapper = new AsMutationResult.AsMutationResultMapper();

            final AsFieldErrors.AsFieldErrorsMapper fieldErrorsMapper = new AsFieldErrors.AsFieldErrorsMapper();

            final AsCashBackOfferActivationResult.AsCashBackOfferActivationResultMapper otherMapper = new AsCashBackOfferActivationResult.AsCashBackOfferActivationResultMapper();

            @Override
            public ActivateCashBackOfferResult map(ResponseReader reader) {
                // Tried first: a reply whose __typename is "MutationResult" is read as
                // AsMutationResult and returned at once.
                final AsMutationResult activateCashBackOfferResult = reader.readFragment(fields[0], new ResponseReader.ObjectReader<AsMutationResult>() {
                    @Override
                    public AsMutationResult read(ResponseReader reader) {
                        return mutationResultMapper.map(reader);
                    }
                });
                if (activateCashBackOfferResult != null) {
                    return activateCashBackOfferResult;
                }
                // Reached only when the first fragment did not match. A reply with __typename
                // "FieldErrors" makes the first readFragment return null, and this one then reads
                // its fieldErrors list.
                final AsFieldErrors activateCashBackOfferResult_ = reader.readFragment(fields[1], new ResponseReader.ObjectReader<AsFieldErrors>() {
                    @Override
                    public AsFieldErrors read(ResponseReader reader) {
                        return fieldErrorsMapper.map(reader);
                    }
                });
                if (activateCashBackOfferResult_ != null) {
                    return activateCashBackOfferResult_;
                }
                // No known fragment matched, so read only the base type
                return otherMapper.map(reader);
            }
        }
    }

    /**
     * Mutable staging area for the two arguments. Each setter returns the builder, so the calls
     * can be chained before build().
     */
    public static final class Builder {
        private String uuid;

        private Platform platform;

        Builder() {
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setPlatform(Platform platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Checks both values here so that a missing one is reported before the constructor runs,
         * which repeats the same checks.
         */
        public NativeActivateCashBackOfferMutation build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(uuid, "uuid == null");
            com.apollographql.apollo.api.internal.Utils.checkNotNull(platform, "platform == null");
            return new NativeActivateCashBackOfferMutation(uuid, platform);
        }
    }

    /**
     * Shape used when the server reports a MutationResult, and carries only the success flag.
     */
    public static class AsMutationResult implements ActivateCashBackOfferResult {
        /**
         * success is a required Boolean. The mapper reads fields[1] into a primitive, so the reply
         * must contain it.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * success is a primitive and cannot be null, so only typename is checked.
         */
        public AsMutationResult(String typename, boolean success) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.success = success;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], AsMutationResult.this.typename);
                    writer.writeBoolean(fields[1], AsMutationResult.this.success);
                }
            };
        }

        public boolean success() {
            return this.success;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsMutationResult) {
                AsMutationResult that = (AsMutationResult) o;
                return this.typename.equals(that.typename)
                        && this.success == that.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The flag goes in through Boolean.hashCode, which is 1231 for true and 1237 for
            // false. For example, with typename hash t and success true, the result is ((1000003 ^
            // t) * 1000003) ^ 1231.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.success).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsMutationResult{"
                        + "__typename=" + this.typename + ", "
                        + "success=" + this.success
                        + "}";
            }
            return $toString;
        }

        public static final class AsMutationResultMapper implements ResponseFieldMapper<AsMutationResult> {
            @Override
            public AsMutationResult map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // fields[1] is marked non-optional, and the value is stored straight into a
                // boolean.
                final boolean success = reader.readBoolean(fields[1]);
                return new AsMutationResult(typename, success);
            }
        }
    }

    /**
     * Root of the reply. It holds the single activateCashBackOffer object, which the schema here
     * declares as required.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map ties each query argument to an operation variable: offerUuid reads the
         * "uuid" variable and platform reads the "platform" variable, matching the $uuid and
         * $platform names in the query text.
         */
        static final ResponseField[] fields = {
                ResponseField.forObject("activateCashBackOffer", "activateCashBackOffer", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("offerUuid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "uuid")
                                .build())
                        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "platform")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        final ActivateCashBackOfferResult activateCashBackOffer;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null result, so a reply with activateCashBackOffer null fails during mapping.
         */
        public Data(ActivateCashBackOfferResult activateCashBackOffer) {
            this.activateCashBackOffer = com.apollographql.apollo.api.internal.Utils.checkNotNull(activateCashBackOffer, "activateCashBackOffer == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Hands off to the held result's own marshaller, so whichever of the three
                    // implementations was mapped decides which fields are written.
                    writer.writeObject(fields[0], activateCashBackOffer.marshaller());
                }
            };
        }

        public ActivateCashBackOfferResult activateCashBackOffer() {
            return this.activateCashBackOffer;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Delegates to the result's equals, which is false across different
                // implementations even when their typenames match.
                return this.activateCashBackOffer.equals(that.activateCashBackOffer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same multiply-and-XOR scheme over the single field: 1000003 ^
                // activateCashBackOffer.hashCode().
                h ^= this.activateCashBackOffer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "activateCashBackOffer=" + this.activateCashBackOffer
                        + "}";
            }
            return $toString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final ActivateCashBackOfferResult.ActivationResultMapper activationResultMapper = new ActivateCashBackOfferResult.ActivationResultMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads the activateCashBackOffer object and passes its reader to the
                // ActivationResultMapper made once for this DataMapper, which chooses the concrete
                // result type.
                final ActivateCashBackOfferResult activateCashBackOffer = reader.readObject(fields[0], new ResponseReader.ObjectReader<ActivateCashBackOfferResult>() {
                    @Override
                    public ActivateCashBackOfferResult read(ResponseReader reader) {
                        return activationResultMapper.map(reader);
                    }
                });
                return new Data(activateCashBackOffer);
            }
        }
    }

    /**
     * Holds the two operation arguments in two forms: valueMap for library code that looks them up
     * by name, and marshaller for writing them into the request.
     */
    public static final class Variables extends Operation.Variables {
        private final String uuid;

        private final Platform platform;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists uuid before platform. It is
         * transient and is rebuilt only by the constructor.
         */
        private final transient java.util.Map<String, Object> valueMap = new java.util.LinkedHashMap<>();

        Variables(String uuid, Platform platform) {
            this.uuid = uuid;
            this.platform = platform;
            // The keys must equal the $uuid and $platform variable names in the query and the
            // variableName entries in Data.fields.
            this.valueMap.put("uuid", uuid);
            this.valueMap.put("platform", platform);
        }

        @Override
        public java.util.Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot change the map that the marshaller's
            // values came from.
            return java.util.Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // uuid goes through the UUID custom scalar adapter taken from the
                    // ScalarTypeAdapters given to the composer. platform is sent as the string
                    // returned by its getValue().
                    writer.writeCustom("uuid", CustomScalarType.UUID, uuid);
                    writer.writeString("platform", platform.getValue());
                }
            };
        }
    }

    /**
     * Shape used when the server returns FieldErrors. It holds the list of per-field problems that
     * explain why activation was refused.
     */
    public static class AsFieldErrors implements ActivateCashBackOfferResult {
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("fieldErrors", "fieldErrors", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        /**
         * Must be non-null, but it may be empty. An empty list still yields an AsFieldErrors with
         * no entries.
         */
        final List<FieldError> fieldErrors;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsFieldErrors(String typename, List<FieldError> fieldErrors) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.fieldErrors = com.apollographql.apollo.api.internal.Utils.checkNotNull(fieldErrors, "fieldErrors == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], AsFieldErrors.this.typename);
                    // Each list item is written with the FieldError's own marshaller. The raw List
                    // given by the writer is cast back to List<FieldError>, which holds because
                    // the list passed in is this object's fieldErrors.
                    writer.writeList(fields[1], AsFieldErrors.this.fieldErrors, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (FieldError $item : (List<FieldError>) list) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<FieldError> fieldErrors() {
            return this.fieldErrors;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsFieldErrors) {
                AsFieldErrors that = (AsFieldErrors) o;
                return this.typename.equals(that.typename)
                        && this.fieldErrors.equals(that.fieldErrors);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fieldErrors.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsFieldErrors{"
                        + "__typename=" + this.typename + ", "
                        + "fieldErrors=" + this.fieldErrors
                        + "}";
            }
            return $toString;
        }

        public static final class AsFieldErrorsMapper implements ResponseFieldMapper<AsFieldErrors> {
            final FieldError.FieldErrorMapper fieldErrorMapper = new FieldError.FieldErrorMapper();

            @Override
            public AsFieldErrors map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // Each list element is read as an object and mapped by the single FieldErrorMapper
                // kept in this mapper. An element missing a required string stops mapping with the
                // FieldError constructor's null check.
                final List<FieldError> fieldErrors = reader.readList(fields[1], new ResponseReader.ListReader<FieldError>() {
                    @Override
                    public FieldError read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<FieldError>() {
                            @Override
                            public FieldError read(ResponseReader reader) {
                                return fieldErrorMapper.map(reader);
                            }
                        });
                    }
                });
                return new AsFieldErrors(typename, fieldErrors);
            }
        }
    }

    /**
     * Fallback shape used when __typename matches neither fragment. It keeps only the typename, so
     * callers can see which unknown type the server sent.
     */
    public static class AsCashBackOfferActivationResult implements ActivateCashBackOfferResult {
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsCashBackOfferActivationResult(String typename) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], AsCashBackOfferActivationResult.this.typename);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsCashBackOfferActivationResult) {
                AsCashBackOfferActivationResult that = (AsCashBackOfferActivationResult) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // The hash is the single-field form, 1000003 ^ typename.hashCode(). For example, a
                // typename with hash 0 gives 1000003.
                h ^= this.typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsCashBackOfferActivationResult{"
                        + "__typename=" + this.typename
                        + "}";
            }
            return $toString;
        }

        public static final class AsCashBackOfferActivationResultMapper implements ResponseFieldMapper<AsCashBackOfferActivationResult> {
            @Override
            public AsCashBackOfferActivationResult map(ResponseReader reader) {
                // Reads only __typename, because no fragment fields were requested for types other
                // than MutationResult and FieldErrors.
                final String typename = reader.readString(fields[0]);
                return new AsCashBackOfferActivationResult(typename);
            }
        }
    }
}
