/*
 * Defines one GraphQL query that fetches a native home page and a list of merchants recommended
 * for one user, and turns the JSON reply into immutable Java objects. A caller creates the query
 * through the constructor or Builder with non-null context, paging and udid values. These are held
 * in Variables, which exposes them as a name-keyed map and writes them into the request alongside
 * the minified query text. On reply, Data.DataMapper reads the two root fields and hands each
 * nested object to its own mapper, down to the imported fragment mappers, which read from the same
 * JSON object as their parent. Each response type also has a marshaller that writes its values
 * back in the order they are read, and caches its hash code and string form after first use.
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
import app.homepage.MerchantPreviewFragment;
import app.homepage.NativeHomepageFragment;
import app.homepage.SitewideCboDiscountFragment;
import api.types.GeoInput;
import api.types.PaginationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Data is both the raw and the wrapped data type, so callers get the mapped Data back unchanged.
 * One instance keeps one fixed set of variables for its whole lifetime.
 */
public final class NativeAppHomePageWithRecommendedMerchantsQuery extends OperationDefaults<NativeAppHomePageWithRecommendedMerchantsQuery.Data, NativeAppHomePageWithRecommendedMerchantsQuery.Data, NativeAppHomePageWithRecommendedMerchantsQuery.Variables>
    implements Query<NativeAppHomePageWithRecommendedMerchantsQuery.Data, NativeAppHomePageWithRecommendedMerchantsQuery.Data, NativeAppHomePageWithRecommendedMerchantsQuery.Variables> {
  /**
   * Minified once at class initialization and shared by every instance. It declares three required
   * variables: context feeds nativeAppHomePage, udid is passed as the id argument of
   * recommendedMerchantsForUser, and paging is used only inside NativeHomepageFragment's
   * collections selection. Each collection type asks for at most 10 edges through edges(first:
   * 10). Aliases such as collectionEdges, adEdges or blog rename fields, so the reply carries
   * those alias names as keys. If a selection here changes, the mapper for that part must change
   * with it, or the reader looks for fields the server does not send.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(""
      + "query NativeAppHomePageWithRecommendedMerchants($context: NativeClientContext!, $paging: CursorPagingParameters!, $udid: String!) {\n"
      + "  nativeAppHomePage(context: $context) {\n"
      + "    __typename\n"
      + "    ...NativeHomepageFragment\n"
      + "  }\n"
      + "  recommendedMerchantsForUser(id: $udid) {\n"
      + "    __typename\n"
      + "    ...MerchantPreviewFragment\n"
      + "    nativeSitewideCBO {\n"
      + "      __typename\n"
      + "      ...SitewideCboDiscountFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment NativeHomepageFragment on NativeAppHomePage {\n"
      + "  __typename\n"
      + "  greeting\n"
      + "  subTitle\n"
      + "  collections(paging: $paging) {\n"
      + "    __typename\n"
      + "    collectionEdges: edges {\n"
      + "      __typename\n"
      + "      collection: node {\n"
      + "        __typename\n"
      + "        id\n"
      + "        title\n"
      + "        subTitle\n"
      + "        totalAvailableCount\n"
      + "        content {\n"
      + "          __typename\n"
      + "          ...NativeHomepageCollectionContentFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment NativeHomepageCollectionContentFragment on NativeAppHomePageCollectionContentConnection {\n"
      + "  __typename\n"
      + "  ... on NativeAppHomePageAdCollection {\n"
      + "    adEdges: edges(first: 10) {\n"
      + "      __typename\n"
      + "      ad: node {\n"
      + "        __typename\n"
      + "        ...NativeHomepageAdPreviewFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on NativeAppHomePageAdvertiserCollection {\n"
      + "    advertiserEdges: edges(first: 10) {\n"
      + "      __typename\n"
      + "      advertiser: node {\n"
      + "        __typename\n"
      + "        ...AdvertiserPreviewFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on NativeAppHomePageEducationalBlogCollection {\n"
      + "    educationalBlogs: edges(first: 10) {\n"
      + "      __typename\n"
      + "      blog: node {\n"
      + "        __typename\n"
      + "        ...NativeHomepageBlogPreviewFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on NativeAppHomePageSavingsCollection {\n"
      + "    savingsEdges: edges(first: 10) {\n"
      + "      __typename\n"
      + "      savings: node {\n"
      + "        __typename\n"
      + "        ...SavingsPreviewFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on NativeAppHomePageSeasonalBlogCollection {\n"
      + "    seasonalBlogs: edges(first: 10) {\n"
      + "      __typename\n"
      + "      blog: node {\n"
      + "        __typename\n"
      + "        ...NativeHomepageBlogPreviewFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on NativeAppHomePageZmgOfferCollection {\n"
      + "    zmgOfferEdges: edges(first: 10) {\n"
      + "      __typename\n"
      + "      zmgOffer: node {\n"
      + "        __typename\n"
      + "        ...NativeHomepageZmgOfferPreviewFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment NativeHomepageAdPreviewFragment on NativeAppHomePageAd {\n"
      + "  __typename\n"
      + "  adUuid\n"
      + "  lifestyleImage\n"
      + "  pixelTracking {\n"
      + "    __typename\n"
      + "    clickTrackingURL\n"
      + "    renderPixelURL\n"
      + "  }\n"
      + "  ... on NativeAppHomePageSavingsAd {\n"
      + "    savings {\n"
      + "      __typename\n"
      + "      ...SavingsPreviewFragment\n"
      + "    }\n"
      + "    titleOverride\n"
      + "  }\n"
      + "  ... on NativeAppHomePageLinkAd {\n"
      + "    advertiser {\n"
      + "      __typename\n"
      + "      ...AdvertiserPreviewFragment\n"
      + "    }\n"
      + "    title\n"
      + "    offerType\n"
      + "    displayLink\n"
      + "    logoOverride\n"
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
      + "}\n"
      + "fragment NativeHomepageBlogPreviewFragment on NativeAppHomePageBlog {\n"
      + "  __typename\n"
      + "  title\n"
      + "  overline\n"
      + "  deeplinkUrl\n"
      + "  imageUrl\n"
      + "}\n"
      + "fragment NativeHomepageZmgOfferPreviewFragment on NativeAppHomePageZmgOffer {\n"
      + "  __typename\n"
      + "  uuid\n"
      + "  title\n"
      + "  description\n"
      + "  imageUrl\n"
      + "  outclickUrl\n"
      + "  advertiser {\n"
      + "    __typename\n"
      + "    ...AdvertiserPreviewFragment\n"
      + "  }\n"
      + "  price {\n"
      + "    __typename\n"
      + "    listPrice\n"
      + "    sellingPrice\n"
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
      + "fragment SitewideCboDiscountFragment on InternalSavings {\n"
      + "  __typename\n"
      + "  advertiser {\n"
      + "    __typename\n"
      + "    uuid\n"
      + "  }\n"
      + "  discounts {\n"
      + "    __typename\n"
      + "    percentOff\n"
      + "    amountOff\n"
      + "  }\n"
      + "}");

  /**
   * Shared instance whose name matches the operation name declared at the top of QUERY_DOCUMENT.
   * name() returns this same object for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeAppHomePageWithRecommendedMerchants";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for this query.
   */
  private final Variables variables;

  /**
   * All three arguments are checked before Variables is built. A null therefore fails here, not
   * later when the request body is written and Variables.marshaller dereferences context and
   * paging.
   */
  public NativeAppHomePageWithRecommendedMerchantsQuery(GeoInput context,
      PaginationInput paging, String udid) {
    Utils.checkNotNull(context, "context == null");
    Utils.checkNotNull(paging, "paging == null");
    Utils.checkNotNull(udid, "udid == null");
    variables = new Variables(context, paging, udid);
  }

  /**
   * Returns a fixed literal that is the same for every instance, whatever the variables. It is not
   * derived from QUERY_DOCUMENT at run time, so editing the document leaves this value as it is.
   */
  @Override
  public String operationId() {
    return "781945463f55aea450d605027e8eb779704257d8a2c4fc8e3e6fef83c6cfa624";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Because the raw and wrapped types are both Data, no conversion happens, and the argument, even
   * null, is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Delegates the whole body to OperationRequestBodyComposer, passing this query itself and
   * forwarding the two flags and the scalar adapters untouched.
   */
  @Override
  public ByteString composeRequestBody(boolean firstOption, boolean secondOption, ScalarTypeAdapters settings) {
    return OperationRequestBodyComposer.compose(this, firstOption, secondOption, settings);
  }

  /**
   * A new DataMapper is made on each call, and its nested mappers are created with it, so no
   * mapper instance is shared between calls.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor for setting variables one at a time. The null checks are
   * deferred to build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null. Each setter overwrites the earlier value and returns the same builder for
   * chaining. build() may be called more than once, each time making a new query from the current
   * values.
   */
  public static final class Builder {
    private GeoInput context;

    private PaginationInput paging;

    private String udid;

    /**
     * Package-private, so code outside this package can get a Builder only through builder().
     */
    Builder() {
    }

    public Builder context(GeoInput context) {
      this.context = context;
      return this;
    }

    public Builder paging(PaginationInput paging) {
      this.paging = paging;
      return this;
    }

    public Builder udid(String udid) {
      this.udid = udid;
      return this;
    }

    /**
     * Checks run in the order context, paging, udid, so the first missing value is the one
     * reported. The constructor then repeats the same checks.
     */
    public NativeAppHomePageWithRecommendedMerchantsQuery build() {
      Utils.checkNotNull(context, "context == null");
      Utils.checkNotNull(paging, "paging == null");
      Utils.checkNotNull(udid, "udid == null");
      return new NativeAppHomePageWithRecommendedMerchantsQuery(context, paging, udid);
    }
  }

  /**
   * Keeps each variable twice: as a typed field used by marshaller, and as an entry in valueMap
   * under the name the query document declares.
   */
  public static final class Variables extends Operation.Variables {
    private final GeoInput context;

    private final PaginationInput paging;

    private final String udid;

    /**
     * LinkedHashMap keeps the insertion order context, paging, udid. The map is marked transient,
     * so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked: both callers in this file check for null first. The keys put
     * here must match the $-names in QUERY_DOCUMENT and the variableName entries in Data.FIELDS.
     */
    Variables(GeoInput context, PaginationInput paging, String udid) {
      this.context = context;
      this.paging = paging;
      this.udid = udid;
      this.valueMap.put("context", context);
      this.valueMap.put("paging", paging);
      this.valueMap.put("udid", udid);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than a copy. Callers cannot change the variables through
      // it, but it reflects this map directly.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes in the order context, paging, udid. context and paging are nested input objects
      // written by their own marshallers, and udid is a plain string.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("context", context.marshaller());
          writer.writeObject("paging", paging.marshaller());
          writer.writeString("udid", udid);
        }
      };
    }
  }

  /**
   * Root home page object. It holds only __typename directly. All other home page fields live in
   * NativeHomepageFragment and are read from this same JSON object.
   */
  public static class NativeAppHomePage {
    /**
     * FIELDS[0] describes the non-null __typename string that the mapper reads and the marshaller
     * writes.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final Fragments fragments;

    /**
     * Built lazily. It can be cached because every field it prints is final and is set only in the
     * constructor.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * The hash is stored before this flag is set. Both are volatile, so a thread that sees the
     * flag true also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required. A null typename is reported under the message __typename ==
     * null.
     */
    public NativeAppHomePage(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename first, then lets Fragments write the fragment's fields into the same
     * writer, in the same order the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality uses only typename and fragments, never the cache fields. An instance with a
      // computed hash therefore equals one without, if their data match.
      if (o instanceof NativeAppHomePage) {
        NativeAppHomePage that = (NativeAppHomePage) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused. Starting from h = 1, each field multiplies h by 1000003 and
      // then XORs in the field's hash, with int overflow wrapping. With two fields this gives
      // ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash. Two threads may both compute it at
      // once, but they reach the same value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and reused. Nested objects contribute through their own toString,
      // which is cached as well.
      if (cachedToString == null) {
        cachedToString = "NativeAppHomePage{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Maps one home page object. The fragments mapper is held in a field, so it is made once per
     * NativeAppHomePageMapper.
     */
    public static final class NativeAppHomePageMapper implements ResponseFieldMapper<NativeAppHomePage> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public NativeAppHomePage map(ResponseReader reader) {
        // __typename is read first. Then the fragment mapper gets this same reader, so the
        // fragment's fields come from this JSON object and not from a child key.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new NativeAppHomePage(typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on nativeAppHomePage. Its single field is required.
     */
    public static class Fragments {
      final NativeHomepageFragment nativeHomepageFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(NativeHomepageFragment nativeHomepageFragment) {
        this.nativeHomepageFragment = Utils.checkNotNull(nativeHomepageFragment, "nativeHomepageFragment == null");
      }

      public NativeHomepageFragment nativeHomepageFragment() {
        return nativeHomepageFragment;
      }

      /**
       * writeFragment puts the fragment's fields straight into the enclosing object being written,
       * with no extra nesting level.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(nativeHomepageFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.nativeHomepageFragment.equals(that.nativeHomepageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 ^ nativeHomepageFragment.hashCode(). For example, a
        // fragment hash of 0 gives 1000003.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= nativeHomepageFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "nativeHomepageFragment=" + nativeHomepageFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * Reads the fragment from the reader of the enclosing object, not from a child object.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Describes the fragment as a fragment-kind field keyed by __typename, which readFragment
         * takes in place of a named child field.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for every object this mapper reads.
         */
        final NativeHomepageFragment.NativeHomepageFragmentMapper nativeHomepageFragmentMapper = new NativeHomepageFragment.NativeHomepageFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback passes the reader it is given to the fragment's mapper. If the result is
          // null, the Fragments constructor below rejects it.
          final NativeHomepageFragment nativeHomepageFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NativeHomepageFragment>() {
            @Override
            public NativeHomepageFragment read(ResponseReader reader) {
              return nativeHomepageFragmentMapper.map(reader);
            }
          });
          return new Fragments(nativeHomepageFragment);
        }
      }
    }
  }

  /**
   * Object nested in each recommended merchant. Like NativeAppHomePage, it holds only __typename
   * plus one fragment, here SitewideCboDiscountFragment, whose fields share this JSON object.
   */
  public static class NativeSitewideCbo {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required. Only the field that holds an instance of this type, in
     * RecommendedMerchantsForUser, may be null.
     */
    public NativeSitewideCbo(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // FIELDS[0] is the __typename entry. The fragment's fields follow in the same writer
          // right after it.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeSitewideCbo) {
        NativeSitewideCbo that = (NativeSitewideCbo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other types: ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
      // computed once and cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NativeSitewideCBO{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Used by RecommendedMerchantsForUserMapper through readObject, with a reader set on the
     * nativeSitewideCBO child object.
     */
    public static final class NativeSitewideCboMapper implements ResponseFieldMapper<NativeSitewideCbo> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public NativeSitewideCbo map(ResponseReader reader) {
        // As in NativeAppHomePageMapper, __typename and the fragment are read from the same reader
        // and therefore from the same object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new NativeSitewideCbo(typename, fragments);
      }
    }

    /**
     * Wraps the required SitewideCboDiscountFragment spread.
     */
    public static class Fragments {
      final SitewideCboDiscountFragment sitewideCboDiscountFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(SitewideCboDiscountFragment sitewideCboDiscountFragment) {
        this.sitewideCboDiscountFragment = Utils.checkNotNull(sitewideCboDiscountFragment, "sitewideCboDiscountFragment == null");
      }

      public SitewideCboDiscountFragment sitewideCboDiscountFragment() {
        return sitewideCboDiscountFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written straight into the nativeSitewideCBO object being
            // written.
            writer.writeFragment(sitewideCboDiscountFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sitewideCboDiscountFragment.equals(that.sitewideCboDiscountFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sitewideCboDiscountFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "sitewideCboDiscountFragment=" + sitewideCboDiscountFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once and reused for every nativeSitewideCBO this mapper reads.
         */
        final SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper sitewideCboDiscountFragmentMapper = new SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is read from the nativeSitewideCBO object's own reader. A null result
          // makes the Fragments constructor fail.
          final SitewideCboDiscountFragment sitewideCboDiscountFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SitewideCboDiscountFragment>() {
            @Override
            public SitewideCboDiscountFragment read(ResponseReader reader) {
              return sitewideCboDiscountFragmentMapper.map(reader);
            }
          });
          return new Fragments(sitewideCboDiscountFragment);
        }
      }
    }
  }

  /**
   * One element of the recommendedMerchantsForUser list. It holds __typename, an optional
   * nativeSitewideCBO child object, and the merchant preview fields from MerchantPreviewFragment,
   * which are read from the element object itself.
   */
  public static class RecommendedMerchantsForUser {
    /**
     * FIELDS[1] is flagged optional (true), so a null nativeSitewideCBO is accepted, unlike the
     * required __typename. The mapper reads and the marshaller writes FIELDS[0] and FIELDS[1].
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      , ResponseField.forObject("nativeSitewideCBO", "nativeSitewideCBO", null, true, Collections.emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * May be null. Every method below checks for that before using it.
     */
    final NativeSitewideCbo nativeSitewideCBO;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only nativeSitewideCBO may be null. typename and fragments are checked.
     */
    public RecommendedMerchantsForUser(String typename, NativeSitewideCbo nativeSitewideCBO,
        Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nativeSitewideCBO = nativeSitewideCBO;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativeSitewideCbo nativeSitewideCBO() {
      return nativeSitewideCBO;
    }

    public Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // When nativeSitewideCBO is null, a null marshaller is passed instead of calling
          // marshaller() on it.
          writer.writeObject(FIELDS[1], nativeSitewideCBO != null ? nativeSitewideCBO.marshaller() : null);
          // The merchant preview fragment is written last, into this same element object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedMerchantsForUser) {
        RecommendedMerchantsForUser that = (RecommendedMerchantsForUser) o;
        // Two null nativeSitewideCBO values count as equal. One null and one present do not.
        return this.typename.equals(that.typename)
         && (this.nativeSitewideCBO == null ? that.nativeSitewideCBO == null : this.nativeSitewideCBO.equals(that.nativeSitewideCBO))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null nativeSitewideCBO adds 0 before the next multiply. With typename hash t and
        // fragments hash f, the result is ((((1000003 ^ t) * 1000003) ^ 0) * 1000003) ^ f.
        h ^= (nativeSitewideCBO == null) ? 0 : nativeSitewideCBO.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RecommendedMerchantsForUser{"
          + "__typename=" + typename + ", "
          + "nativeSitewideCBO=" + nativeSitewideCBO + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Keeps one mapper per child type, so both are made once and reused across all list elements.
     */
    public static final class RecommendedMerchantsForUserMapper implements ResponseFieldMapper<RecommendedMerchantsForUser> {
      final NativeSitewideCbo.NativeSitewideCboMapper nativeSitewideCboMapper = new NativeSitewideCbo.NativeSitewideCboMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public RecommendedMerchantsForUser map(ResponseReader reader) {
        // Reads in this order: __typename, then the nativeSitewideCBO child through its own
        // reader, then the fragment from this element's reader.
        final String typename = reader.readString(FIELDS[0]);
        final NativeSitewideCbo nativeSitewideCBO = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeSitewideCbo>() {
          @Override
          public NativeSitewideCbo read(ResponseReader reader) {
            return nativeSitewideCboMapper.map(reader);
          }
        });
        final Fragments fragments = fragmentsMapper.map(reader);
        // The constructor accepts the null that nativeSitewideCBO holds when that child object is
        // absent.
        return new RecommendedMerchantsForUser(typename, nativeSitewideCBO, fragments);
      }
    }

    /**
     * Wraps the required MerchantPreviewFragment spread, whose fields come from the list element
     * object itself.
     */
    public static class Fragments {
      final MerchantPreviewFragment merchantPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(MerchantPreviewFragment merchantPreviewFragment) {
        this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
      }

      public MerchantPreviewFragment merchantPreviewFragment() {
        return merchantPreviewFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The merchant fields are written into the list element object, next to __typename and
            // nativeSitewideCBO.
            writer.writeFragment(merchantPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.merchantPreviewFragment.equals(that.merchantPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= merchantPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "merchantPreviewFragment=" + merchantPreviewFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads from the list element's reader. A null result makes the
          // Fragments constructor fail.
          final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
            @Override
            public MerchantPreviewFragment read(ResponseReader reader) {
              return merchantPreviewFragmentMapper.map(reader);
            }
          });
          return new Fragments(merchantPreviewFragment);
        }
      }
    }
  }

  /**
   * Root of the reply. nativeAppHomePage may be null. recommendedMerchantsForUser must be a list,
   * though it may be empty.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument map points at a query variable by name: nativeAppHomePage's context argument
     * uses the context variable, and recommendedMerchantsForUser's id argument uses udid. The home
     * page field is optional (true); the list field is required (false). Renaming a variable in
     * QUERY_DOCUMENT means changing the matching variableName here and the key in Variables.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("nativeAppHomePage", "nativeAppHomePage", new UnmodifiableMapBuilder<String, Object>(1)
        .put("context", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "context")
        .build())
      .build(), true, Collections.emptyList())
      , ResponseField.forList("recommendedMerchantsForUser", "recommendedMerchantsForUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "udid")
        .build())
      .build(), false, Collections.emptyList())
    };

    final NativeAppHomePage nativeAppHomePage;

    final List<RecommendedMerchantsForUser> recommendedMerchantsForUser;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Keeps the given list reference as is. Later changes the caller makes to that list show in
     * the getter and in equals, but not in a hash or string that is already cached.
     */
    public Data(NativeAppHomePage nativeAppHomePage,
        List<RecommendedMerchantsForUser> recommendedMerchantsForUser) {
      this.nativeAppHomePage = nativeAppHomePage;
      this.recommendedMerchantsForUser = Utils.checkNotNull(recommendedMerchantsForUser, "recommendedMerchantsForUser == null");
    }

    public NativeAppHomePage nativeAppHomePage() {
      return nativeAppHomePage;
    }

    public List<RecommendedMerchantsForUser> recommendedMerchantsForUser() {
      return recommendedMerchantsForUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null home page is passed to the writer as a null marshaller, so marshaller() is
          // never called on null.
          writer.writeObject(FIELDS[0], nativeAppHomePage != null ? nativeAppHomePage.marshaller() : null);
          // Writes the items in list order. Each is cast to RecommendedMerchantsForUser and
          // written through its own marshaller.
          writer.writeList(FIELDS[1], recommendedMerchantsForUser, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                      for (Object item : items) {
                        listItemWriter.writeObject(((RecommendedMerchantsForUser) item).marshaller());
                      }
                    }
                  });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // nativeAppHomePage is compared with null in mind. The list uses List.equals, so element
        // order and count both matter.
        return ((this.nativeAppHomePage == null) ? (that.nativeAppHomePage == null) : this.nativeAppHomePage.equals(that.nativeAppHomePage))
         && this.recommendedMerchantsForUser.equals(that.recommendedMerchantsForUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null home page adds 0. With list hash L, an absent home page gives (1000003 * 1000003,
        // wrapped to int) ^ L.
        h ^= (nativeAppHomePage== null) ? 0 : nativeAppHomePage.hashCode();
        h *= 1000003;
        h ^= recommendedMerchantsForUser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "nativeAppHomePage=" + nativeAppHomePage + ", "
          + "recommendedMerchantsForUser=" + recommendedMerchantsForUser
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final NativeAppHomePage.NativeAppHomePageMapper nativeAppHomePageMapper = new NativeAppHomePage.NativeAppHomePageMapper();

      final RecommendedMerchantsForUser.RecommendedMerchantsForUserMapper recommendedMerchantsForUserMapper = new RecommendedMerchantsForUser.RecommendedMerchantsForUserMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The home page is read first through readObject, which hands NativeAppHomePageMapper a
        // reader for that child object.
        final NativeAppHomePage nativeAppHomePage = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeAppHomePage>() {
          @Override
          public NativeAppHomePage read(ResponseReader reader) {
            return nativeAppHomePageMapper.map(reader);
          }
        });
        // Each list element is read as an object and mapped by the same
        // RecommendedMerchantsForUserMapper instance.
        final List<RecommendedMerchantsForUser> recommendedMerchantsForUser = reader.readList(FIELDS[1], new ResponseReader.ListReader<RecommendedMerchantsForUser>() {
          @Override
          public RecommendedMerchantsForUser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RecommendedMerchantsForUser>() {
              @Override
              public RecommendedMerchantsForUser read(ResponseReader reader) {
                return recommendedMerchantsForUserMapper.map(reader);
              }
            });
          }
        });
        // The Data constructor rejects a null list, so a reply without recommendedMerchantsForUser
        // fails here instead of producing Data.
        return new Data(nativeAppHomePage, recommendedMerchantsForUser);
      }
    }
  }
}
