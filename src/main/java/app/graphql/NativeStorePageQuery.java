/*
 * Builds one GraphQL read for a merchant's native store page: the merchant record, the page's
 * native offer list with its edges, and geo-targeted offers near an optional coordinate. A caller
 * creates the query through the constructor or the Builder, which freeze the inputs into a
 * Variables object that serializes them for the request body. When the response arrives,
 * responseFieldMapper supplies Data.Mapper, which reads the three root fields and hands the same
 * reader down through nested Mappers to the fragment classes. Every response class holds only
 * final fields, can be written back through a marshaller that follows its FIELDS order, and caches
 * its toString and hashCode.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;import com.apollographql.apollo.api.internal.InputFieldWriter;import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;import com.apollographql.apollo.api.internal.QueryDocumentMinifier;import com.apollographql.apollo.api.internal.ResponseFieldMapper;import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;import com.apollographql.apollo.api.internal.ResponseReader;import com.apollographql.apollo.api.internal.ResponseWriter;import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;import com.apollographql.apollo.api.internal.Utils;import app.homepage.DisplayOfferPreviewFragment;
import app.homepage.SavingsPreviewFragment;
import okio.ByteString;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import api.types.ConnectionType;
import api.types.CustomScalarType;
import com.apollographql.apollo.api.Input;import com.apollographql.apollo.api.Operation;import com.apollographql.apollo.api.OperationName;import com.apollographql.apollo.api.Query;import com.apollographql.apollo.api.ResponseField;import com.apollographql.apollo.api.ScalarTypeAdapters;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Query with Data as both the raw and the wrapped result type, so wrapData can return
 * its argument unchanged and callers receive exactly the object that Data.Mapper built.
 */
@SuppressWarnings("all")
public final class NativeStorePageQuery extends OperationDefaults<NativeStorePageQuery.Data,
    NativeStorePageQuery.Data, NativeStorePageQuery.Variables>
    implements Query<NativeStorePageQuery.Data,
    NativeStorePageQuery.Data, NativeStorePageQuery.Variables> {
  /**
   * The query text is kept as one string and minified once when the class loads. GraphQL requires
   * every fragment that is spread to be defined in the same document, so the nested
   * MerchantPreviewFragment, RedemptionFragment, AdvertiserPreviewFragment and
   * SavingsRedemptionFragment appear here even though only two are spread at top level. The
   * aliases category, displayOfferEdges and displayOffer must stay in step with the response names
   * in the FIELDS arrays below. The merchant UUID is passed twice: as a Uuid to merchant and as a
   * String to the two offer fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query NativeStorePage($merchantUuidStr: String!, $merchantUuid: Uuid!, $latitude: "
          + "BigDecimal, $longitude: BigDecimal, $networkType: NetworkType!) {\n"
          + "  merchant(uuid: $merchantUuid) {\n"
          + "    __typename\n"
          + "    affiliateLink\n"
          + "    buttonNetwork\n"
          + "    category: merchantCategory\n"
          + "    domain\n"
          + "    dynamicLogoUrl\n"
          + "    id\n"
          + "    labels\n"
          + "    logoUrl\n"
          + "    nativeSitewideCBO {\n"
          + "      __typename\n"
          + "      ...SavingsPreviewFragment\n"
          + "    }\n"
          + "  }\n"
          + "  nativeOffersForPage(identifier: $merchantUuidStr, type: STORE) {\n"
          + "    __typename\n"
          + "    totalOfferCount\n"
          + "    title\n"
          + "    offers {\n"
          + "      __typename\n"
          + "      displayOfferEdges: edges {\n"
          + "        __typename\n"
          + "        displayOffer: node {\n"
          + "          __typename\n"
          + "          ...DisplayOfferPreviewFragment\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "  geoTargetedOffersForNativeStorePage(uuid: $merchantUuidStr, latitude: "
          + "$latitude, longitude: $longitude, network: $networkType) {\n"
          + "    __typename\n"
          + "    ...DisplayOfferPreviewFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment DisplayOfferPreviewFragment on DisplayOfferModel {\n"
          + "  __typename\n"
          + "  uuid\n"
          + "  displayTitle\n"
          + "  anchorText\n"
          + "  nearestLocation {\n"
          + "    __typename\n"
          + "    lat\n"
          + "    lon\n"
          + "  }\n"
          + "  overrideDisplayLink\n"
          + "  offer {\n"
          + "    __typename\n"
          + "    uuid\n"
          + "    title\n"
          + "    pixelTracking {\n"
          + "      __typename\n"
          + "      clickTrackingUrl\n"
          + "      renderPixelUrl\n"
          + "    }\n"
          + "    merchant {\n"
          + "      __typename\n"
          + "      ...MerchantPreviewFragment\n"
          + "      buttonNetwork\n"
          + "      removesOutclicks\n"
          + "    }\n"
          + "    redemptions {\n"
          + "      __typename\n"
          + "      ...RedemptionFragment\n"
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
          + "}\n"
          + "fragment RedemptionFragment on RedemptionDetail {\n"
          + "  __typename\n"
          + "  channel\n"
          + "  mWebDisplayLink\n"
          + "  outclickUrl\n"
          + "  title\n"
          + "  expirationDate\n"
          + "  ... on CodeRedemption {\n"
          + "    code\n"
          + "    channel\n"
          + "  }\n"
          + "  ... on RebateRedemption {\n"
          + "    channel\n"
          + "  }\n"
          + "  ... on SaleRedemption {\n"
          + "    channel\n"
          + "  }\n"
          + "  ... on PrintableRedemption {\n"
          + "    channel\n"
          + "  }\n"
          + "}\n"
          + "fragment SavingsPreviewFragment on InternalSavings {\n"
          + "  __typename\n"
          + "  uuid\n"
          + "  title\n"
          + "  description\n"
          + "  nearestLocation {\n"
          + "    __typename\n"
          + "    latitude\n"
          + "    longitude\n"
          + "  }\n"
          + "  nativeSavings {\n"
          + "    __typename\n"
          + "    anchorText\n"
          + "    overrideDisplayLink\n"
          + "  }\n"
          + "  advertiser {\n"
          + "    __typename\n"
          + "    ...AdvertiserPreviewFragment\n"
          + "    labels\n"
          + "    buttonNetwork\n"
          + "    removesOutclicks\n"
          + "  }\n"
          + "  pixelTracking {\n"
          + "    __typename\n"
          + "    clickTrackingURL\n"
          + "    renderPixelURL\n"
          + "  }\n"
          + "  redemptions {\n"
          + "    __typename\n"
          + "    ...SavingsRedemptionFragment\n"
          + "  }\n"
          + "  discounts {\n"
          + "    __typename\n"
          + "    percentOff\n"
          + "    amountOff\n"
          + "  }\n"
          + "}\n"
          + "fragment AdvertiserPreviewFragment on Advertiser {\n"
          + "  __typename\n"
          + "  uuid\n"
          + "  logo {\n"
          + "    __typename\n"
          + "    url: mediaGroupURL\n"
          + "  }\n"
          + "  title\n"
          + "  domain\n"
          + "}\n"
          + "fragment SavingsRedemptionFragment on Redemption {\n"
          + "  __typename\n"
          + "  channel\n"
          + "  mWebDisplayLink\n"
          + "  outclickURL\n"
          + "  code\n"
          + "  endDateUTC\n"
          + "  printableURL\n"
          + "  type\n"
          + "}");

  /**
   * The returned name matches the operation name after the query keyword in QUERY_DOCUMENT; the
   * runtime reads it through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeStorePage";
    }
  };

  /**
   * Set once in the constructor, so a query object's inputs cannot change after creation and the
   * same instance can be sent again with identical variables.
   */
  private final NativeStorePageQuery.Variables variables;

  /**
   * All five arguments must be non-null references, including the two Input wrappers. A missing
   * coordinate is expressed as Input.absent(), not as null, and a null anywhere throws before any
   * Variables object exists.
   */
  public NativeStorePageQuery(@NotNull String merchantUuidStr, @NotNull String merchantUuid,
      @NotNull Input<BigDecimal> latitude, @NotNull Input<BigDecimal> longitude,
      @NotNull ConnectionType networkType) {
    Utils.checkNotNull(merchantUuidStr, "merchantUuidStr == null");
    Utils.checkNotNull(merchantUuid, "merchantUuid == null");
    Utils.checkNotNull(latitude, "latitude == null");
    Utils.checkNotNull(longitude, "longitude == null");
    Utils.checkNotNull(networkType, "networkType == null");
    variables = new NativeStorePageQuery.Variables(merchantUuidStr, merchantUuid, latitude,
        longitude, networkType);
  }

  /**
   * Starts with latitude and longitude absent and the three required values unset; see build() for
   * the checks.
   */
  public static NativeStorePageQuery.Builder builder() {
    return new NativeStorePageQuery.Builder();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, because this query declares Data for both type parameters and has no separate
   * wrapper type.
   */
  @Override
  public NativeStorePageQuery.Data wrapData(NativeStorePageQuery.Data data) {
    return data;
  }

  /**
   * Delegates to the library composer, which serializes variables() through its marshaller with
   * the given scalar adapters and, depending on the two flags, includes the document text from
   * queryDocument() and the identifier from operationId().
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public NativeStorePageQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is built on each call; it holds only child mappers and no per-response
   * state.
   */
  @Override
  public ResponseFieldMapper<NativeStorePageQuery.Data> responseFieldMapper() {
    return new NativeStorePageQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixed identifier paired with QUERY_DOCUMENT for persisted-query requests; if the query text is
   * edited, this value has to be replaced to match the new text or the server cannot resolve it.
   */
  @Override
  public String operationId() {
    return "4fa1b5cd5b5498c7e4c72b41e661890d2fc6e5e0274ac45f81fe9436e46f8862";
  }

  /**
   * Mutable, unchecked staging area: setters only store values, and all validation happens in
   * build(). The package-private constructor means callers must obtain an instance through
   * NativeStorePageQuery.builder().
   */
  public static final class Builder {
    private @NotNull String merchantUuidStr;

    private @NotNull String merchantUuid;

    /**
     * Absent by default, so a builder that never calls latitude() or longitude() produces a
     * request in which those variables are omitted entirely, which the query document allows
     * because both are declared without the non-null marker.
     */
    private @NotNull Input<BigDecimal> latitude = Input.absent();

    private @NotNull Input<BigDecimal> longitude = Input.absent();

    private @NotNull ConnectionType networkType;

    Builder() {
    }

    public Builder merchantUuidStr(@NotNull String merchantUuidStr) {
      this.merchantUuidStr = merchantUuidStr;
      return this;
    }

    public Builder merchantUuid(@NotNull String merchantUuid) {
      this.merchantUuid = merchantUuid;
      return this;
    }

    /**
     * Input.fromNullable marks the input as defined, so passing null here sends an explicit null
     * latitude, which differs from never calling the setter, where the variable is left out.
     */
    public Builder latitude(@NotNull BigDecimal latitude) {
      this.latitude = Input.fromNullable(latitude);
      return this;
    }

    /**
     * Same rule as latitude(): calling with null yields a defined input carrying null, not an
     * absent one.
     */
    public Builder longitude(@NotNull BigDecimal longitude) {
      this.longitude = Input.fromNullable(longitude);
      return this;
    }

    public Builder networkType(@NotNull ConnectionType networkType) {
      this.networkType = networkType;
      return this;
    }

    /**
     * Only the three required values are checked here because latitude and longitude can never be
     * null references, having been initialized to Input.absent(). A missing merchantUuidStr,
     * merchantUuid or networkType throws a NullPointerException with the matching message.
     */
    public NativeStorePageQuery build() {
      Utils.checkNotNull(merchantUuidStr, "merchantUuidStr == null");
      Utils.checkNotNull(merchantUuid, "merchantUuid == null");
      Utils.checkNotNull(networkType, "networkType == null");
      return new NativeStorePageQuery(merchantUuidStr, merchantUuid, latitude, longitude, networkType);
    }
  }

  /**
   * Holds the inputs twice: as typed fields, which the marshaller writes into the request JSON,
   * and as valueMap, which gives the runtime a name-to-value view. Both views are filled in the
   * constructor and never change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates as merchantUuidStr,
     * merchantUuid, latitude, longitude, networkType, skipping any absent coordinate. Marked
     * transient so it is not part of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String merchantUuidStr;

    private final @NotNull String merchantUuid;

    private final @NotNull Input<BigDecimal> latitude;

    private final @NotNull Input<BigDecimal> longitude;

    private final @NotNull ConnectionType networkType;

    Variables(@NotNull String merchantUuidStr, @NotNull String merchantUuid,
        @NotNull Input<BigDecimal> latitude, @NotNull Input<BigDecimal> longitude,
        @NotNull ConnectionType networkType) {
      this.merchantUuidStr = merchantUuidStr;
      this.merchantUuid = merchantUuid;
      this.latitude = latitude;
      this.longitude = longitude;
      this.networkType = networkType;
      this.valueMap.put("merchantUuidStr", merchantUuidStr);
      this.valueMap.put("merchantUuid", merchantUuid);
      // Only a defined Input is copied into the map; an absent coordinate leaves no key, while a
      // defined one with a null value is stored as a key mapped to null.
      if (latitude.defined) {
        this.valueMap.put("latitude", latitude.value);
      }
      if (longitude.defined) {
        this.valueMap.put("longitude", longitude.value);
      }
      // Stored as the enum constant itself, whereas the marshaller sends networkType.getValue();
      // code reading valueMap sees the enum, not its wire string.
      this.valueMap.put("networkType", networkType);
    }

    /**
     * Returns a read-only view over the live map, so callers cannot add, remove or replace
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the request's variables object. The two custom-scalar calls rely on the
      // ScalarTypeAdapters passed to composeRequestBody having adapters for CustomScalarType.UUID
      // and CustomScalarType.BIGDECIMAL, since the writer encodes those values through them.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("merchantUuidStr", merchantUuidStr);
          writer.writeCustom("merchantUuid", CustomScalarType.UUID, merchantUuid);
          // The defined check mirrors the constructor: absent coordinates are not written at all,
          // while a defined input with a null value is written as an explicit null. The
          // conditional on the value returns the same value in both branches.
          if (latitude.defined) {
            writer.writeCustom("latitude", CustomScalarType.BIGDECIMAL, latitude.value !=
                null ? latitude.value : null);
          }
          if (longitude.defined) {
            writer.writeCustom("longitude", CustomScalarType.BIGDECIMAL, longitude.value !=
                null ? longitude.value : null);
          }
          // The enum goes out as the string from getValue(), matching the NetworkType variable
          // declared in the query.
          writer.writeString("networkType", networkType.getValue());
        }
      };
    }
  }

  /**
   * One displayOffer node inside an edge. It carries the object's __typename and, through
   * Fragments, the DisplayOfferPreviewFragment fields that were read from the same JSON object
   * rather than from a nested one.
   */
  public static class DisplayOffer {
    /**
     * FIELDS[0] is the __typename entry that both the mapper and the marshaller use.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull DisplayOffer.Fragments fragments;

    /**
     * Caches for toString and hashCode. They are transient so they are not part of serialized
     * state, and volatile so a value computed on one thread is seen by others; two threads may
     * both compute it, which is harmless because every field is final and the result is the same.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DisplayOffer(@NotNull String __typename, @NotNull DisplayOffer.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull DisplayOffer.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment marshaller write its fields into the same
     * object, undoing the flattening the Mapper does when reading.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused; the text includes the nested fragment's own toString.
      if ($toString == null) {
        $toString = "DisplayOffer{"
          + "__typename=" + __typename + ", "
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
      // Equality compares __typename and fragments by value, so two offers read from separate
      // responses are equal when their contents match.
      if (o instanceof DisplayOffer) {
        DisplayOffer that = (DisplayOffer) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR over the fields in order: h starts at 1, becomes 1000003, is XORed with
      // the __typename hash, multiplied by 1000003 again (int overflow wraps silently, which is
      // expected), and XORed with the fragments hash. $hashCode is written before the memo flag,
      // so a thread that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then passes the same reader, still positioned on this object, to the
     * fragments mapper; the order matches the marshaller.
     */
    public static final class Mapper implements ResponseFieldMapper<DisplayOffer> {
      final DisplayOffer.Fragments.Mapper fragmentsFieldMapper = new DisplayOffer.Fragments.Mapper();

      @Override
      public DisplayOffer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final DisplayOffer.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DisplayOffer(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread on this node. The constructor rejects null, so a node whose
     * fragment could not be read fails here instead of producing a partial object.
     */
    public static class Fragments {
      final @NotNull DisplayOfferPreviewFragment displayOfferPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DisplayOfferPreviewFragment displayOfferPreviewFragment) {
        this.displayOfferPreviewFragment = Utils.checkNotNull(displayOfferPreviewFragment, "displayOfferPreviewFragment == null");
      }

      public @NotNull DisplayOfferPreviewFragment displayOfferPreviewFragment() {
        return this.displayOfferPreviewFragment;
      }

      /**
       * writeFragment merges the fragment's fields into the enclosing object rather than nesting
       * them under a key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(displayOfferPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "displayOfferPreviewFragment=" + displayOfferPreviewFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.displayOfferPreviewFragment.equals(that.displayOfferPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same multiply-then-XOR scheme as the outer class, with one field, so an unset cache
        // yields 1000003 XORed with the fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= displayOfferPreviewFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed by __typename, and its condition list is empty.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Mapper and reused for every object this mapper reads.
         */
        final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentFieldMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives a reader over the current object, so DisplayOfferPreviewFragment
          // reads its fields such as uuid and displayTitle directly from it.
          final DisplayOfferPreviewFragment displayOfferPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayOfferPreviewFragment>() {
            @Override
            public DisplayOfferPreviewFragment read(ResponseReader reader) {
              return displayOfferPreviewFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(displayOfferPreviewFragment);
        }
      }
    }
  }

  /**
   * One element of the offers.edges list. It wraps the displayOffer node, which the query fetches
   * under the alias displayOffer for the schema field node.
   */
  public static class DisplayOfferEdge {
    /**
     * In each ResponseField the first argument is the response name used as the JSON key and the
     * second is the schema field name, so "displayOffer"/"node" mirrors the alias in
     * QUERY_DOCUMENT; renaming one without the other breaks reading.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("displayOffer", "node", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull DisplayOffer displayOffer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DisplayOfferEdge(@NotNull String __typename,
        @NotNull DisplayOffer displayOffer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The node is non-null in FIELDS, and a null node in the response reaches this check and
      // throws a NullPointerException.
      this.displayOffer = Utils.checkNotNull(displayOffer, "displayOffer == null");
    }

    public @NotNull DisplayOffer displayOffer() {
      return this.displayOffer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Unlike the fragment holders, the node is written as a nested object under its response
          // name.
          writer.writeObject(FIELDS[1], displayOffer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DisplayOfferEdge{"
          + "__typename=" + __typename + ", "
          + "displayOffer=" + displayOffer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DisplayOfferEdge) {
        DisplayOfferEdge that = (DisplayOfferEdge) o;
        return this.__typename.equals(that.__typename)
         && this.displayOffer.equals(that.displayOffer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes __typename then displayOffer; the nested hash is itself cached in the DisplayOffer.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= displayOffer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DisplayOfferEdge> {
      final DisplayOffer.Mapper displayOfferFieldMapper = new DisplayOffer.Mapper();

      @Override
      public DisplayOfferEdge map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The nested reader is scoped to the node's JSON object; its result goes straight into the
        // constructor, so an edge can never hold a null offer.
        final DisplayOffer displayOffer = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DisplayOffer>() {
          @Override
          public DisplayOffer read(ResponseReader reader) {
            return displayOfferFieldMapper.map(reader);
          }
        });
        return new DisplayOfferEdge(__typename, displayOffer);
      }
    }
  }

  /**
   * One element of the root geoTargetedOffersForNativeStorePage list. It has the same shape as
   * DisplayOffer, a __typename plus a DisplayOfferPreviewFragment, but is a separate class with
   * its own Fragments, so a change to one needs the same change in the other.
   */
  public static class GeoTargetedOffer {
    /**
     * FIELDS[0] is the __typename entry read and written by this class.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull GeoTargetedOffer.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GeoTargetedOffer(@NotNull String __typename,
        @NotNull GeoTargetedOffer.Fragments fragments) {
      // Both values are required; a list element missing its fragment data throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull GeoTargetedOffer.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename first, then the fragment's fields merged into the same object, matching the
          // read order in Mapper.
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GeoTargetedOffersForNativeStorePage{"
          + "__typename=" + __typename + ", "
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
      // Compares by value; two instances are equal only when both are GeoTargetedOffer, even if a
      // DisplayOffer holds the same fragment.
      if (o instanceof GeoTargetedOffer) {
        GeoTargetedOffer that = (GeoTargetedOffer) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-step multiply-then-XOR as DisplayOffer, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GeoTargetedOffer> {
      final GeoTargetedOffer.Fragments.Mapper fragmentsFieldMapper = new GeoTargetedOffer.Fragments.Mapper();

      @Override
      public GeoTargetedOffer map(ResponseReader reader) {
        // The reader stays on the list element's object, so the fragments mapper reads the same
        // JSON as the __typename read here.
        final String __typename = reader.readString(FIELDS[0]);
        final GeoTargetedOffer.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GeoTargetedOffer(__typename, fragments);
      }
    }

    /**
     * Holds this element's DisplayOfferPreviewFragment, rejecting null.
     */
    public static class Fragments {
      final @NotNull DisplayOfferPreviewFragment displayOfferPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DisplayOfferPreviewFragment displayOfferPreviewFragment) {
        this.displayOfferPreviewFragment = Utils.checkNotNull(displayOfferPreviewFragment, "displayOfferPreviewFragment == null");
      }

      public @NotNull DisplayOfferPreviewFragment displayOfferPreviewFragment() {
        return this.displayOfferPreviewFragment;
      }

      /**
       * Merges the fragment's fields into the enclosing list element rather than nesting them.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(displayOfferPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "displayOfferPreviewFragment=" + displayOfferPreviewFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.displayOfferPreviewFragment.equals(that.displayOfferPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= displayOfferPreviewFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Entry keyed by __typename with an empty condition list, passed to readFragment below.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentFieldMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Passes a reader over the current element to the shared fragment mapper and wraps its
          // non-null result.
          final DisplayOfferPreviewFragment displayOfferPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayOfferPreviewFragment>() {
            @Override
            public DisplayOfferPreviewFragment read(ResponseReader reader) {
              return displayOfferPreviewFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(displayOfferPreviewFragment);
        }
      }
    }
  }

  /**
   * The offers connection under nativeOffersForPage. It keeps only the edges list, which the query
   * fetches under the alias displayOfferEdges.
   */
  public static class Offers {
    /**
     * "displayOfferEdges" is the JSON key because of the alias; "edges" is the schema field.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("displayOfferEdges", "edges", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<DisplayOfferEdge> displayOfferEdges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Offers(@NotNull String __typename,
        @NotNull List<DisplayOfferEdge> displayOfferEdges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list itself must be non-null, but an empty list is accepted and means no offers.
      this.displayOfferEdges = Utils.checkNotNull(displayOfferEdges, "displayOfferEdges == null");
    }

    public @NotNull List<DisplayOfferEdge> displayOfferEdges() {
      return this.displayOfferEdges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The list writer receives the raw list and casts it back; every edge writes itself
          // through its own marshaller, preserving list order.
          writer.writeList(FIELDS[1], displayOfferEdges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (DisplayOfferEdge $item: (List<DisplayOfferEdge>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offers{"
          + "__typename=" + __typename + ", "
          + "displayOfferEdges=" + displayOfferEdges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Offers) {
        Offers that = (Offers) o;
        // List.equals compares edges pairwise in order, so the same offers in a different order
        // are not equal.
        return this.__typename.equals(that.__typename)
         && this.displayOfferEdges.equals(that.displayOfferEdges);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // List.hashCode folds in every edge's hash, which in turn uses each edge's cached value.
        h ^= displayOfferEdges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Offers> {
      /**
       * One edge mapper is shared by all list items, which is possible because it holds no
       * per-item state.
       */
      final DisplayOfferEdge.Mapper displayOfferEdgeFieldMapper = new DisplayOfferEdge.Mapper();

      @Override
      public Offers map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readList calls this reader once per list item; each item is read as an object and mapped
        // into a DisplayOfferEdge in response order.
        final List<DisplayOfferEdge> displayOfferEdges = reader.readList(FIELDS[1], new ResponseReader.ListReader<DisplayOfferEdge>() {
          @Override
          public DisplayOfferEdge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DisplayOfferEdge>() {
              @Override
              public DisplayOfferEdge read(ResponseReader reader) {
                return displayOfferEdgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Offers(__typename, displayOfferEdges);
      }
    }
  }

  /**
   * The nativeOffersForPage root field, requested with type STORE. It carries the server's total
   * count, a title and the offers connection, all non-null.
   */
  public static class NativeOffersForPage {
    /**
     * The four entries are read and written in this order; FIELDS[1] is an int field and FIELDS[3]
     * a nested object.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalOfferCount", "totalOfferCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("offers", "offers", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive int, so no null check is needed in the constructor, equals compares it with ==
     * and hashCode XORs the value directly.
     */
    final int totalOfferCount;

    final @NotNull String title;

    final @NotNull Offers offers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * title and offers are checked here; a null count would already have failed when readInt's
     * result was unboxed in the Mapper.
     */
    public NativeOffersForPage(@NotNull String __typename, int totalOfferCount, @NotNull String title,
        @NotNull Offers offers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalOfferCount = totalOfferCount;
      this.title = Utils.checkNotNull(title, "title == null");
      this.offers = Utils.checkNotNull(offers, "offers == null");
    }

    public int totalOfferCount() {
      return this.totalOfferCount;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull Offers offers() {
      return this.offers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], totalOfferCount);
          writer.writeString(FIELDS[2], title);
          // The connection is written as a nested object, recursing into its edges.
          writer.writeObject(FIELDS[3], offers.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NativeOffersForPage{"
          + "__typename=" + __typename + ", "
          + "totalOfferCount=" + totalOfferCount + ", "
          + "title=" + title + ", "
          + "offers=" + offers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeOffersForPage) {
        NativeOffersForPage that = (NativeOffersForPage) o;
        return this.__typename.equals(that.__typename)
         && this.totalOfferCount == that.totalOfferCount
         && this.title.equals(that.title)
         && this.offers.equals(that.offers);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of the multiply-then-XOR scheme; for the count round the int itself is used,
      // so a count of 3 XORs 3 into the running product.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= totalOfferCount;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= offers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeOffersForPage> {
      final Offers.Mapper offersFieldMapper = new Offers.Mapper();

      @Override
      public NativeOffersForPage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readInt returns an Integer that is unboxed into the local int, so a null count in the
        // response throws a NullPointerException here instead of becoming 0.
        final int totalOfferCount = reader.readInt(FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        // Reads the offers object with a nested reader scoped to it; the result is passed to the
        // constructor, which rejects null.
        final Offers offers = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Offers>() {
          @Override
          public Offers read(ResponseReader reader) {
            return offersFieldMapper.map(reader);
          }
        });
        return new NativeOffersForPage(__typename, totalOfferCount, title, offers);
      }
    }
  }

  /**
   * The merchant root object. Fields marked optional in FIELDS (the fourth argument true) may be
   * null here, while domain, id, labels and logoUrl are required and checked in the constructor.
   */
  public static class Merchant2 {
    /**
     * category is the alias for merchantCategory, and id is declared as a CustomScalarType.UUID
     * custom field, so it is read and written through the UUID adapter rather than as a plain
     * string.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("affiliateLink", "affiliateLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonNetwork", "buttonNetwork", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "merchantCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("domain", "domain", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dynamicLogoUrl", "dynamicLogoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.UUID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("labels", "labels", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoUrl", "logoUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nativeSitewideCBO", "nativeSitewideCBO", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String affiliateLink;

    final @Nullable String buttonNetwork;

    final @Nullable String category;

    final @NotNull String domain;

    final @Nullable String dynamicLogoUrl;

    final @NotNull String id;

    final @NotNull List<String> labels;

    final @NotNull String logoUrl;

    /**
     * Null when the server returns no sitewide saving for this merchant; readers must check before
     * calling fragments().
     */
    final @Nullable NativeSitewideCBO nativeSitewideCBO;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Nullable parameters are stored as given; required ones throw a NullPointerException naming
     * the field.
     */
    public Merchant2(@NotNull String __typename, @Nullable String affiliateLink,
        @Nullable String buttonNetwork, @Nullable String category, @NotNull String domain,
        @Nullable String dynamicLogoUrl, @NotNull String id, @NotNull List<String> labels,
        @NotNull String logoUrl, @Nullable NativeSitewideCBO nativeSitewideCBO) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.affiliateLink = affiliateLink;
      this.buttonNetwork = buttonNetwork;
      this.category = category;
      this.domain = Utils.checkNotNull(domain, "domain == null");
      this.dynamicLogoUrl = dynamicLogoUrl;
      this.id = Utils.checkNotNull(id, "id == null");
      this.labels = Utils.checkNotNull(labels, "labels == null");
      this.logoUrl = Utils.checkNotNull(logoUrl, "logoUrl == null");
      this.nativeSitewideCBO = nativeSitewideCBO;
    }

    public @Nullable String affiliateLink() {
      return this.affiliateLink;
    }

    public @Nullable String buttonNetwork() {
      return this.buttonNetwork;
    }

    public @Nullable String category() {
      return this.category;
    }

    public @NotNull String domain() {
      return this.domain;
    }

    public @Nullable String dynamicLogoUrl() {
      return this.dynamicLogoUrl;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull List<String> labels() {
      return this.labels;
    }

    public @NotNull String logoUrl() {
      return this.logoUrl;
    }

    public @Nullable NativeSitewideCBO nativeSitewideCBO() {
      return this.nativeSitewideCBO;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], affiliateLink);
          writer.writeString(FIELDS[2], buttonNetwork);
          writer.writeString(FIELDS[3], category);
          writer.writeString(FIELDS[4], domain);
          writer.writeString(FIELDS[5], dynamicLogoUrl);
          // forCustomType created FIELDS[6] as a CustomTypeField, and writeCustom needs that
          // subtype, so the cast holds as long as the array order is kept.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], id);
          // Labels are written one string at a time in list order.
          writer.writeList(FIELDS[7], labels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item: (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString(FIELDS[8], logoUrl);
          // A missing sitewide saving is written as an explicit null under its key.
          writer.writeObject(FIELDS[9], nativeSitewideCBO != null ? nativeSitewideCBO.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Merchant{"
          + "__typename=" + __typename + ", "
          + "affiliateLink=" + affiliateLink + ", "
          + "buttonNetwork=" + buttonNetwork + ", "
          + "category=" + category + ", "
          + "domain=" + domain + ", "
          + "dynamicLogoUrl=" + dynamicLogoUrl + ", "
          + "id=" + id + ", "
          + "labels=" + labels + ", "
          + "logoUrl=" + logoUrl + ", "
          + "nativeSitewideCBO=" + nativeSitewideCBO
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Merchant2) {
        Merchant2 that = (Merchant2) o;
        // Optional fields use a null-safe comparison in which two nulls match and null against a
        // value does not; labels compares in order.
        return this.__typename.equals(that.__typename)
         && ((this.affiliateLink == null) ? (that.affiliateLink == null) : this.affiliateLink.equals(that.affiliateLink))
         && ((this.buttonNetwork == null) ? (that.buttonNetwork == null) : this.buttonNetwork.equals(that.buttonNetwork))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && this.domain.equals(that.domain)
         && ((this.dynamicLogoUrl == null) ? (that.dynamicLogoUrl == null) : this.dynamicLogoUrl.equals(that.dynamicLogoUrl))
         && this.id.equals(that.id)
         && this.labels.equals(that.labels)
         && this.logoUrl.equals(that.logoUrl)
         && ((this.nativeSitewideCBO == null) ? (that.nativeSitewideCBO == null) : this.nativeSitewideCBO.equals(that.nativeSitewideCBO));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nullable fields contribute 0 to the hash, keeping equal objects with null fields on equal
      // hashes; ten rounds run in the order of FIELDS.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (affiliateLink == null) ? 0 : affiliateLink.hashCode();
        h *= 1000003;
        h ^= (buttonNetwork == null) ? 0 : buttonNetwork.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= domain.hashCode();
        h *= 1000003;
        h ^= (dynamicLogoUrl == null) ? 0 : dynamicLogoUrl.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= labels.hashCode();
        h *= 1000003;
        h ^= logoUrl.hashCode();
        h *= 1000003;
        h ^= (nativeSitewideCBO == null) ? 0 : nativeSitewideCBO.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Merchant2> {
      /**
       * Created once and reused across reads; it only runs when nativeSitewideCBO is present.
       */
      final NativeSitewideCBO.Mapper nativeSitewideCBOFieldMapper = new NativeSitewideCBO.Mapper();

      @Override
      public Merchant2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String affiliateLink = reader.readString(FIELDS[1]);
        final String buttonNetwork = reader.readString(FIELDS[2]);
        final String category = reader.readString(FIELDS[3]);
        final String domain = reader.readString(FIELDS[4]);
        final String dynamicLogoUrl = reader.readString(FIELDS[5]);
        // The UUID adapter turns the JSON value into the String stored in id; the cast relies on
        // FIELDS[6] being a CustomTypeField.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        // Each list item is read as a string, keeping server order.
        final List<String> labels = reader.readList(FIELDS[7], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String logoUrl = reader.readString(FIELDS[8]);
        // The object reader runs only when the response holds an object for nativeSitewideCBO; a
        // null in the response leaves the local null, which the constructor accepts.
        final NativeSitewideCBO nativeSitewideCBO = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<NativeSitewideCBO>() {
          @Override
          public NativeSitewideCBO read(ResponseReader reader) {
            return nativeSitewideCBOFieldMapper.map(reader);
          }
        });
        return new Merchant2(__typename, affiliateLink, buttonNetwork, category, domain,
            dynamicLogoUrl, id, labels, logoUrl, nativeSitewideCBO);
      }
    }
  }

  /**
   * The merchant's nativeSitewideCBO object: a __typename plus the SavingsPreviewFragment fields
   * read from the same JSON object.
   */
  public static class NativeSitewideCBO {
    /**
     * FIELDS[0] is the __typename entry read by the Mapper and written by the marshaller.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull NativeSitewideCBO.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NativeSitewideCBO(@NotNull String __typename,
        @NotNull NativeSitewideCBO.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull NativeSitewideCBO.Fragments fragments() {
      return this.fragments;
    }

    /**
     * __typename first, then the savings fragment's fields merged into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NativeSitewideCBO{"
          + "__typename=" + __typename + ", "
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
      // Compares __typename and the fragment holder by value.
      if (o instanceof NativeSitewideCBO) {
        NativeSitewideCBO that = (NativeSitewideCBO) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-round multiply-then-XOR, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeSitewideCBO> {
      final NativeSitewideCBO.Fragments.Mapper fragmentsFieldMapper = new NativeSitewideCBO.Fragments.Mapper();

      @Override
      public NativeSitewideCBO map(ResponseReader reader) {
        // Reads __typename, then passes the same reader to the fragments mapper, which reads the
        // fragment's fields from this object.
        final String __typename = reader.readString(FIELDS[0]);
        final NativeSitewideCBO.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NativeSitewideCBO(__typename, fragments);
      }
    }

    /**
     * Holds the single SavingsPreviewFragment spread on this object; a null fragment throws in the
     * constructor.
     */
    public static class Fragments {
      final @NotNull SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = Utils.checkNotNull(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public @NotNull SavingsPreviewFragment savingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }

      /**
       * writeFragment writes the fragment's fields into the enclosing object rather than under a
       * key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(savingsPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "savingsPreviewFragment=" + savingsPreviewFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= savingsPreviewFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<NativeSitewideCBO.Fragments> {
        /**
         * Entry keyed by __typename with an empty condition list, used for the readFragment call
         * below.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentFieldMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        @Override
        public NativeSitewideCBO.Fragments map(ResponseReader reader) {
          // The callback gets a reader over the current object and delegates to the shared
          // SavingsPreviewFragment mapper.
          final SavingsPreviewFragment savingsPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment read(ResponseReader reader) {
              return savingsPreviewFragmentFieldMapper.map(reader);
            }
          });
          return new NativeSitewideCBO.Fragments(savingsPreviewFragment);
        }
      }
    }
  }

  /**
   * Root of the response. merchant and nativeOffersForPage are nullable, while the geo-targeted
   * list is required; Data.Mapper builds it from the reader the runtime supplies.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument map records which query variable feeds which argument, as kind Variable plus
     * variableName, and literal arguments such as type STORE as plain strings. Apollo resolves
     * these against Variables when it builds cache keys, so they must match the arguments written
     * in QUERY_DOCUMENT.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("merchant", "merchant", new UnmodifiableMapBuilder<String, Object>(1)
        .put("uuid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "merchantUuid")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nativeOffersForPage", "nativeOffersForPage", new UnmodifiableMapBuilder<String, Object>(2)
        .put("identifier", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "merchantUuidStr")
        .build())
        .put("type", "STORE")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("geoTargetedOffersForNativeStorePage", "geoTargetedOffersForNativeStorePage", new UnmodifiableMapBuilder<String, Object>(4)
        .put("uuid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "merchantUuidStr")
        .build())
        .put("latitude", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "latitude")
        .build())
        .put("longitude", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "longitude")
        .build())
        .put("network", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "networkType")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no merchant for the given UUID; merchant is optional in FIELDS.
     */
    final @Nullable Merchant2 merchant;

    final @Nullable NativeStorePageQuery.NativeOffersForPage nativeOffersForPage;

    /**
     * Required; an empty list is valid and means no geo-targeted offers were returned.
     */
    final @NotNull List<NativeStorePageQuery.GeoTargetedOffer> geoTargetedOffersForNativeStorePage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Merchant2 merchant,
        @Nullable NativeStorePageQuery.NativeOffersForPage nativeOffersForPage,
        @NotNull List<NativeStorePageQuery.GeoTargetedOffer> geoTargetedOffersForNativeStorePage) {
      this.merchant = merchant;
      this.nativeOffersForPage = nativeOffersForPage;
      // Only the list is checked; a null list throws a NullPointerException naming the field.
      this.geoTargetedOffersForNativeStorePage = Utils.checkNotNull(geoTargetedOffersForNativeStorePage, "geoTargetedOffersForNativeStorePage == null");
    }

    public @Nullable Merchant2 merchant() {
      return this.merchant;
    }

    public @Nullable NativeStorePageQuery.NativeOffersForPage nativeOffersForPage() {
      return this.nativeOffersForPage;
    }

    public @NotNull List<NativeStorePageQuery.GeoTargetedOffer> geoTargetedOffersForNativeStorePage(
        ) {
      return this.geoTargetedOffersForNativeStorePage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Absent objects are written as explicit nulls so the written JSON keeps all three root
          // keys.
          writer.writeObject(FIELDS[0], merchant != null ? merchant.marshaller() : null);
          writer.writeObject(FIELDS[1], nativeOffersForPage != null ? nativeOffersForPage.marshaller() : null);
          // Each GeoTargetedOffer writes itself as a list element, in list order.
          writer.writeList(FIELDS[2], geoTargetedOffersForNativeStorePage, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NativeStorePageQuery.GeoTargetedOffer $item: (List<NativeStorePageQuery.GeoTargetedOffer>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "merchant=" + merchant + ", "
          + "nativeOffersForPage=" + nativeOffersForPage + ", "
          + "geoTargetedOffersForNativeStorePage=" + geoTargetedOffersForNativeStorePage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison for the two optional roots; the list compares element by element in
        // order.
        return ((this.merchant == null) ? (that.merchant == null) : this.merchant.equals(that.merchant))
         && ((this.nativeOffersForPage == null) ? (that.nativeOffersForPage == null) : this.nativeOffersForPage.equals(that.nativeOffersForPage))
         && this.geoTargetedOffersForNativeStorePage.equals(that.geoTargetedOffersForNativeStorePage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-then-XOR in FIELDS order, with 0 standing in for a null root.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (merchant == null) ? 0 : merchant.hashCode();
        h *= 1000003;
        h ^= (nativeOffersForPage == null) ? 0 : nativeOffersForPage.hashCode();
        h *= 1000003;
        h ^= geoTargetedOffersForNativeStorePage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The three child mappers are created with this Mapper and reused on every map() call.
       */
      final Merchant2.Mapper merchantFieldMapper = new Merchant2.Mapper();

      final NativeOffersForPage.Mapper nativeOffersForPageFieldMapper = new NativeOffersForPage.Mapper();

      final NativeStorePageQuery.GeoTargetedOffer.Mapper geoTargetedOfferFieldMapper = new NativeStorePageQuery.GeoTargetedOffer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is scoped to the merchant object; a null merchant in the response
        // yields null here, which Data accepts.
        final Merchant2 merchant = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Merchant2>() {
          @Override
          public Merchant2 read(ResponseReader reader) {
            return merchantFieldMapper.map(reader);
          }
        });
        // Same pattern for nativeOffersForPage, which is also optional.
        final NativeStorePageQuery.NativeOffersForPage nativeOffersForPage = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeOffersForPage>() {
          @Override
          public NativeStorePageQuery.NativeOffersForPage read(ResponseReader reader) {
            return nativeOffersForPageFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and mapped by the shared GeoTargetedOffer mapper,
        // keeping response order.
        final List<NativeStorePageQuery.GeoTargetedOffer> geoTargetedOffersForNativeStorePage = reader.readList(FIELDS[2], new ResponseReader.ListReader<NativeStorePageQuery.GeoTargetedOffer>() {
          @Override
          public NativeStorePageQuery.GeoTargetedOffer read(
              ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NativeStorePageQuery.GeoTargetedOffer>() {
              @Override
              public NativeStorePageQuery.GeoTargetedOffer read(ResponseReader reader) {
                return geoTargetedOfferFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a null list, so a response missing
        // geoTargetedOffersForNativeStorePage fails here rather than producing a partial Data.
        return new Data(merchant, nativeOffersForPage, geoTargetedOffersForNativeStorePage);
      }
    }
  }
}
