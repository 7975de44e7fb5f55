/*
 * Defines one GraphQL query operation for the Apollo client: the minified query text, its request
 * variables, and a tree of immutable response classes. On the request side, the Builder or the
 * constructor feeds four values into Variables, which exposes them both as an ordered map and as a
 * marshaller that composeRequestBody uses. On the response side, responseFieldMapper hands out a
 * DataMapper that reads the two root fields. The savingsSearch branch descends through
 * SavingsSearchMapper, SavingMapper, SavingNodeMapper and SavingNodeFragmentsMapper into
 * SavingsPreviewFragment, and the page branch descends through ContentMapper and FragmentsMapper
 * into CollapsibleOfferCollectionFragment. Every response class can write itself back through a
 * marshaller in the same field order it was read, and it caches its toString and hashCode after
 * the first call.
 */
package app.graphql;


import com.apollographql.apollo.api.Input;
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
import api.types.GeoInput;
import api.types.OfferFilter;
import api.types.PagedQuery;
import api.types.StoreCategory;
import app.homepage.CollapsibleOfferCollectionFragment;
import app.homepage.SavingsPreviewFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * The query object carries no mutable state of its own: it holds one Variables instance, and
 * everything else is a constant or a fresh mapper.
 */
public final class NativePrineVikQuery extends OperationDefaults<NativePrineVikQuery.Data, NativePrineVikQuery.Data, NativePrineVikQuery.Variables>
    implements Query<NativePrineVikQuery.Data, NativePrineVikQuery.Data, NativePrineVikQuery.Variables> {
  /**
   * The response names used in the FIELDS arrays below, such as "savings" for edges and "saving"
   * for node, are the aliases written in this text. An alias changed here must also be changed in
   * the matching ResponseField entry, or the reader will look under the wrong key. The text is
   * minified once, when the class is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativePrineVik($criteria: SavingsSearchCriteria!, $options: SavingsPageOptions, $context: NativeClientContext!, $filters: [CategoryFilter]!) {\n  savingsSearch(criteria: $criteria, options: $options) {\n    __typename\n    ... on SavingsConnection {\n      savings: edges {\n        __typename\n        saving: node {\n          __typename\n          ...SavingsPreviewFragment\n        }\n      }\n    }\n  }\n  nativeInstoreMerchantOffersPage(context: $context, filters: $filters) {\n    __typename\n    title\n    contents {\n      __typename\n      ...CollapsibleOfferCollectionFragment\n    }\n  }\n}\nfragment SavingsPreviewFragment on InternalSavings {\n  __typename\n  uuid\n  title\n  description\n  nearestLocation {\n    __typename\n    latitude\n    longitude\n  }\n  nativeSavings {\n    __typename\n    anchorText\n    overrideDisplayLink\n  }\n  advertiser {\n    __typename\n    ...AdvertiserPreviewFragment\n    labels\n    buttonNetwork\n    removesOutclicks\n  }\n  pixelTracking {\n    __typename\n    clickTrackingURL\n    renderPixelURL\n  }\n  redemptions {\n    __typename\n    ...SavingsRedemptionFragment\n  }\n  discounts {\n    __typename\n    percentOff\n    amountOff\n  }\n}\nfragment AdvertiserPreviewFragment on Advertiser {\n  __typename\n  uuid\n  logo {\n    __typename\n    url: mediaGroupURL\n  }\n  title\n  domain\n}\nfragment SavingsRedemptionFragment on Redemption {\n  __typename\n  channel\n  mWebDisplayLink\n  outclickURL\n  code\n  endDateUTC\n  printableURL\n  type\n}\nfragment CollapsibleOfferCollectionFragment on CollapsibleOfferCollection {\n  __typename\n  displayTitle\n  isVertical\n  collapsibleOfferContent {\n    __typename\n    ... on DisplayMerchantOffersModel {\n      ...DisplayMerchantOffersFragment\n    }\n    ... on InternalSavings {\n      ...SavingsPreviewFragment\n    }\n  }\n}\nfragment DisplayMerchantOffersFragment on DisplayMerchantOffersModel {\n  __typename\n  subtitle\n  merchant {\n    __typename\n    ...MerchantPreviewFragment\n    labels\n    location {\n      __typename\n      latitude\n      longitude\n    }\n  }\n}\nfragment MerchantPreviewFragment on Merchant {\n  __typename\n  id\n  logoUrl\n  dynamicLogoUrl\n  title\n  domain\n}");

  /**
   * The returned name must stay equal to the operation name in QUERY_DOCUMENT, "query
   * NativePrineVik".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativePrineVik";
    }
  };

  /**
   * This is built once by the constructor and never replaced, so variables() returns the same
   * instance for the whole life of the query.
   */
  private final NativePrineVikQuery.Variables variables;

  /**
   * options is a wrapper, not a PagedQuery, so a caller can leave the variable out of the request
   * entirely (see Variables). The wrapper object itself still goes through the same Utils.b call
   * as the other three arguments.
   */
  public NativePrineVikQuery(OfferFilter criteria, Input<PagedQuery> options,
      GeoInput context, List<StoreCategory> filters) {
    // Utils.checkNotNull throws a NullPointerException carrying the given message, so a query can
    // never be built with a missing required variable.
    Utils.checkNotNull(criteria, "criteria == null");
    // Only the wrapper has to be non-null. An absent Input is allowed, and so is a defined Input
    // whose value is null.
    Utils.checkNotNull(options, "options == null");
    Utils.checkNotNull(context, "context == null");
    Utils.checkNotNull(filters, "filters == null");
    // The four values go into Variables in this order, which also fixes the key order of its
    // valueMap.
    variables = new Variables(criteria, options, context, filters);
  }

  /**
   * This is the only way to reach Builder from outside the package, because the Builder
   * constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is returned on each call, and it creates its own child mappers, so no parsing
    // state is shared between responses.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // All of the work is delegated to Apollo's composer. It reads the operation name, the
    // variables marshaller and, depending on the two flags, the query document and operationId,
    // and then builds the request body.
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
  public String operationId() {
    // This fixed identifier is returned unchanged. It belongs to this exact query text and is not
    // computed from QUERY_DOCUMENT here.
    return "a3c3833a13a8460a6ba1f8ffd288e7512993a4e96b9dad02f1ca4aac1c4bc406";
  }

  @Override
  public Data wrapData(NativePrineVikQuery.Data data) {
    // The operation's data type and its wrapped type are both Data, so no conversion is needed.
    return data;
  }

  /**
   * This is the object returned for the root savingsSearch field. It keeps the __typename and the
   * list of edges, which are exposed as savings.
   */
  public static class SavingsSearch {
    /**
     * Index 0 is the __typename and index 1 is the list that is read under the response name
     * "savings" but comes from the schema field "edges". Both entries are marked non-optional, and
     * the mapper and the marshaller use these indices in the same order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("savings", "edges", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final List<NativePrineVikQuery.Saving> savings;

    /**
     * cachedToString is filled on the first toString call. Because every data field is final, the
     * cached text can never go stale.
     */
    private transient volatile String cachedToString;

    /**
     * A separate flag is needed because 0 is a valid hash value and so cannot mean "not computed
     * yet".
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are required. The list is stored as the same reference that was passed in.
     */
    public SavingsSearch(String typename, List<NativePrineVikQuery.Saving> savings) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.savings = Utils.checkNotNull(savings, "savings == null");
    }

    public List<NativePrineVikQuery.Saving> savings() {
      return this.savings;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each list item is cast to Saving and written as a nested object through its own
          // marshaller, which keeps the same shape the mapper reads.
          writer.writeList(FIELDS[1], savings, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object anSavings : items) {
                listItemWriter.writeObject(((NativePrineVikQuery.Saving) anSavings).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at the same moment, but they produce the same text,
      // so whichever write lands last makes no difference.
      if (cachedToString == null) {
        cachedToString = "SavingsSearch{"
          + "__typename=" + typename + ", "
          + "savings=" + savings
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) falls through to false.
      if (o instanceof NativePrineVikQuery.SavingsSearch) {
        NativePrineVikQuery.SavingsSearch that = (NativePrineVikQuery.SavingsSearch) o;
        return this.typename.equals(that.typename)
          && this.savings.equals(that.savings);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Example: 1 * 1000003 = 1000003. If typename.hashCode() were 5, XOR gives 1000006. The
        // next multiplication overflows int and wraps, and savings' hash is then XORed in.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= savings.hashCode();
        cachedHashCode = h;
        // The flag is written after cachedHashCode, and it is volatile. A thread that reads it as
        // true therefore also sees the stored hash.
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * One SavingMapper is created per SavingsSearchMapper and reused for every item in the list.
     */
    public static final class SavingsSearchMapper implements ResponseFieldMapper<NativePrineVikQuery.SavingsSearch> {
      final NativePrineVikQuery.Saving.SavingMapper savingMapper = new NativePrineVikQuery.Saving.SavingMapper();

      @Override
      public NativePrineVikQuery.SavingsSearch map(ResponseReader reader) {
        // The fields are read in FIELDS order: __typename first, then the savings list.
        final String typename = reader.readString(FIELDS[0]);
        // Each list element is read as a nested object and handed to savingMapper, so the result
        // has one Saving per JSON element, in response order.
        final List<NativePrineVikQuery.Saving> savings = reader.readList(FIELDS[1], new ResponseReader.ListReader<NativePrineVikQuery.Saving>() {
          @Override
          public NativePrineVikQuery.Saving read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NativePrineVikQuery.Saving>() {
              @Override
              public NativePrineVikQuery.Saving read(ResponseReader reader) {
                return savingMapper.map(reader);
              }
            });
          }
        });
        // If either value was missing in the response, the constructor throws here instead of
        // returning a partial object.
        return new NativePrineVikQuery.SavingsSearch(typename, savings);
      }
    }
  }

  /**
   * This is the root of the response and holds the two top-level fields of the query.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument map has kind "Variable" and a variableName, which tells Apollo to fill the
     * argument from the operation's variables instead of a literal. savingsSearch is marked
     * non-optional (false), while nativeInstoreMerchantOffersPage is optional (true).
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("savingsSearch", "savingsSearch", new UnmodifiableMapBuilder<String, Object>(2)
        .put("criteria", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "criteria")
        .build())
        .put("options", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "options")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nativeInstoreMerchantOffersPage", "nativeInstoreMerchantOffersPage", new UnmodifiableMapBuilder<String, Object>(2)
        .put("context", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "context")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "filters")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The field is deprecated, but it is still required: the constructor rejects null for it.
     */
    @Deprecated
    final NativePrineVikQuery.SavingsSearch savingsSearch;

    /**
     * This field is null when the response has no page object, and every method below checks for
     * that.
     */
    final NativePrineVikQuery.NativeInstoreMerchantOffersPage nativeInstoreMerchantOffersPage;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * savingsSearch is passed to Utils.b even though it is deprecated.
     * nativeInstoreMerchantOffersPage is stored as given and may be null.
     */
    public Data(@Deprecated NativePrineVikQuery.SavingsSearch savingsSearch,
        NativePrineVikQuery.NativeInstoreMerchantOffersPage nativeInstoreMerchantOffersPage) {
      // Because of this check, a response without savingsSearch makes DataMapper.map throw instead
      // of returning Data.
      this.savingsSearch = Utils.checkNotNull(savingsSearch, "savingsSearch == null");
      this.nativeInstoreMerchantOffersPage = nativeInstoreMerchantOffersPage;
    }

    @Deprecated
    public NativePrineVikQuery.SavingsSearch savingsSearch() {
      return this.savingsSearch;
    }

    public NativePrineVikQuery.NativeInstoreMerchantOffersPage nativeInstoreMerchantOffersPage() {
      return this.nativeInstoreMerchantOffersPage;
    }

    /**
     * The marshaller writes both root fields in FIELDS order, mirroring DataMapper.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null test for savingsSearch, because the constructor already passed it to Utils.b.
          // The page can be null and is written as null.
          writer.writeObject(FIELDS[0], savingsSearch.marshaller());
          writer.writeObject(FIELDS[1], nativeInstoreMerchantOffersPage != null ? nativeInstoreMerchantOffersPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "savingsSearch=" + savingsSearch + ", "
          + "nativeInstoreMerchantOffersPage=" + nativeInstoreMerchantOffersPage
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativePrineVikQuery.Data) {
        NativePrineVikQuery.Data that = (NativePrineVikQuery.Data) o;
        // savingsSearch is never null and is compared directly. The page is compared in a
        // null-aware way, so two Data objects that both lack a page are equal.
        return this.savingsSearch.equals(that.savingsSearch)
          && (this.nativeInstoreMerchantOffersPage == null ? that.nativeInstoreMerchantOffersPage == null : this.nativeInstoreMerchantOffersPage.equals(that.nativeInstoreMerchantOffersPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= savingsSearch.hashCode();
        h *= 1000003;
        // A missing page contributes 0 to the hash, which keeps hashCode consistent with the
        // null-aware equals.
        h ^= (nativeInstoreMerchantOffersPage == null) ? 0 : nativeInstoreMerchantOffersPage.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * DataMapper holds one mapper for each root field and creates them when the DataMapper itself
     * is created.
     */
    public static final class DataMapper implements ResponseFieldMapper<NativePrineVikQuery.Data> {
      final NativePrineVikQuery.SavingsSearch.SavingsSearchMapper savingsSearchMapper = new NativePrineVikQuery.SavingsSearch.SavingsSearchMapper();

      final NativePrineVikQuery.NativeInstoreMerchantOffersPage.NativeInstoreMerchantOffersPageMapper nativeInstoreMerchantOffersPageMapper = new NativePrineVikQuery.NativeInstoreMerchantOffersPage.NativeInstoreMerchantOffersPageMapper();

      @Override
      public NativePrineVikQuery.Data map(ResponseReader reader) {
        // The savingsSearch object is read with its own reader scope and mapped by
        // savingsSearchMapper.
        final NativePrineVikQuery.SavingsSearch savingsSearch = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativePrineVikQuery.SavingsSearch>() {
          @Override
          public NativePrineVikQuery.SavingsSearch read(ResponseReader reader) {
            return savingsSearchMapper.map(reader);
          }
        });
        // The page is read the same way. If the value in the response is null, readObject returns
        // null without calling the mapper.
        final NativePrineVikQuery.NativeInstoreMerchantOffersPage nativeInstoreMerchantOffersPage = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativePrineVikQuery.NativeInstoreMerchantOffersPage>() {
          @Override
          public NativePrineVikQuery.NativeInstoreMerchantOffersPage read(ResponseReader reader) {
            return nativeInstoreMerchantOffersPageMapper.map(reader);
          }
        });
        // Passing a null savingsSearch here throws, while a null page is accepted.
        return new NativePrineVikQuery.Data(savingsSearch, nativeInstoreMerchantOffersPage);
      }
    }
  }

  /**
   * Result of nativeInstoreMerchantOffersPage. typename, title and contents are all passed to
   * Utils.b. Any of them absent from the response makes construction of this object go through
   * that call with null.
   */
  public static class NativeInstoreMerchantOffersPage {
    /**
     * All three entries are marked non-optional, and they are read and written in this index
     * order: typename, title, contents.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("contents", "contents", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String title;

    final List<NativePrineVikQuery.Content> contents;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * The contents list is stored without copying, so the caller must not change it afterwards.
     */
    public NativeInstoreMerchantOffersPage(String typename, String title,
        List<NativePrineVikQuery.Content> contents) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.contents = Utils.checkNotNull(contents, "contents == null");
    }

    public String title() {
      return this.title;
    }

    public List<NativePrineVikQuery.Content> contents() {
      return this.contents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          // Each element is cast to Content and written through its own marshaller, which also
          // writes any fragment fields it holds.
          writer.writeList(FIELDS[2], contents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The loop variable has the same name as the field, but inside the loop it refers to
              // the current list item, not to the whole list.
              for (Object contents : items) {
                listItemWriter.writeObject(((NativePrineVikQuery.Content) contents).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NativeInstoreMerchantOffersPage{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "contents=" + contents
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativePrineVikQuery.NativeInstoreMerchantOffersPage) {
        NativePrineVikQuery.NativeInstoreMerchantOffersPage that = (NativePrineVikQuery.NativeInstoreMerchantOffersPage) o;
        return this.typename.equals(that.typename)
          && this.title.equals(that.title)
          && this.contents.equals(that.contents);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= contents.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * A single ContentMapper is reused for every element of contents.
     */
    public static final class NativeInstoreMerchantOffersPageMapper implements ResponseFieldMapper<NativePrineVikQuery.NativeInstoreMerchantOffersPage> {
      final NativePrineVikQuery.Content.ContentMapper contentMapper = new NativePrineVikQuery.Content.ContentMapper();

      @Override
      public NativePrineVikQuery.NativeInstoreMerchantOffersPage map(ResponseReader reader) {
        // The order typename, title, contents follows FIELDS, the same order the marshaller
        // writes.
        final String typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Each element is read as an object and passed to contentMapper, so element i of the
        // response becomes Content i.
        final List<NativePrineVikQuery.Content> contents = reader.readList(FIELDS[2], new ResponseReader.ListReader<NativePrineVikQuery.Content>() {
          @Override
          public NativePrineVikQuery.Content read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NativePrineVikQuery.Content>() {
              @Override
              public NativePrineVikQuery.Content read(ResponseReader reader) {
                return contentMapper.map(reader);
              }
            });
          }
        });
        // The constructor throws if any of the three values came back null.
        return new NativePrineVikQuery.NativeInstoreMerchantOffersPage(typename, title, contents);
      }
    }
  }

  /**
   * This is one edge in savingsSearch. It holds the edge's __typename and its node, which is
   * exposed as saving.
   */
  public static class Saving {
    /**
     * Index 1 uses the response name "saving" for the schema field "node", and it is marked
     * optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("saving", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final NativePrineVikQuery.SavingNode saving;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * typename is required, but saving may be null, matching the optional node field.
     */
    public Saving(String typename, NativePrineVikQuery.SavingNode saving) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.saving = saving;
    }

    public NativePrineVikQuery.SavingNode saving() {
      return this.saving;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null node is written as a null object, so a round trip keeps the null.
          writer.writeObject(FIELDS[1], saving != null ? saving.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Saving{"
          + "__typename=" + typename + ", "
          + "saving=" + saving
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativePrineVikQuery.Saving) {
        NativePrineVikQuery.Saving that = (NativePrineVikQuery.Saving) o;
        // The node is compared in a null-aware way, so edges that both lack a node are equal when
        // their typenames match.
        return this.typename.equals(that.typename)
          && (this.saving == null ? that.saving == null : this.saving.equals(that.saving));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null node contributes 0, in line with equals.
        h ^= (saving == null) ? 0 : saving.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * One SavingNodeMapper is reused for every edge handled by this mapper.
     */
    public static final class SavingMapper implements ResponseFieldMapper<NativePrineVikQuery.Saving> {
      final NativePrineVikQuery.SavingNode.SavingNodeMapper savingNodeMapper = new NativePrineVikQuery.SavingNode.SavingNodeMapper();

      @Override
      public NativePrineVikQuery.Saving map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // If node is null in the response, the result is null and the Saving is built without a
        // node.
        final NativePrineVikQuery.SavingNode saving = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativePrineVikQuery.SavingNode>() {
          @Override
          public NativePrineVikQuery.SavingNode read(ResponseReader reader) {
            return savingNodeMapper.map(reader);
          }
        });
        return new NativePrineVikQuery.Saving(typename, saving);
      }
    }
  }

  /**
   * This is the node of an edge. Apart from __typename, all of its data comes from the spread
   * SavingsPreviewFragment, which is held in fragments.
   */
  public static class SavingNode {
    /**
     * FIELDS[0] is the typename entry that the mapper reads and the marshaller writes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * This field is required. SavingNodeFragments holds the parsed fragment.
     */
    private final NativePrineVikQuery.SavingNode.SavingNodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are rejected if null, so every SavingNode has a fragment holder.
     */
    public SavingNode(String typename, NativePrineVikQuery.SavingNode.SavingNodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativePrineVikQuery.SavingNode.SavingNodeFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment is written into the same writer rather than as a nested object, because a
          // spread fragment's fields belong to the node's own JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Saving1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativePrineVikQuery.SavingNode) {
        NativePrineVikQuery.SavingNode that = (NativePrineVikQuery.SavingNode) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * This holder wraps the single fragment that is spread on the node.
     */
    public static class SavingNodeFragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public SavingNodeFragments(SavingsPreviewFragment savingsPreviewFragment) {
        // A null fragment is rejected here, so a node whose fragment could not be read cannot be
        // built.
        this.savingsPreviewFragment = Utils.checkNotNull(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            final SavingsPreviewFragment $ = savingsPreviewFragment;
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment($.marshaller());
          }
        };
      }

      public SavingsPreviewFragment savingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "savingsPreviewFragment=" + savingsPreviewFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativePrineVikQuery.SavingNode.SavingNodeFragments) {
          NativePrineVikQuery.SavingNode.SavingNodeFragments that = (NativePrineVikQuery.SavingNode.SavingNodeFragments) o;
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= savingsPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      public static final class SavingNodeFragmentsMapper implements ResponseFieldMapper<NativePrineVikQuery.SavingNode.SavingNodeFragments> {
        /**
         * The condition list is empty, so the fragment is read for every node. SavingNodeFragments
         * also passes it to Utils.b, unlike Content.Fragments.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One fragment mapper is created per SavingNodeFragmentsMapper and reused for every node.
         */
        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        @Override
        public NativePrineVikQuery.SavingNode.SavingNodeFragments map(ResponseReader reader) {
          // Because the condition list is empty, the fragment is read from the same reader that
          // holds the node's own fields.
          final SavingsPreviewFragment savingsPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment read(ResponseReader reader) {
              return savingsPreviewFragmentMapper.map(reader);
            }
          });
          // If the reader gave back null, this constructor throws.
          return new NativePrineVikQuery.SavingNode.SavingNodeFragments(savingsPreviewFragment);
        }
      }
    }

    /**
     * The mapper reads the node's __typename and then passes the same reader to the fragments
     * mapper, because the fragment's fields live in the same JSON object.
     */
    public static final class SavingNodeMapper implements ResponseFieldMapper<NativePrineVikQuery.SavingNode> {
      final NativePrineVikQuery.SavingNode.SavingNodeFragments.SavingNodeFragmentsMapper savingNodeFragmentsMapper = new NativePrineVikQuery.SavingNode.SavingNodeFragments.SavingNodeFragmentsMapper();

      @Override
      public NativePrineVikQuery.SavingNode map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragments mapper is called directly rather than through readObject, since there is
        // no nested object to enter.
        final NativePrineVikQuery.SavingNode.SavingNodeFragments fragments = savingNodeFragmentsMapper.map(reader);
        return new NativePrineVikQuery.SavingNode(typename, fragments);
      }
    }
  }

  /**
   * This is one element of the page's contents list. It holds the element's __typename plus a
   * fragment holder, whose fragment may be absent.
   */
  public static class Content {
    /**
     * FIELDS[0] is the typename entry used by the mapper and by the marshaller.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    private final NativePrineVikQuery.Content.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * The holder is required, but the fragment inside it may be null; see Fragments.
     */
    public Content(String typename, NativePrineVikQuery.Content.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativePrineVikQuery.Content.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are merged into this element's object, the same pattern
          // SavingNode uses.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Content{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativePrineVikQuery.Content) {
        NativePrineVikQuery.Content that = (NativePrineVikQuery.Content) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Unlike SavingNodeFragments, this holder does not pass its fragment to Utils.b, so null is a
     * normal value here.
     */
    public static class Fragments {
      // Only present when the content is a CollapsibleOfferCollection
      final CollapsibleOfferCollectionFragment collapsibleOfferCollectionFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      /**
       * The value is stored as given, including null.
       */
      public Fragments(CollapsibleOfferCollectionFragment collapsibleOfferCollectionFragment) {
        this.collapsibleOfferCollectionFragment = collapsibleOfferCollectionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            final CollapsibleOfferCollectionFragment $ = collapsibleOfferCollectionFragment;
            // When the element was not a CollapsibleOfferCollection, nothing is written, so the
            // output keeps only __typename.
            if ($ != null) {
              writer.writeFragment($.marshaller());
            }
          }
        };
      }

      public CollapsibleOfferCollectionFragment collapsibleOfferCollectionFragment() {
        return this.collapsibleOfferCollectionFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "collapsibleOfferCollectionFragment=" + collapsibleOfferCollectionFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativePrineVikQuery.Content.Fragments) {
          NativePrineVikQuery.Content.Fragments that = (NativePrineVikQuery.Content.Fragments) o;
          // The comparison is null-aware, so two holders without a fragment are equal.
          return this.collapsibleOfferCollectionFragment == null ? that.collapsibleOfferCollectionFragment == null : this.collapsibleOfferCollectionFragment.equals(that.collapsibleOfferCollectionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A missing fragment hashes as 0, in line with equals.
          h ^= (collapsibleOfferCollectionFragment == null) ? 0 : collapsibleOfferCollectionFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<NativePrineVikQuery.Content.Fragments> {
        /**
         * The type condition limits the fragment to objects whose __typename is
         * CollapsibleOfferCollection. For any other type the reader yields null, and Fragments
         * accepts that.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"CollapsibleOfferCollection"})}))
        };

        /**
         * One fragment mapper is created per FragmentsMapper and reused for every content element.
         */
        final CollapsibleOfferCollectionFragment.CollapsibleOfferCollectionFragmentMapper collapsibleOfferCollectionFragmentMapper = new CollapsibleOfferCollectionFragment.CollapsibleOfferCollectionFragmentMapper();

        @Override
        public NativePrineVikQuery.Content.Fragments map(ResponseReader reader) {
          // The mapper is only called when the type condition matches. Otherwise the result is
          // null.
          final CollapsibleOfferCollectionFragment collapsibleOfferCollectionFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CollapsibleOfferCollectionFragment>() {
            @Override
            public CollapsibleOfferCollectionFragment read(ResponseReader reader) {
              return collapsibleOfferCollectionFragmentMapper.map(reader);
            }
          });
          // A null fragment is passed through, and the holder accepts it.
          return new NativePrineVikQuery.Content.Fragments(collapsibleOfferCollectionFragment);
        }
      }
    }

    /**
     * This mirrors SavingNodeMapper: it reads __typename, then reads the fragments from the same
     * reader.
     */
    public static final class ContentMapper implements ResponseFieldMapper<NativePrineVikQuery.Content> {
      final NativePrineVikQuery.Content.Fragments.FragmentsMapper fragmentsMapper = new NativePrineVikQuery.Content.Fragments.FragmentsMapper();

      @Override
      public NativePrineVikQuery.Content map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The call is direct rather than through readObject, because the fragment fields sit in
        // the element's own object.
        final NativePrineVikQuery.Content.Fragments fragments = fragmentsMapper.map(reader);
        return new NativePrineVikQuery.Content(typename, fragments);
      }
    }
  }

  public static final class Builder {
    /**
     * Required: this starts as null, and build() rejects it unless criteria(...) was called.
     */
    private OfferFilter criteria;

    // Left absent unless options(...) is called
    private Input<PagedQuery> options = Input.absent();

    /**
     * Required in the same way as criteria.
     */
    private GeoInput context;

    /**
     * Required. The list is passed on without copying, and any null elements later become null
     * strings in the request.
     */
    private List<StoreCategory> filters;

    /**
     * The constructor is package-private, so outside code gets a Builder only through
     * NativePrineVikQuery.builder().
     */
    Builder() {
    }

    public NativePrineVikQuery.Builder criteria(OfferFilter criteria) {
      this.criteria = criteria;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. options(null) therefore
     * sends an explicit null, while never calling this method leaves options out of the request.
     */
    public NativePrineVikQuery.Builder options(PagedQuery options) {
      this.options = Input.fromNullable(options);
      return this;
    }

    public NativePrineVikQuery.Builder context(GeoInput context) {
      this.context = context;
      return this;
    }

    public NativePrineVikQuery.Builder filters(List<StoreCategory> filters) {
      this.filters = filters;
      return this;
    }

    /**
     * options starts from Input.a(), so it always holds a wrapper here and is not passed to
     * Utils.b. The other three start as null and must be set before build().
     */
    public NativePrineVikQuery build() {
      Utils.checkNotNull(criteria, "criteria == null");
      Utils.checkNotNull(context, "context == null");
      Utils.checkNotNull(filters, "filters == null");
      // The four values go to the public constructor, which checks them again, including the
      // options wrapper.
      return new NativePrineVikQuery(criteria, options, context, filters);
    }
  }

  /**
   * Variables holds the query's variables in two forms: valueMap for lookups, and a marshaller
   * that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so the map lists criteria, options, context and
     * filters in the order the constructor adds them. The field is transient, so it is not
     * serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final OfferFilter criteria;

    private final Input<PagedQuery> options;

    private final GeoInput context;

    private final List<StoreCategory> filters;

    Variables(OfferFilter criteria, Input<PagedQuery> options,
        GeoInput context, List<StoreCategory> filters) {
      this.criteria = criteria;
      this.options = options;
      this.context = context;
      this.filters = filters;
      this.valueMap.put("criteria", criteria);
      // The key is added only when the Input is defined, so an absent options has no key, while an
      // explicit null maps to null.
      if (options.defined) {
        this.valueMap.put("options", options.value);
      }
      this.valueMap.put("context", context);
      this.valueMap.put("filters", filters);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // criteria is never null here, because the constructor rejected it, so marshaller() is
          // called directly.
          writer.writeObject("criteria", criteria.marshaller());
          // This mirrors the valueMap rule: absent means nothing is written, and defined-null
          // writes an explicit null object.
          if (options.defined) {
            writer.writeObject("options", options.value != null ? options.value.marshaller() : null);
          }
          writer.writeObject("context", context.marshaller());
          // filters is written as a list of strings, one for each StoreCategory, taken from
          // getValue() and in list order.
          writer.writeList("filters", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (StoreCategory $item : filters) {
                // A null element becomes a null string instead of being skipped, so the list keeps
                // its length.
                listItemWriter.writeString($item != null ? $item.getValue() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view backed by valueMap, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
