/*
 * Defines a GraphQL query that fetches one offer by UUID. The reply holds display text fields and
 * a nested offer object whose contents come from CompleteOfferFragment and, through that fragment,
 * MerchantPreviewFragment. The caller passes a non-null UUID, and the variables object exposes it
 * as a map and writes it as the UUID custom scalar. When a reply arrives, the data mapper reads
 * the outer offer, whose mapper reads five fields and then the nested offer. The nested mapper
 * reads __typename and lets the fragment mapper parse that same object into CompleteOfferFragment.
 * Marshallers write the tree back in the same field order.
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
import app.homepage.CompleteOfferFragment;
import okio.ByteString;

public final class OfferDetailsQuery extends OperationDefaults<OfferDetailsQuery.OfferDetailsData, OfferDetailsQuery.OfferDetailsData, OfferDetailsQuery.OfferDetailsVariables>
    implements Query<OfferDetailsQuery.OfferDetailsData, OfferDetailsQuery.OfferDetailsData, OfferDetailsQuery.OfferDetailsVariables> {
  /**
   * Both fragment definitions follow the query in one string, so the document that is sent
   * includes the fragments that the nested offer spreads. The field names here must match the
   * RESPONSE_FIELDS tables and the fragment mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeOfferDetails($uuid: Uuid!) {\n"
      + "  offer(uuid: $uuid) {\n"
      + "    __typename\n"
      + "    anchorText\n"
      + "    displayTitle\n"
      + "    exclusionsStr\n"
      + "    overrideDisplayLink\n"
      + "    offer {\n"
      + "      __typename\n"
      + "      ...CompleteOfferFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment CompleteOfferFragment on OfferModel {\n"
      + "  __typename\n"
      + "  uuid\n"
      + "  affiliateLink\n"
      + "  restrictions\n"
      + "  merchant {\n"
      + "    __typename\n"
      + "    ...MerchantPreviewFragment\n"
      + "    affiliateLink\n"
      + "    buttonNetwork\n"
      + "    removesOutclicks\n"
      + "  }\n"
      + "  redemptions {\n"
      + "    __typename\n"
      + "    channel\n"
      + "    description\n"
      + "    expirationDate\n"
      + "    outclickUrl\n"
      + "    mWebDisplayLink\n"
      + "    title\n"
      + "    ... on CodeRedemption {\n"
      + "      code\n"
      + "    }\n"
      + "    ... on RebateRedemption {\n"
      + "      restrictionsLink\n"
      + "    }\n"
      + "    ... on SaleRedemption {\n"
      + "      channel\n"
      + "    }\n"
      + "    ... on PrintableRedemption {\n"
      + "      printableUrl\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment MerchantPreviewFragment on Merchant {\n"
      + "  __typename\n"
      + "  id\n"
      + "  logoUrl\n"
      + "  dynamicLogoUrl\n"
      + "  title\n"
      + "  domain\n"
      + "}");

  /**
   * Returns the same name that QUERY_DOCUMENT declares after the query keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeOfferDetails";
    }
  };

  private final OfferDetailsVariables variables;

  /**
   * A null UUID throws here with the message uuid == null; the variables constructor does no check
   * of its own.
   */
  public OfferDetailsQuery(String uuid) {
    Utils.checkNotNull(uuid, "uuid == null");
    variables = new OfferDetailsVariables(uuid);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables, so every instance
    // reports the same id.
    return "ba352cc0672471255a1a32bb9f0a47cddd42507adc36910dade173644662254d";
  }

  @Override
  public ResponseFieldMapper<OfferDetailsData> responseFieldMapper() {
    // Returns a fresh data mapper on each call, and each one carries its own chain of child
    // mappers.
    return new OfferDetailsData.OfferDetailsDataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean withTypenameFields, boolean wrapErrors,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Forwards this operation, the caller's flags and the scalar adapters to the library composer
    // unchanged.
    return OperationRequestBodyComposer.compose(this, withTypenameFields, wrapErrors, scalarTypeAdapters);
  }

  @Override
  public OfferDetailsData wrapData(OfferDetailsData data) {
    // The data type and the wrapped type are the same class, so the parsed data passes through as
    // is.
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
  public OfferDetailsVariables variables() {
    return variables;
  }

  public static OfferDetailsBuilder builder() {
    return new OfferDetailsBuilder();
  }

  /**
   * Holds the single uuid variable both as an ordered map and as a marshaller for the request.
   */
  public static final class OfferDetailsVariables extends Operation.Variables {
    /**
     * transient keeps the map out of Java serialization, and LinkedHashMap keeps insertion order
     * for valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String uuid;

    OfferDetailsVariables(String uuid) {
      this.uuid = uuid;
      // This key matches the $uuid variable in QUERY_DOCUMENT and the variableName bound in the
      // offer field arguments.
      this.valueMap.put("uuid", uuid);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through writeCustom with the UUID scalar type rather than through writeString,
          // so encoding takes the custom scalar path.
          writer.writeCustom("uuid", CustomScalarType.UUID, uuid);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, built on each call, so the backing map cannot be changed through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class OfferDetailsData implements Operation.Data {
    /**
     * Describes the offer field, whose uuid argument is bound to the uuid variable. The true flag
     * marks it optional, so a null offer in the reply gives an OfferDetailsData whose offer()
     * returns null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("offer", "offer", new UnmodifiableMapBuilder<String, Object>(1)
        .put("uuid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uuid")
        .build())
      .build(), true, Collections.emptyList())
    };

    final OfferDetailsOffer offer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a real hash of 0 would look the same as the unset default.
     */
    private transient volatile boolean $hashCodeMemoized;

    public OfferDetailsData(OfferDetailsOffer offer) {
      this.offer = offer;
    }

    public OfferDetailsOffer offer() {
      return this.offer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void marshal(ResponseWriter writer) {
          // A null offer is written as a null object rather than through a marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], offer != null ? offer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "offer=" + offer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfferDetailsData) {
        OfferDetailsData that = (OfferDetailsData) o;
        // Equality depends only on offer, and two null offers count as equal.
        return ((this.offer == null) ? (that.offer == null) : this.offer.equals(that.offer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: h is 1 times 1000003, which is 1000003, and is then XORed with the
        // offer's hash. A null offer leaves it at 1000003.
        h ^= (offer == null) ? 0 : offer.hashCode();
        $hashCode = h;
        // The flag is volatile and is written after the hash, so a reader that sees true also sees
        // the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class OfferDetailsDataMapper implements ResponseFieldMapper<OfferDetailsData> {
      /**
       * Built once per data mapper and reused for each outer offer it reads.
       */
      final OfferDetailsOffer.OfferDetailsOfferMapper offerFieldMapper = new OfferDetailsOffer.OfferDetailsOfferMapper();

      @Override
      public OfferDetailsData map(ResponseReader reader) {
        // The nested read is handed to the offer mapper. The result may be null and is passed on
        // as is.
        final OfferDetailsOffer offer = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<OfferDetailsOffer>() {
          @Override
          public OfferDetailsOffer read(ResponseReader reader) {
            return offerFieldMapper.map(reader);
          }
        });

        return new OfferDetailsData(offer);
      }
    }
  }

  public static class OfferDetailsOffer {
    /**
     * The flags make __typename, displayTitle and the nested offer required, and make anchorText,
     * exclusionsStr and overrideDisplayLink optional. The constructor's null checks and the null
     * handling in equals and hashCode follow the same split. The marshaller and the mapper both
     * address fields by these index positions.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("anchorText", "anchorText", null, true, Collections.emptyList()),
      ResponseField.forString("displayTitle", "displayTitle", null, false, Collections.emptyList()),
      ResponseField.forString("exclusionsStr", "exclusionsStr", null, true, Collections.emptyList()),
      ResponseField.forString("overrideDisplayLink", "overrideDisplayLink", null, true, Collections.emptyList()),
      ResponseField.forObject("offer", "offer", null, false, Collections.emptyList())
    };

    final String typename;

    final String anchorText;

    final String displayTitle;

    final String exclusionsStr;

    final String overrideDisplayLink;

    final OfferDetailsOfferRef offer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null value for __typename, displayTitle or offer throws with a message that names the
     * field. The three optional strings are stored even when they are null.
     */
    public OfferDetailsOffer(String typename, String anchorText,
        String displayTitle, String exclusionsStr,
        String overrideDisplayLink, OfferDetailsOfferRef offer) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.anchorText = anchorText;
      this.displayTitle = Utils.checkNotNull(displayTitle, "displayTitle == null");
      this.exclusionsStr = exclusionsStr;
      this.overrideDisplayLink = overrideDisplayLink;
      this.offer = Utils.checkNotNull(offer, "offer == null");
    }

    public String anchorText() {
      return this.anchorText;
    }

    public String displayTitle() {
      return this.displayTitle;
    }

    public String exclusionsStr() {
      return this.exclusionsStr;
    }

    public String overrideDisplayLink() {
      return this.overrideDisplayLink;
    }

    public OfferDetailsOfferRef offer() {
      return this.offer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], anchorText);
          writer.writeString(RESPONSE_FIELDS[2], displayTitle);
          writer.writeString(RESPONSE_FIELDS[3], exclusionsStr);
          writer.writeString(RESPONSE_FIELDS[4], overrideDisplayLink);
          // No null check comes before offer.marshaller(), because the constructor rejects a null
          // offer.
          writer.writeObject(RESPONSE_FIELDS[5], offer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offer{"
          + "__typename=" + typename + ", "
          + "anchorText=" + anchorText + ", "
          + "displayTitle=" + displayTitle + ", "
          + "exclusionsStr=" + exclusionsStr + ", "
          + "overrideDisplayLink=" + overrideDisplayLink + ", "
          + "offer=" + offer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfferDetailsOffer) {
        OfferDetailsOffer that = (OfferDetailsOffer) o;
        // Required fields are compared directly. For the three optional strings, two nulls count
        // as equal.
        return this.typename.equals(that.typename)
         && ((this.anchorText == null) ? (that.anchorText == null) : this.anchorText.equals(that.anchorText))
         && this.displayTitle.equals(that.displayTitle)
         && ((this.exclusionsStr == null) ? (that.exclusionsStr == null) : this.exclusionsStr.equals(that.exclusionsStr))
         && ((this.overrideDisplayLink == null) ? (that.overrideDisplayLink == null) : this.overrideDisplayLink.equals(that.overrideDisplayLink))
         && this.offer.equals(that.offer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the six fields in declaration order. Each step multiplies by 1000003, wrapping on
      // int overflow, and then XORs in the next field's hash, using 0 for a null optional string.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (anchorText == null) ? 0 : anchorText.hashCode();
        h *= 1000003;
        h ^= displayTitle.hashCode();
        h *= 1000003;
        h ^= (exclusionsStr == null) ? 0 : exclusionsStr.hashCode();
        h *= 1000003;
        h ^= (overrideDisplayLink == null) ? 0 : overrideDisplayLink.hashCode();
        h *= 1000003;
        h ^= offer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class OfferDetailsOfferMapper implements ResponseFieldMapper<OfferDetailsOffer> {
      /**
       * Reused for every nested offer this mapper reads.
       */
      final OfferDetailsOfferRef.OfferDetailsOfferRefMapper offerFieldMapper = new OfferDetailsOfferRef.OfferDetailsOfferRefMapper();

      @Override
      public OfferDetailsOffer map(ResponseReader reader) {
        // Fields are read in RESPONSE_FIELDS order, from index 0 through index 5.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);

        final String anchorText = reader.readString(RESPONSE_FIELDS[1]);

        final String displayTitle = reader.readString(RESPONSE_FIELDS[2]);

        final String exclusionsStr = reader.readString(RESPONSE_FIELDS[3]);

        final String overrideDisplayLink = reader.readString(RESPONSE_FIELDS[4]);

        // The nested offer is parsed by its own mapper. If the reader yields null, the constructor
        // rejects it.
        final OfferDetailsOfferRef offer = reader.readObject(RESPONSE_FIELDS[5], new ResponseReader.ObjectReader<OfferDetailsOfferRef>() {
          @Override
          public OfferDetailsOfferRef read(ResponseReader reader) {
            return offerFieldMapper.map(reader);
          }
        });

        return new OfferDetailsOffer(typename, anchorText, displayTitle, exclusionsStr, overrideDisplayLink, offer);
      }
    }
  }

  public static class OfferDetailsOfferRef {
    /**
     * Index 0 describes the required __typename, which the mapper reads and the marshaller writes.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Holds the parsed fragment data, which the constructor makes sure is non-null.
     */
    private final OfferDetailsFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OfferDetailsOfferRef(String typename, OfferDetailsFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public OfferDetailsFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("CodeBlock2Expr")
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment marshaller writes into this same writer instead of a nested object, so
          // its fields sit beside __typename in one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offer1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfferDetailsOfferRef) {
        OfferDetailsOfferRef that = (OfferDetailsOfferRef) o;
        // Both fields are non-null by construction, so equality compares them directly.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class OfferDetailsOfferRefMapper implements ResponseFieldMapper<OfferDetailsOfferRef> {
      /**
       * Reused for every nested offer this mapper reads.
       */
      final OfferDetailsFragments.OfferDetailsFragmentsMapper offersFragmentFieldMapper = new OfferDetailsFragments.OfferDetailsFragmentsMapper();

      @Override
      public OfferDetailsOfferRef map(ResponseReader reader) {
        // __typename is read first, then the same reader is handed to the fragment mapper.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);

        // The fragment mapper gets the reader already positioned on the nested offer, so the
        // fragment is parsed from that object's own fields rather than from a child object.
        final OfferDetailsFragments offersFragment = offersFragmentFieldMapper.map(reader);

        return new OfferDetailsOfferRef(typename, offersFragment);
      }
    }

    /**
     * Wraps the fragment types spread into the nested offer, which here is only
     * CompleteOfferFragment.
     */
    public static class OfferDetailsFragments {
      final CompleteOfferFragment completeOfferFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public OfferDetailsFragments(
          CompleteOfferFragment completeOfferFragment) {
        // A null fragment throws with the message completeOfferFragment == null.
        this.completeOfferFragment = Utils.checkNotNull(completeOfferFragment, "completeOfferFragment == null");
      }

      public CompleteOfferFragment completeOfferFragment() {
        return this.completeOfferFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the output of the enclosing object.
            writer.writeFragment(completeOfferFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "completeOfferFragment=" + completeOfferFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OfferDetailsFragments) {
          OfferDetailsFragments that = (OfferDetailsFragments) o;
          return this.completeOfferFragment.equals(that.completeOfferFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Worked example: h is 1000003 XORed with the fragment's hash. There is no null case,
          // because the field is required.
          h ^= completeOfferFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class OfferDetailsFragmentsMapper implements ResponseFieldMapper<OfferDetailsFragments> {
        /**
         * A single fragment entry on __typename with an empty list of type conditions.
         */
        final static ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CompleteOfferFragment.CompleteOfferFragmentMapper completeOfferFragmentFieldMapper = new CompleteOfferFragment.CompleteOfferFragmentMapper();

        @Override
        public OfferDetailsFragments map(ResponseReader reader) {
          // The object reader runs CompleteOfferFragment's mapper, and its result goes to a
          // constructor that rejects null.
          CompleteOfferFragment completeOfferFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CompleteOfferFragment>() {
            @Override
            public CompleteOfferFragment read(ResponseReader reader) {
              return completeOfferFragmentFieldMapper.map(reader);
            }
          });

          return new OfferDetailsFragments(completeOfferFragment);
        }
      }
    }
  }

  /**
   * A fluent builder with one setter. A null or unset uuid is caught only in build().
   */
  @SuppressWarnings("unused")
  public static final class OfferDetailsBuilder {
    private String uuid;

    OfferDetailsBuilder() {
    }

    /**
     * Accepts null without complaint; the check is deferred to build().
     */
    public OfferDetailsBuilder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public OfferDetailsQuery build() {
      // Checked here and again in the query constructor, so the builder and direct construction
      // reject a missing uuid in the same way.
      Utils.checkNotNull(uuid, "uuid == null");
      return new OfferDetailsQuery(uuid);
    }
  }
}
