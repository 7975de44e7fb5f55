/*
 * Builds one GraphQL query that fetches the native home page, with its paged collections, plus
 * sitewide discounts for a list of merchant UUIDs, and decodes the response. A caller makes the
 * query through the constructor or Builder, and Variables holds the three inputs and writes them
 * under the names the query document declares. When a response arrives, Data.Mapper reads the two
 * top-level fields and hands each object to NativeAppHomePage.Mapper or NativeSitewideCbo.Mapper.
 * These read __typename and then pass the same reader to their Fragments.Mapper, so the shared
 * fragment types parse the spread fields. Every response class can be written back out through its
 * marshaller, and each caches its toString and hashCode after the first call.
 */
package app.graphql;

import app.homepage.NativeHomepageFragment;
import app.homepage.SitewideCboDiscountFragment;
import api.types.GeoInput;
import api.types.PaginationInput;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAppHomePageQuery extends OperationDefaults<NativeAppHomePageQuery.Data, NativeAppHomePageQuery.Data, NativeAppHomePageQuery.Variables>
    implements Query<NativeAppHomePageQuery.Data, NativeAppHomePageQuery.Data, NativeAppHomePageQuery.Variables> {
  /**
   * Returned unchanged by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "92f256e734a62b4f29982a42645c72ab463233f585ccc89f0c8ac91ba8faca3f";

  /**
   * Minified once, during class initialization. The three variable names on the first line must
   * match the keys Variables writes. The top-level fields, aliases and fragment spreads must match
   * what Data.Mapper and the fragment mappers read. Each content collection is capped at its first
   * 10 edges by the document itself; the paging input applies only to the outer collections field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NativeAppHomePage($context: NativeClientContext!, $paging: CursorPagingParameters!, $merchantUuids: [String!]!) {\n"
        + "  nativeAppHomePage(context: $context) {\n"
        + "    __typename\n"
        + "    ...NativeHomepageFragment\n"
        + "  }\n"
        + "  nativeSitewideCBOs(merchantUuids: $merchantUuids) {\n"
        + "    __typename\n"
        + "    ...SitewideCboDiscountFragment\n"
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
        + "}"
  );

  /**
   * A single shared instance, so every query object reports the same operation name through
   * name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeAppHomePage";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the inputs of a query stay fixed for its
   * lifetime.
   */
  private final NativeAppHomePageQuery.Variables variables;

  /**
   * Rejects any null input right away, before Variables is built. Otherwise Variables.marshaller
   * would hit the null later, while the request is being written. An empty merchantUuids list
   * passes these checks.
   */
  public NativeAppHomePageQuery(@NotNull GeoInput context,
      @NotNull PaginationInput paging, @NotNull List<String> merchantUuids) {
    Utils.checkNotNull(context, "context == null");
    Utils.checkNotNull(paging, "paging == null");
    Utils.checkNotNull(merchantUuids, "merchantUuids == null");
    variables = new NativeAppHomePageQuery.Variables(context, paging, merchantUuids);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates to the library composer and passes this operation, so the composer can take the
   * name, id, document and variables from the methods of this class. Both flags are forwarded
   * untouched.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns its argument unchanged, because the raw and wrapped data types of this operation are
   * both Data.
   */
  @Override
  public NativeAppHomePageQuery.Data wrapData(NativeAppHomePageQuery.Data data) {
    return data;
  }

  @Override
  public NativeAppHomePageQuery.Variables variables() {
    // The same Variables instance on every call, since it is built only once in the constructor.
    return variables;
  }

  /**
   * Returns a new mapper on each call. The mapper keeps its child mappers as fields, so one parse
   * reuses them for every list element.
   */
  @Override
  public ResponseFieldMapper<NativeAppHomePageQuery.Data> responseFieldMapper() {
    return new NativeAppHomePageQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Sets the inputs one at a time instead of through the constructor. Nothing is checked until
   * Builder.build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the query inputs in two forms: valueMap for lookup by name, and marshaller for writing
   * them into the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull GeoInput context;

    private final @NotNull PaginationInput paging;

    private final @NotNull List<String> merchantUuids;

    /**
     * Keeps insertion order, so valueMap lists context, paging and merchantUuids in the order the
     * constructor adds them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and reached through the query constructor, which has already rejected nulls,
     * so the checks are not repeated here.
     */
    Variables(@NotNull GeoInput context, @NotNull PaginationInput paging,
        @NotNull List<String> merchantUuids) {
      this.context = context;
      this.paging = paging;
      this.merchantUuids = merchantUuids;
      this.valueMap.put("context", context);
      this.valueMap.put("paging", paging);
      this.valueMap.put("merchantUuids", merchantUuids);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map: callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under the name the document declares. The two input objects go
      // through their own marshallers, and the UUID list is written item by item; an empty list
      // produces an empty array.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("context", context.marshaller());
          writer.writeObject("paging", paging.marshaller());
          writer.writeList("merchantUuids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Writes the UUIDs in list order, so the server gets them in the order the caller
              // gave.
              for (String $item : merchantUuids) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  /**
   * The home page object. It holds only __typename directly; everything else selected for it is in
   * the NativeHomepageFragment inside fragments.
   */
  public static class NativeAppHomePage {
    /**
     * Only FIELDS[0] is used: Mapper reads it and marshaller writes it.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull NativeAppHomePage.Fragments fragments;

    /**
     * Filled on the first toString call. It is volatile so that a string one thread writes is seen
     * by the others; if two threads race, they only build the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag, so a computed hash of 0 still counts as cached and is not
     * recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public NativeAppHomePage(@NotNull String __typename, @NotNull NativeAppHomePage.Fragments fragments) {
      // Both fields are required, so a response object without __typename or its fragment fails
      // here instead of later in equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull NativeAppHomePage.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its own fields into the same writer.
     * The output is one flat object, like the spread in the query, with no nested fragments
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          final NativeAppHomePage.Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NativeAppHomePage{"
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
      if (o instanceof NativeAppHomePage) {
        NativeAppHomePage that = (NativeAppHomePage) o;
        // No null guards are needed, because the constructor ensures both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed from the final fields on the first call and then reused. Each step multiplies by
      // 1000003 and XORs in a field hash, and the int arithmetic wraps on overflow. For example,
      // if the __typename hash is 5, the first step gives 1 * 1000003 ^ 5 = 1000006, which is
      // multiplied again before the fragments hash is mixed in.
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
     * Wraps the parsed NativeHomepageFragment, which is the only fragment spread on the home page
     * object.
     */
    public static class Fragments {
      final @NotNull NativeHomepageFragment nativeHomepageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so fragment-backed accessors never return null.
       */
      public Fragments(@NotNull NativeHomepageFragment nativeHomepageFragment) {
        this.nativeHomepageFragment = Utils.checkNotNull(nativeHomepageFragment, "nativeHomepageFragment == null");
      }

      public @NotNull NativeHomepageFragment nativeHomepageFragment() {
        return this.nativeHomepageFragment;
      }

      /**
       * Uses writeFragment, so the fields of the fragment merge into the output of the enclosing
       * object and do not become a child of it.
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
      public String toString() {
        // Built once and reused. The wrapped fragment's own toString supplies the inner text.
        if ($toString == null) {
          $toString = "Fragments{"
            + "nativeHomepageFragment=" + nativeHomepageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativeAppHomePageQuery.NativeAppHomePage.Fragments) {
          NativeAppHomePageQuery.NativeAppHomePage.Fragments that = (NativeAppHomePageQuery.NativeAppHomePage.Fragments) o;
          return this.nativeHomepageFragment.equals(that.nativeHomepageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // The single-field form of the parent's hash: 1000003 XOR the fragment's hash. For
        // example, a fragment hash of 5 gives 1000006.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= nativeHomepageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the fragment from the same response object the parent mapper is positioned on; there
       * is no separate nested object to enter.
       */
      public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageQuery.NativeAppHomePage.Fragments> {
        /**
         * This is the field descriptor that map passes to readFragment for the spread; it is keyed
         * on __typename.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * One fragment mapper per Fragments.Mapper, reused for every object this mapper parses.
         */
        final NativeHomepageFragment.NativeHomepageFragmentMapper nativeHomepageFragmentFieldMapper = new NativeHomepageFragment.NativeHomepageFragmentMapper();

        @Override
        public NativeAppHomePageQuery.NativeAppHomePage.Fragments map(ResponseReader reader) {
          // The result must be non-null, because the Fragments constructor rejects null.
          final NativeHomepageFragment nativeHomepageFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NativeHomepageFragment>() {
            @Override
            public NativeHomepageFragment read(ResponseReader reader) {
              return nativeHomepageFragmentFieldMapper.map(reader);
            }
          });
          return new NativeAppHomePageQuery.NativeAppHomePage.Fragments(nativeHomepageFragment);
        }
      }
    }

    /**
     * Reads __typename and then the fragment from the same reader, so both come from one response
     * object. A null for either is rejected by the constructor checks.
     */
    public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageQuery.NativeAppHomePage> {
      final NativeAppHomePageQuery.NativeAppHomePage.Fragments.Mapper fragmentsFieldMapper = new NativeAppHomePageQuery.NativeAppHomePage.Fragments.Mapper();

      @Override
      public NativeAppHomePageQuery.NativeAppHomePage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final NativeAppHomePageQuery.NativeAppHomePage.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NativeAppHomePageQuery.NativeAppHomePage(__typename, fragments);
      }
    }
  }

  /**
   * The element type of the nativeSitewideCBOs list. Each element holds one
   * SitewideCboDiscountFragment and is otherwise laid out like NativeAppHomePage.
   */
  public static class NativeSitewideCbo {
    /**
     * As with NativeAppHomePage, only FIELDS[0] is read and written.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull NativeAppHomePageQuery.NativeSitewideCbo.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NativeSitewideCbo(@NotNull String __typename,
        @NotNull NativeAppHomePageQuery.NativeSitewideCbo.Fragments fragments) {
      // Both fields are required, so every element of the discount list carries a type name and a
      // parsed discount fragment.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull NativeAppHomePageQuery.NativeSitewideCbo.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Flattens the discount fragment into the same output object, right after __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          final NativeAppHomePageQuery.NativeSitewideCbo.Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label is spelled NativeSitewideCBO, so log output shows that text rather than the
        // class name.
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
      if (o instanceof NativeAppHomePageQuery.NativeSitewideCbo) {
        NativeAppHomePageQuery.NativeSitewideCbo that = (NativeAppHomePageQuery.NativeSitewideCbo) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as NativeAppHomePage, over __typename and fragments, memoized
      // after the first call.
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
     * Wraps the parsed SitewideCboDiscountFragment for one list element.
     */
    public static class Fragments {
      final @NotNull SitewideCboDiscountFragment sitewideCboDiscountFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull SitewideCboDiscountFragment sitewideCboDiscountFragment) {
        this.sitewideCboDiscountFragment = Utils.checkNotNull(sitewideCboDiscountFragment, "sitewideCboDiscountFragment == null");
      }

      public @NotNull SitewideCboDiscountFragment sitewideCboDiscountFragment() {
        return this.sitewideCboDiscountFragment;
      }

      /**
       * Uses writeFragment, so the discount fields merge into the element's own output object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(sitewideCboDiscountFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sitewideCboDiscountFragment=" + sitewideCboDiscountFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativeAppHomePageQuery.NativeSitewideCbo.Fragments) {
          NativeAppHomePageQuery.NativeSitewideCbo.Fragments that = (NativeAppHomePageQuery.NativeSitewideCbo.Fragments) o;
          return this.sitewideCboDiscountFragment.equals(that.sitewideCboDiscountFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // The hash is 1000003 XOR the discount fragment's hash; it is computed once and then
        // cached.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sitewideCboDiscountFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageQuery.NativeSitewideCbo.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * One fragment mapper, reused for every element that this Fragments.Mapper reads.
         */
        final SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper sitewideCboDiscountFragmentFieldMapper = new SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper();

        @Override
        public NativeAppHomePageQuery.NativeSitewideCbo.Fragments map(ResponseReader reader) {
          // The result must be non-null, because the Fragments constructor rejects null.
          final SitewideCboDiscountFragment sitewideCboDiscountFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SitewideCboDiscountFragment>() {
            @Override
            public SitewideCboDiscountFragment read(ResponseReader reader) {
              return sitewideCboDiscountFragmentFieldMapper.map(reader);
            }
          });
          return new NativeAppHomePageQuery.NativeSitewideCbo.Fragments(sitewideCboDiscountFragment);
        }
      }
    }

    /**
     * Runs once per list element through Data.Mapper's shared instance, and reads __typename
     * before the fragment from the same element reader.
     */
    public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageQuery.NativeSitewideCbo> {
      final NativeAppHomePageQuery.NativeSitewideCbo.Fragments.Mapper fragmentsFieldMapper = new NativeAppHomePageQuery.NativeSitewideCbo.Fragments.Mapper();

      @Override
      public NativeAppHomePageQuery.NativeSitewideCbo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final NativeAppHomePageQuery.NativeSitewideCbo.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NativeAppHomePageQuery.NativeSitewideCbo(__typename, fragments);
      }
    }
  }

  /**
   * The fields stay null until their setters run. Setters can be called in any order or more than
   * once, and the last value wins.
   */
  public static final class Builder {
    private @NotNull GeoInput context;

    private @NotNull PaginationInput paging;

    private @NotNull List<String> merchantUuids;

    Builder() {
    }

    public NativeAppHomePageQuery.Builder context(@NotNull GeoInput context) {
      this.context = context;
      return this;
    }

    public NativeAppHomePageQuery.Builder paging(@NotNull PaginationInput paging) {
      this.paging = paging;
      return this;
    }

    public NativeAppHomePageQuery.Builder merchantUuids(@NotNull List<String> merchantUuids) {
      this.merchantUuids = merchantUuids;
      return this;
    }

    /**
     * Checks all three inputs before building, so a missing input throws here and no query object
     * is created.
     */
    public NativeAppHomePageQuery build() {
      Utils.checkNotNull(context, "context == null");
      Utils.checkNotNull(paging, "paging == null");
      Utils.checkNotNull(merchantUuids, "merchantUuids == null");
      return new NativeAppHomePageQuery(context, paging, merchantUuids);
    }
  }

  /**
   * The root of a parsed response. nativeAppHomePage may be null because its field is declared
   * optional; nativeSitewideCBOs is required but may be empty.
   */
  public static class Data implements Operation.Data {
    /**
     * Each entry records the response name, the field name and the arguments it was requested
     * with. The argument maps mark context and merchantUuids as taken from the operation variables
     * of those names, not as literal values. The boolean after the arguments is the optional flag:
     * true for the home page and false for the list.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("nativeAppHomePage", "nativeAppHomePage", new UnmodifiableMapBuilder<String, Object>(1)
          .put("context", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "context")
          .build())
        .build(), true, Collections.emptyList()),
        ResponseField.forList("nativeSitewideCBOs", "nativeSitewideCBOs", new UnmodifiableMapBuilder<String, Object>(1)
          .put("merchantUuids", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "merchantUuids")
          .build())
        .build(), false, Collections.emptyList())
    };

    final @Nullable NativeAppHomePageQuery.NativeAppHomePage nativeAppHomePage;

    final @NotNull List<NativeAppHomePageQuery.NativeSitewideCbo> nativeSitewideCBOs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable NativeAppHomePageQuery.NativeAppHomePage nativeAppHomePage,
        @NotNull List<NativeAppHomePageQuery.NativeSitewideCbo> nativeSitewideCBOs) {
      // Stored without a check, because the home page field may be null in a response.
      this.nativeAppHomePage = nativeAppHomePage;
      this.nativeSitewideCBOs = Utils.checkNotNull(nativeSitewideCBOs, "nativeSitewideCBOs == null");
    }

    public @Nullable NativeAppHomePageQuery.NativeAppHomePage nativeAppHomePage() {
      return this.nativeAppHomePage;
    }

    public @NotNull List<NativeAppHomePageQuery.NativeSitewideCbo> nativeSitewideCBOs() {
      return this.nativeSitewideCBOs;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null home page is written as an explicit null, so the field still appears in the
          // output.
          writer.writeObject(FIELDS[0], nativeAppHomePage != null ? nativeAppHomePage.marshaller() : null);
          // The callback receives a raw List and casts each item back to NativeSitewideCbo; the
          // list passed in is the typed field, so every item has that type.
          writer.writeList(FIELDS[1], nativeSitewideCBOs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((NativeAppHomePageQuery.NativeSitewideCbo) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once, with the nested objects supplying their own cached strings.
      if ($toString == null) {
        $toString = "Data{"
          + "nativeAppHomePage=" + nativeAppHomePage + ", "
          + "nativeSitewideCBOs=" + nativeSitewideCBOs
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeAppHomePageQuery.Data) {
        NativeAppHomePageQuery.Data that = (NativeAppHomePageQuery.Data) o;
        // Null-safe on the optional field: two Data objects that both lack a home page and have
        // equal lists are equal.
        return ((this.nativeAppHomePage == null) ? (that.nativeAppHomePage == null) : this.nativeAppHomePage.equals(that.nativeAppHomePage))
         && this.nativeSitewideCBOs.equals(that.nativeSitewideCBOs);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A missing home page adds 0 to the mix, so the list hash is still multiplied in on the
        // next step.
        h ^= (nativeAppHomePage == null) ? 0 : nativeAppHomePage.hashCode();
        h *= 1000003;
        h ^= nativeSitewideCBOs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageQuery.Data> {
      /**
       * Child mappers are kept as fields, so one NativeSitewideCbo.Mapper serves every element of
       * the list.
       */
      final NativeAppHomePageQuery.NativeAppHomePage.Mapper nativeAppHomePageFieldMapper = new NativeAppHomePageQuery.NativeAppHomePage.Mapper();

      final NativeAppHomePageQuery.NativeSitewideCbo.Mapper nativeSitewideCboFieldMapper = new NativeAppHomePageQuery.NativeSitewideCbo.Mapper();

      @Override
      public NativeAppHomePageQuery.Data map(ResponseReader reader) {
        // The home page is read as a nested object and parsed by the shared child mapper. A null
        // result is accepted, because Data allows this field to be null.
        final NativeAppHomePageQuery.NativeAppHomePage nativeAppHomePage = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeAppHomePageQuery.NativeAppHomePage>() {
          @Override
          public NativeAppHomePageQuery.NativeAppHomePage read(ResponseReader reader) {
            return nativeAppHomePageFieldMapper.map(reader);
          }
        });
        // Each list element is read as a nested object and parsed by the same element mapper. A
        // null list is rejected by the Data constructor.
        final List<NativeAppHomePageQuery.NativeSitewideCbo> nativeSitewideCBOs = reader.readList(FIELDS[1], new ResponseReader.ListReader<NativeAppHomePageQuery.NativeSitewideCbo>() {
          @Override
          public NativeAppHomePageQuery.NativeSitewideCbo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NativeAppHomePageQuery.NativeSitewideCbo>() {
              @Override
              public NativeAppHomePageQuery.NativeSitewideCbo read(ResponseReader reader) {
                return nativeSitewideCboFieldMapper.map(reader);
              }
            });
          }
        });
        return new NativeAppHomePageQuery.Data(nativeAppHomePage, nativeSitewideCBOs);
      }
    }
  }
}
