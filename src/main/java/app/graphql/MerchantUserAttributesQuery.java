/*
 * Defines a GraphQL query that fetches one merchant by UUID, together with whether it is
 * favorited, and maps the reply into immutable value objects. The caller passes a non-null UUID to
 * the constructor or the builder. A variables object holds it, exposes it as a map and writes it
 * into the request as the UUID custom scalar. When a reply arrives, the data mapper reads the
 * merchant object and delegates to the merchant mapper, which delegates userAttributes to its own
 * mapper, so the innermost object is built first. Each value class can write itself back through a
 * marshaller that uses the same RESPONSE_FIELDS tables.
 */
package app.graphql;


import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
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

import api.types.CustomScalarType;
import okio.ByteString;

public final class MerchantUserAttributesQuery extends OperationDefaults<MerchantUserAttributesQuery.MerchantUserAttributesData, MerchantUserAttributesQuery.MerchantUserAttributesData, MerchantUserAttributesQuery.MerchantUserAttributesVariables>
    implements Query<MerchantUserAttributesQuery.MerchantUserAttributesData, MerchantUserAttributesQuery.MerchantUserAttributesData, MerchantUserAttributesQuery.MerchantUserAttributesVariables> {
  /**
   * Minified once at class load. The field names here must match the names in the RESPONSE_FIELDS
   * tables, because the mappers read the reply by those names. The $merchantUuid variable must
   * match the key that the variables marshaller writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeMerchantUserAttributes($merchantUuid: Uuid!) {\n"
      + "  merchant(uuid: $merchantUuid) {\n"
      + "    __typename\n"
      + "    userAttributes {\n"
      + "      __typename\n"
      + "      isFavorited\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * A shared instance whose name() returns the same name that QUERY_DOCUMENT declares after the
   * query keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeMerchantUserAttributes";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final MerchantUserAttributesVariables variables;

  /**
   * A null UUID throws here with the message merchantUuid == null; the variables constructor does
   * no check of its own.
   */
  public MerchantUserAttributesQuery(String merchantUuid) {
    Utils.checkNotNull(merchantUuid, "merchantUuid == null");
    variables = new MerchantUserAttributesVariables(merchantUuid);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables, so every instance
    // of this query reports the same id.
    return "99b2ff8d133f77726ecd8c2691c7f9c554bf08ece8ceb607fe09e418cc19ea49";
  }

  @Override
  public ResponseFieldMapper<MerchantUserAttributesData> responseFieldMapper() {
    // Returns a fresh mapper on each call; its only state is its child mapper.
    return new MerchantUserAttributesData.MerchantUserAttributesDataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean withTypenameFields, boolean wrapErrors,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Forwards this operation, the caller's two flags and the scalar adapters to the library
    // composer unchanged.
    return OperationRequestBodyComposer.compose(this, withTypenameFields, wrapErrors, scalarTypeAdapters);
  }

  @Override
  public MerchantUserAttributesData wrapData(MerchantUserAttributesData data) {
    // The data type and the wrapped type are the same class here, so the parsed data is returned
    // as is.
    return data;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public MerchantUserAttributesVariables variables() {
    return variables;
  }

  /**
   * Returns an empty builder; the UUID is checked only when build() runs.
   */
  public static MerchantUserAttributesBuilder builder() {
    return new MerchantUserAttributesBuilder();
  }

  /**
   * Holds the single merchantUuid variable in two forms: a map for valueMap(), and a marshaller
   * that writes it into the request.
   */
  public static final class MerchantUserAttributesVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order for valueMap(), and transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String merchantUuid;

    MerchantUserAttributesVariables(String merchantUuid) {
      this.merchantUuid = merchantUuid;
      // This key must equal the $merchantUuid variable in QUERY_DOCUMENT and the variableName
      // bound in the merchant field arguments.
      this.valueMap.put("merchantUuid", merchantUuid);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through writeCustom with the UUID scalar type rather than through writeString,
          // so encoding takes the custom scalar path.
          writer.writeCustom("merchantUuid", CustomScalarType.UUID, merchantUuid);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the backing map in a read-only view on each call, so callers cannot add or change
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class MerchantUserAttributesData implements Operation.Data {
    /**
     * Describes the merchant field. Its uuid argument is bound to the merchantUuid variable, and
     * the true flag marks the field optional, so a reply with a null merchant is accepted and
     * merchant() can return null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("merchant", "merchant", new UnmodifiableMapBuilder<String, Object>(1)
        .put("uuid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "merchantUuid")
        .build())
      .build(), true, Collections.emptyList())
    };

    final MerchantUserAttributesMerchant merchant;

    /**
     * Caches the toString text. Every field is final, so text computed once stays accurate for the
     * life of the object.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a real hash of 0 would look the same as the unset default.
     */
    private transient volatile boolean $hashCodeMemoized;

    public MerchantUserAttributesData(MerchantUserAttributesMerchant merchant) {
      this.merchant = merchant;
    }

    public MerchantUserAttributesMerchant merchant() {
      return this.merchant;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void marshal(ResponseWriter writer) {
          // A null merchant is written as a null object, with no marshaller called.
          writer.writeObject(RESPONSE_FIELDS[0], merchant != null ? merchant.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // Equality depends only on merchant, and two null merchants count as equal.
        return ((this.merchant == null) ? (that.merchant == null) : this.merchant.equals(that.merchant));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: h starts at 1 and becomes 1000003, then it is XORed with the merchant's
        // hash. A null merchant leaves it at 1000003.
        h *= 1000003;
        h ^= (merchant == null) ? 0 : merchant.hashCode();
        $hashCode = h;
        // The flag is volatile and is written after $hashCode, so a thread that reads it as true
        // also sees the stored hash. Two threads that race may both compute the hash, but they
        // store the same value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MerchantUserAttributesDataMapper implements ResponseFieldMapper<MerchantUserAttributesData> {
      /**
       * Created once per data mapper and reused for every merchant it reads.
       */
      final MerchantUserAttributesMerchant.MerchantUserAttributesMerchantMapper merchantFieldMapper = new MerchantUserAttributesMerchant.MerchantUserAttributesMerchantMapper();

      @Override
      public MerchantUserAttributesData map(ResponseReader reader) {
        // The object reader runs the merchant mapper on the nested reader. The result goes
        // straight to the constructor, which accepts null.
        final MerchantUserAttributesMerchant merchant = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<MerchantUserAttributesMerchant>() {
          @Override
          public MerchantUserAttributesMerchant read(ResponseReader reader) {
            return merchantFieldMapper.map(reader);
          }
        });

        return new MerchantUserAttributesData(merchant);
      }
    }
  }

  public static class MerchantUserAttributesMerchant {
    /**
     * Index 0 is the required __typename and index 1 is the optional userAttributes object. The
     * marshaller and the mapper both address fields by these indexes, so reordering the array
     * means updating both.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("userAttributes", "userAttributes", null, true, Collections.emptyList())
    };

    final String typename;

    final MerchantUserAttributesUserAttributes userAttributes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MerchantUserAttributesMerchant(String typename, MerchantUserAttributesUserAttributes userAttributes) {
      // A null __typename throws with the message __typename == null, while userAttributes may be
      // null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.userAttributes = userAttributes;
    }

    public MerchantUserAttributesUserAttributes userAttributes() {
      return this.userAttributes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], userAttributes != null ? userAttributes.marshaller() : null);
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
        // typename is dereferenced directly because the constructor makes sure it is non-null. For
        // userAttributes, two nulls count as equal.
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

    public static final class MerchantUserAttributesMerchantMapper implements ResponseFieldMapper<MerchantUserAttributesMerchant> {
      final MerchantUserAttributesUserAttributes.MerchantUserAttributesUserAttributesMapper userAttributesFieldMapper = new MerchantUserAttributesUserAttributes.MerchantUserAttributesUserAttributesMapper();

      @Override
      public MerchantUserAttributesMerchant map(ResponseReader reader) {
        // Reads __typename before userAttributes, following the order of RESPONSE_FIELDS.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);

        final MerchantUserAttributesUserAttributes userAttributes = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<MerchantUserAttributesUserAttributes>() {
          @Override
          public MerchantUserAttributesUserAttributes read(ResponseReader reader) {
            return userAttributesFieldMapper.map(reader);
          }
        });

        return new MerchantUserAttributesMerchant(typename, userAttributes);
      }
    }
  }

  public static class MerchantUserAttributesUserAttributes {
    /**
     * Both entries carry the false flag, so __typename and isFavorited are both required fields.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isFavorited", "isFavorited", null, false, Collections.emptyList())
    };

    final String typename;

    final boolean isFavorited;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MerchantUserAttributesUserAttributes(String typename, boolean isFavorited) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isFavorited = isFavorited;
    }

    public boolean isFavorited() {
      return this.isFavorited;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // isFavorited is a primitive, so a value is always written and there is no null case.
          writer.writeBoolean(RESPONSE_FIELDS[1], isFavorited);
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
        // Boolean.hashCode gives 1231 for true and 1237 for false. Two objects with the same
        // typename therefore differ only in this last XOR.
        h ^= Boolean.valueOf(isFavorited).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MerchantUserAttributesUserAttributesMapper implements ResponseFieldMapper<MerchantUserAttributesUserAttributes> {
      @Override
      public MerchantUserAttributesUserAttributes map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);

        final boolean isFavorited = reader.readBoolean(RESPONSE_FIELDS[1]);

        return new MerchantUserAttributesUserAttributes(typename, isFavorited);
      }
    }
  }

  /**
   * A fluent builder with one setter. A null or unset UUID is caught only by build().
   */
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
      // Checked here and again in the query constructor, so a missing UUID is rejected by both the
      // builder and direct construction.
      Utils.checkNotNull(merchantUuid, "merchantUuid == null");
      return new MerchantUserAttributesQuery(merchantUuid);
    }
  }
}
