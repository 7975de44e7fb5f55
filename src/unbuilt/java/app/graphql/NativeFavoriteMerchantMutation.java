package app.graphql;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Sets whether a merchant is favorited.
 */
@SuppressWarnings("unused")
public final class NativeFavoriteMerchantMutation implements z2.l_2<NativeFavoriteMerchantMutation.Data, NativeFavoriteMerchantMutation.Data, NativeFavoriteMerchantMutation.Variables> {
    /**
     * Both variables are non-null in the operation. The mutation selects a scalar field with no
     * sub-selection, so Data holds a single Boolean.
     */
    public static final String QUERY = b3.k_2.a(
        "mutation NativeFavoriteMerchant($merchantUuid: String!, $isFavorited: Boolean!) {\n" +
        "  nativeFavoriteMerchant(merchantUuid: $merchantUuid, isFavorited: $isFavorited)\n" +
        "}"
    );

    /**
     * This matches the operation name NativeFavoriteMerchant declared in QUERY.
     */
    public static final z2.n_2 OPERATION_NAME = new z2.n_2() {
        @Override
        public String name() {
            return "NativeFavoriteMerchant";
        }
    };

    private final Variables variables;

    /**
     * isFavorited is a primitive, so only merchantUuid needs the null check.
     */
    public NativeFavoriteMerchantMutation(final String merchantUuid, final boolean isFavorited) {
        b3.r_2.b(merchantUuid, "merchantUuid == null");
        variables = new Variables(merchantUuid, isFavorited);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public b3.m_2<Data> a() {
        return new Data.DataMapper();
    }

    @Override
    public String b() {
        return QUERY;
    }

    @Override
    public ByteString e(final boolean autoPersistQueries,
                        final boolean withQueryDocument,
                        final z2.s_2 scalarTypeAdapters) {
        return b3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables f() {
        return variables;
    }

    @Override
    public z2.n_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public Data d(final Data data) {
        return data;
    }

    @Override
    public String c() {
        return "f2f1d32abb991f1ab6fb1b8a0edf1818f6c60185d94f90f806838879be59b21f";
    }

    public static class Data implements z2.m_2.b_2 {
        final Boolean nativeFavoriteMerchant;
        /**
         * nativeFavoriteMerchant is marked nullable here, and the constructor accepts null for it.
         * Its arguments name merchantUuid and isFavorited as variables, matching the keys in
         * Variables and in QUERY.
         */
        static final z2.q_2[] RESPONSE_FIELDS = {
            z2.q_2.a("nativeFavoriteMerchant", "nativeFavoriteMerchant", new b3.q_2<String, Object>(2).b("merchantUuid", new b3.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "merchantUuid").a()).b("isFavorited", new b3.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "isFavorited").a()).a(), true, Collections.<z2.q_2.c_2>emptyList())
        };
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(final Boolean nativeFavoriteMerchant) {
            this.nativeFavoriteMerchant = nativeFavoriteMerchant;
        }

        @Override
        public b3.n_2 a() {
            return new b3.n_2() {
                @Override
                public void a(final b3.p_2 responseWriter) {
                    responseWriter.d(Data.RESPONSE_FIELDS[0], Data.this.nativeFavoriteMerchant);
                }
            };
        }

        public Boolean getNativeFavoriteMerchant() {
            return this.nativeFavoriteMerchant;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                final Data data = (Data) o;
                return (this.nativeFavoriteMerchant == null) ? (data.nativeFavoriteMerchant == null) : this.nativeFavoriteMerchant.equals(data.nativeFavoriteMerchant);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null result hashes to 0 ^ 1000003 = 1000003. TRUE (hashCode 1231) gives
                // 1001100 and FALSE (hashCode 1237) gives 1001110.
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

        public static final class DataMapper implements b3.m_2<Data> {
            @Override
            public Data a(final b3.o_2 responseReader) {
                return new Data(responseReader.a(Data.RESPONSE_FIELDS[0]));
            }
        }
    }

    /**
     * Holds both mutation variables. isFavorited is boxed to Boolean when it goes into valueMap.
     */
    public static final class Variables extends z2.m_2.c_2 {
        private final String merchantUuid;
        private final boolean isFavorited;
        private final transient Map<String, Object> valueMap;

        Variables(final String merchantUuid, final boolean isFavorited) {
            this.valueMap = new LinkedHashMap<String, Object>();
            this.merchantUuid = merchantUuid;
            this.isFavorited = isFavorited;
            this.valueMap.put("merchantUuid", merchantUuid);
            this.valueMap.put("isFavorited", isFavorited);
        }

        @Override
        public b3.f_2 b() {
            return new b3.f_2() {
                @Override
                public void a(final b3.g_2 inputFieldWriter) throws IOException {
                    // Written in the same order as the valueMap keys, merchantUuid first.
                    inputFieldWriter.writeString("merchantUuid", Variables.this.merchantUuid);
                    inputFieldWriter.b("isFavorited", Variables.this.isFavorited);
                }
            };
        }

        @Override
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Builder {
        private String merchantUuid;
        /**
         * A primitive that stays false if unset, so a build() that never calls isFavorited(...)
         * sends false.
         */
        private boolean isFavorited;

        Builder() {
        }

        public NativeFavoriteMerchantMutation build() {
            b3.r_2.b(this.merchantUuid, "merchantUuid == null");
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
