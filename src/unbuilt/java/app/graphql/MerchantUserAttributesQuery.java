package app.graphql;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import api.types.CustomScalarType;
import okio.ByteString;

/**
 * Holds the NativeMerchantUserAttributes document, its one variable and the classes the response
 * is mapped into. The only state is the final variables object, so an instance does not change
 * after construction.
 */
public final class MerchantUserAttributesQuery implements z2.o_2<MerchantUserAttributesQuery.MerchantUserAttributesData, MerchantUserAttributesQuery.MerchantUserAttributesData, MerchantUserAttributesQuery.MerchantUserAttributesVariables> {
  /**
   * Field names and nesting here must match the RESPONSE_FIELDS arrays below. $merchantUuid must
   * match three other places: the key in MerchantUserAttributesVariables, the name passed to the
   * writer, and the variableName in the merchant argument. Renaming one without the others breaks
   * the request or the mapping.
   */
  public static final String QUERY_DOCUMENT = b3.k_2.a("query NativeMerchantUserAttributes($merchantUuid: Uuid!) {\n"
      + "  merchant(uuid: $merchantUuid) {\n"
      + "    __typename\n"
      + "    userAttributes {\n"
      + "      __typename\n"
      + "      isFavorited\n"
      + "    }\n"
      + "  }\n"
      + "}");

  public static final z2.n_2 OPERATION_NAME = new z2.n_2() {
    @Override
    public String name() {
      // Must equal the operation name written in QUERY_DOCUMENT.
      return "NativeMerchantUserAttributes";
    }
  };

  private final MerchantUserAttributesVariables variables;

  public MerchantUserAttributesQuery(String merchantUuid) {
    b3.r_2.b(merchantUuid, "merchantUuid == null");
    variables = new MerchantUserAttributesVariables(merchantUuid);
  }

  @Override
  public String c() {
    return "99b2ff8d133f77726ecd8c2691c7f9c554bf08ece8ceb607fe09e418cc19ea49";
  }

  @Override
  public b3.m_2<MerchantUserAttributesData> a() {
    return new MerchantUserAttributesData.MerchantUserAttributesDataMapper();
  }

  @Override
  public ByteString e(boolean withTypenameFields, boolean wrapErrors,
      z2.s_2 scalarTypeAdapters) {
    return b3.h_2.a(this, withTypenameFields, wrapErrors, scalarTypeAdapters);
  }

  @Override
  public MerchantUserAttributesData d(MerchantUserAttributesData data) {
    // Parsed data is returned unchanged, which is why both data type arguments are the same class.
    return data;
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public z2.n_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public MerchantUserAttributesVariables f() {
    return variables;
  }

  public static MerchantUserAttributesBuilder builder() {
    return new MerchantUserAttributesBuilder();
  }

  public static final class MerchantUserAttributesVariables extends z2.m_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists variables in the order they were put.
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String merchantUuid;

    MerchantUserAttributesVariables(String merchantUuid) {
      this.merchantUuid = merchantUuid;
      this.valueMap.put("merchantUuid", merchantUuid);
    }

    @Override
    public b3.f_2 b() {
      return new b3.f_2() {
        @Override
        public void a(b3.g_2 writer) throws IOException {
          // Written as the UUID custom scalar, matching the Uuid! type declared for $merchantUuid
          // in the document.
          writer.d("merchantUuid", CustomScalarType.UUID, merchantUuid);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Read-only view. Callers cannot add or remove variables through it, but it still reflects
      // the backing map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class MerchantUserAttributesData implements z2.m_2.b_2 {
    /**
     * The uuid argument is bound to the variable merchantUuid rather than to a literal. The true
     * flag pairs with merchant being allowed to be null in this class.
     */
    static final z2.q_2[] RESPONSE_FIELDS = {
      z2.q_2.g("merchant", "merchant", new b3.q_2<String, Object>(1)
        .b("uuid", new b3.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "merchantUuid")
        .a())
      .a(), true, Collections.emptyList())
    };

    final MerchantUserAttributesMerchant merchant;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MerchantUserAttributesData(MerchantUserAttributesMerchant merchant) {
      this.merchant = merchant;
    }

    public MerchantUserAttributesMerchant merchant() {
      return this.merchant;
    }

    @Override
    public b3.n_2 a() {
      return new b3.n_2() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void a(b3.p_2 writer) {
          // A null merchant is handed to the writer as null, with no marshaller built for it.
          writer.g(RESPONSE_FIELDS[0], merchant != null ? merchant.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Caching works because merchant is final. Two threads may both build the string, but they
      // build equal ones.
      if ($toString == null) {
        $toString = "Data{"
          + "merchant=" + merchant
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MerchantUserAttributesData) {
        MerchantUserAttributesData that = (MerchantUserAttributesData) o;
        return ((this.merchant == null) ? (that.merchant == null) : this.merchant.equals(that.merchant));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is stored before $hashCodeMemoized, and both are volatile. A thread that sees
      // the flag set therefore also sees the stored hash, so keep that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with merchant null, h = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (merchant == null) ? 0 : merchant.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MerchantUserAttributesDataMapper implements b3.m_2<MerchantUserAttributesData> {
      final MerchantUserAttributesMerchant.MerchantUserAttributesMerchantMapper merchantFieldMapper = new MerchantUserAttributesMerchant.MerchantUserAttributesMerchantMapper();

      @Override
      public MerchantUserAttributesData a(b3.o_2 reader) {
        // merchantFieldMapper is created once per DataMapper and reused for every response it
        // reads.
        final MerchantUserAttributesMerchant merchant = reader.f(RESPONSE_FIELDS[0], new b3.o_2.c_2<MerchantUserAttributesMerchant>() {
          @Override
          public MerchantUserAttributesMerchant a(b3.o_2 reader) {
            return merchantFieldMapper.a(reader);
          }
        });

        return new MerchantUserAttributesData(merchant);
      }
    }
  }

  public static class MerchantUserAttributesMerchant {
    /**
     * Entries are read and written by index, in this order, in the mapper and marshaller.
     * Inserting or reordering entries means updating every index.
     */
    static final z2.q_2[] RESPONSE_FIELDS = {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      z2.q_2.g("userAttributes", "userAttributes", null, true, Collections.emptyList())
    };

    final String typename;

    final MerchantUserAttributesUserAttributes userAttributes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MerchantUserAttributesMerchant(String typename, MerchantUserAttributesUserAttributes userAttributes) {
      // equals and hashCode use typename without a null test, so making it optional means adding
      // one in both.
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.userAttributes = userAttributes;
    }

    public MerchantUserAttributesUserAttributes userAttributes() {
      return this.userAttributes;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void a(b3.p_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.g(RESPONSE_FIELDS[1], userAttributes != null ? userAttributes.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Merchant{"
          + "__typename=" + typename + ", "
          + "userAttributes=" + userAttributes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MerchantUserAttributesMerchant) {
        MerchantUserAttributesMerchant that = (MerchantUserAttributesMerchant) o;
        // Only userAttributes, the entry marked true, gets the null-safe comparison.
        return this.typename.equals(that.typename)
         && ((this.userAttributes == null) ? (that.userAttributes == null) : this.userAttributes.equals(that.userAttributes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (userAttributes == null) ? 0 : userAttributes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MerchantUserAttributesMerchantMapper implements b3.m_2<MerchantUserAttributesMerchant> {
      final MerchantUserAttributesUserAttributes.MerchantUserAttributesUserAttributesMapper userAttributesFieldMapper = new MerchantUserAttributesUserAttributes.MerchantUserAttributesUserAttributesMapper();

      @Override
      public MerchantUserAttributesMerchant a(b3.o_2 reader) {
        final String typename = reader.e(RESPONSE_FIELDS[0]);

        final MerchantUserAttributesUserAttributes userAttributes = reader.f(RESPONSE_FIELDS[1], new b3.o_2.c_2<MerchantUserAttributesUserAttributes>() {
          @Override
          public MerchantUserAttributesUserAttributes a(b3.o_2 reader) {
            return userAttributesFieldMapper.a(reader);
          }
        });

        return new MerchantUserAttributesMerchant(typename, userAttributes);
      }
    }
  }

  public static class MerchantUserAttributesUserAttributes {
    static final z2.q_2[] RESPONSE_FIELDS = {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      z2.q_2.a("isFavorited", "isFavorited", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Stored as a primitive, so it cannot hold null. Its RESPONSE_FIELDS entry is marked false to
     * match.
     */
    final boolean isFavorited;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MerchantUserAttributesUserAttributes(String typename, boolean isFavorited) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.isFavorited = isFavorited;
    }

    public boolean isFavorited() {
      return this.isFavorited;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void a(b3.p_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.d(RESPONSE_FIELDS[1], isFavorited);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserAttributes{"
          + "__typename=" + typename + ", "
          + "isFavorited=" + isFavorited
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MerchantUserAttributesUserAttributes) {
        MerchantUserAttributesUserAttributes that = (MerchantUserAttributesUserAttributes) o;
        return this.typename.equals(that.typename)
         && this.isFavorited == that.isFavorited;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so the last step XORs one of those
        // into h. The multiplications may overflow int and wrap.
        h ^= Boolean.valueOf(isFavorited).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MerchantUserAttributesUserAttributesMapper implements b3.m_2<MerchantUserAttributesUserAttributes> {
      @Override
      public MerchantUserAttributesUserAttributes a(b3.o_2 reader) {
        final String typename = reader.e(RESPONSE_FIELDS[0]);

        final boolean isFavorited = reader.a(RESPONSE_FIELDS[1]);

        return new MerchantUserAttributesUserAttributes(typename, isFavorited);
      }
    }
  }

  @SuppressWarnings("unused")
  public static final class MerchantUserAttributesBuilder {
    private String merchantUuid;

    MerchantUserAttributesBuilder() {
    }

    public MerchantUserAttributesBuilder setMerchantUuid(String merchantUuid) {
      this.merchantUuid = merchantUuid;
      return this;
    }

    public MerchantUserAttributesQuery build() {
      // merchantUuid starts null, so build() without setMerchantUuid reaches this check. The
      // constructor repeats it.
      b3.r_2.b(merchantUuid, "merchantUuid == null");
      return new MerchantUserAttributesQuery(merchantUuid);
    }
  }
}
