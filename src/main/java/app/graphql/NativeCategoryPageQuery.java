/*
 * Defines a GraphQL query that asks for the offers listed under one category tag, with optional
 * cursor paging, and turns the response into immutable nested value objects. A caller builds the
 * query from a category tag and a paging input. Variables turns those into the request's
 * variables, and composeRequestBody passes the operation to the Apollo request composer.
 * Data.DataMapper reads the response from the root field down through a chain of mappers:
 * NativeOffersForPage, Offers, PageInfo, then one DisplayOfferEdge per list item and its
 * DisplayOffer, whose fields are parsed by the DisplayOfferPreviewFragment mapper. Each type's
 * marshaller writes the same tree back out, and each type computes toString and hashCode once,
 * caches them and reuses them.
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.types.PaginationInput;
import app.homepage.DisplayOfferPreviewFragment;
import okio.ByteString;

/**
 * Holds one Variables instance, built in the constructor and never replaced, so every call to
 * variables() on one query returns the same object. The query text and operation name are static
 * and shared by all instances.
 */
public final class NativeCategoryPageQuery extends OperationDefaults<NativeCategoryPageQuery.Data, NativeCategoryPageQuery.Data, NativeCategoryPageQuery.Variables>
    implements Query<NativeCategoryPageQuery.Data, NativeCategoryPageQuery.Data, NativeCategoryPageQuery.Variables> {
  /**
   * Minified once when the class loads. The aliases nextCursor, displayOfferEdges and displayOffer
   * set the JSON keys of the response, so they must match the response names in the nested FIELDS
   * arrays. The fragment definitions follow the operation because the spreads inside it refer to
   * them by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeCategoryPage($categoryTag: String!, $pagingParameters: CursorPagingParameters) {\n"
      + "  nativeOffersForPage(type: CATEGORY, identifier: $categoryTag) {\n"
      + "    __typename\n"
      + "    totalOfferCount\n"
      + "    title\n"
      + "    offers(paging: $pagingParameters) {\n"
      + "      __typename\n"
      + "      pageInfo {\n"
      + "        __typename\n"
      + "        hasNextPage\n"
      + "        nextCursor: endCursor\n"
      + "      }\n"
      + "      displayOfferEdges: edges {\n"
      + "        __typename\n"
      + "        displayOffer: node {\n"
      + "          __typename\n"
      + "          ...DisplayOfferPreviewFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\nfragment DisplayOfferPreviewFragment on DisplayOfferModel {\n"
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
      + "}\nfragment MerchantPreviewFragment on Merchant {\n"
      + "  __typename\n"
      + "  id\n"
      + "  logoUrl\n"
      + "  dynamicLogoUrl\n"
      + "  title\n"
      + "  domain\n"
      + "}\nfragment RedemptionFragment on RedemptionDetail {\n"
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
      + "}");

  /**
   * One shared anonymous instance, which name() returns on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeCategoryPage";
    }
  };

  private final Variables variables;

  /**
   * Both arguments are required as references. To leave paging out, pass Input.absent() rather
   * than null.
   */
  public NativeCategoryPageQuery(String categoryTag,
      Input<PaginationInput> pagingParameters) {
    Utils.checkNotNull(categoryTag, "categoryTag == null");
    Utils.checkNotNull(pagingParameters, "pagingParameters == null");
    // Variables captures the two values here, so changing a caller's object later does not change
    // which keys are present.
    variables = new Variables(categoryTag, pagingParameters);
  }

  @Override
  public String operationId() {
    return "d8e08d37dce1aee4f784fd66936caa81d580d8989b186731d15ad39a635e2ab9";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity: the data type and the wrapped type are both Data, so the parsed response is
    // returned as it is.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new root mapper is built on every call, and it builds its own chain of child mappers.
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and both flags unchanged to the Apollo composer, which builds the body
    // from queryDocument(), operationId(), name() and variables().
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * categoryTag must be set before build(). Paging is optional and starts absent, so when
   * pagingParameters is never called the variable is left out of the request.
   */
  public static final class Builder {
    private String categoryTag;

    /**
     * Starts from Input.a() rather than null, so build() passes the constructor's
     * pagingParameters check even when paging is never set.
     */
    private Input<PaginationInput> pagingParameters = Input.absent();

    Builder() {
    }

    public Builder categoryTag(String categoryTag) {
      this.categoryTag = categoryTag;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. Passing null here
     * therefore sends an explicit null for the variable, which differs from never calling this
     * method, where the variable is left out.
     */
    public Builder pagingParameters(PaginationInput pagingParameters) {
      this.pagingParameters = Input.fromNullable(pagingParameters);
      return this;
    }

    public NativeCategoryPageQuery build() {
      // Fails here with the same message the constructor would give, so a missing tag shows up at
      // build time.
      Utils.checkNotNull(categoryTag, "categoryTag == null");
      return new NativeCategoryPageQuery(categoryTag, pagingParameters);
    }
  }

  /**
   * Keeps the typed values for the marshaller and a name-to-value map for the valueMap() callers.
   * Both are filled once in the constructor and apply the same defined check.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so categoryTag always comes before pagingParameters.
     * The field is transient, so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String categoryTag;

    private final Input<PaginationInput> pagingParameters;

    Variables(String categoryTag,
        Input<PaginationInput> pagingParameters) {
      this.categoryTag = categoryTag;
      this.pagingParameters = pagingParameters;
      this.valueMap.put("categoryTag", categoryTag);
      // Paging parameters are only sent when they were explicitly set
      if (pagingParameters.defined) {
        // The value can be null when the caller used fromNullable(null). The key is then present
        // with a null value, which differs from the key being absent.
        this.valueMap.put("pagingParameters", pagingParameters.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the fields in the same order and under the same defined rule as the value map, so
      // both views describe the same variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("categoryTag", categoryTag);
          if (pagingParameters.defined) {
            // A defined input with a null value writes a null object, and the server receives an
            // explicit null for the paging variable.
            writer.writeObject("pagingParameters", pagingParameters.value != null ? pagingParameters.value.marshaller() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map. Callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response tree, holding the single top-level field. It is built by DataMapper and
   * written back by marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * The root field is nullable (the true flag). It carries two arguments: type is the literal
     * CATEGORY, and identifier is a variable reference resolved from categoryTag when the request
     * is built.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("nativeOffersForPage", "nativeOffersForPage", new UnmodifiableMapBuilder<String, Object>(2)
        .put("type", "CATEGORY")
        .put("identifier", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryTag")
          .build()
        )
        .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns null for the root field. The accessor, marshaller, equals,
     * hashCode and toString all handle that case.
     */
    final NativeOffersForPage nativeOffersForPage;

    /**
     * Built lazily by toString(). Because every field is final, two threads that both build it get
     * equal strings.
     */
    private transient volatile String toStringCache;

    /**
     * hashCodeCache is valid only after hashCodeComputed is true. The cache is written before the
     * flag, so a thread that reads the flag as true through the volatile write also sees the
     * stored hash.
     */
    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(NativeOffersForPage nativeOffersForPage) {
      this.nativeOffersForPage = nativeOffersForPage;
    }

    public NativeOffersForPage nativeOffersForPage() {
      return this.nativeOffersForPage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the root field is missing, and otherwise delegates to the
          // child's marshaller.
          writer.writeObject(FIELDS[0], nativeOffersForPage != null ? nativeOffersForPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // With a null child this yields "Data{nativeOffersForPage=null}".
        toStringCache = "Data{"
            + "nativeOffersForPage=" + nativeOffersForPage
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects that both have a null root field are equal.
        return ((this.nativeOffersForPage == null)
          ? (that.nativeOffersForPage == null)
          : this.nativeOffersForPage.equals(that.nativeOffersForPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same scheme in every type here: start at 1, and for each field multiply by 1000003 and
        // then XOR in the field's hash. With a null child: 1 * 1000003 = 1000003, then XOR 0,
        // which still gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (nativeOffersForPage == null) ? 0 : nativeOffersForPage.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created with this mapper and reused for every map call.
       */
      final NativeOffersForPage.NativeOffersForPageMapper nativeOffersForPageMapper = new NativeOffersForPage.NativeOffersForPageMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader positioned on the nested object, so the child mapper
        // reads its fields relative to that object.
        final NativeOffersForPage nativeOffersForPage = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeOffersForPage>() {
          @Override
          public NativeOffersForPage read(ResponseReader reader) {
            return nativeOffersForPageMapper.map(reader);
          }
        });
        return new Data(nativeOffersForPage);
      }
    }
  }

  /**
   * One page-level result: the total offer count, a title and the paged offers. All four fields
   * are required.
   */
  public static class NativeOffersForPage {
    /**
     * Marshaller and mapper access these by index, so the order here (typename, count, title,
     * offers) must stay in step with both. The offers field passes the pagingParameters variable
     * as its paging argument.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("totalOfferCount", "totalOfferCount", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.emptyList()),
        ResponseField.forObject("offers", "offers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("paging", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pagingParameters")
          .build()
        )
        .build(), false, Collections.emptyList())
    };

    final String typename;

    final int totalOfferCount;

    final String title;

    final Offers offers;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public NativeOffersForPage(String typename, int totalOfferCount, String title,
        Offers offers) {
      // Non-null checks make a response that lacks these fields fail at construction.
      // totalOfferCount is a primitive int and needs no check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalOfferCount = totalOfferCount;
      this.title = Utils.checkNotNull(title, "title == null");
      this.offers = Utils.checkNotNull(offers, "offers == null");
    }

    public int totalOfferCount() {
      return this.totalOfferCount;
    }

    public String title() {
      return this.title;
    }

    public Offers offers() {
      return this.offers;
    }

    public  ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalOfferCount);
          writer.writeString(FIELDS[2], title);
          // offers is guaranteed non-null by the constructor, so no null branch is needed here,
          // unlike in Data.
          writer.writeObject(FIELDS[3], offers.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "NativeOffersForPage{"
            + "__typename=" + typename + ", "
            + "totalOfferCount=" + totalOfferCount + ", "
            + "title=" + title + ", "
            + "offers=" + offers
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeOffersForPage) {
        NativeOffersForPage that = (NativeOffersForPage) o;
        // Every reference field is known to be non-null, so equals is called directly without null
        // guards.
        return this.typename.equals(that.typename)
         && this.totalOfferCount == that.totalOfferCount
         && this.title.equals(that.title)
         && this.offers.equals(that.offers);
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
        // The int is XORed in as it is. For example, a count of 5 changes only the low bits of the
        // running product.
        h ^= totalOfferCount;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= offers.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class NativeOffersForPageMapper implements ResponseFieldMapper<NativeOffersForPage> {
      final Offers.OffersMapper offersMapper = new Offers.OffersMapper();

      @Override
      public NativeOffersForPage map(ResponseReader reader) {
        // Reads follow the FIELDS order. The constructor then rejects any required value that came
        // back null.
        final String typename = reader.readString(FIELDS[0]);
        final int totalOfferCount = reader.readInt(FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final Offers offers = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Offers>() {
          @Override
          public Offers read(ResponseReader reader) {
            return offersMapper.map(reader);
          }
        });
        return new NativeOffersForPage(typename, totalOfferCount, title, offers);
      }
    }
  }

  /**
   * One page of the offers connection: paging info plus the ordered list of edges.
   */
  public static class Offers {
    /**
     * displayOfferEdges is the response name and edges the schema field, so the reader looks up
     * the aliased JSON key from the query.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
        ResponseField.forList("displayOfferEdges", "edges", null, false, Collections.emptyList())
    };

    final String typename;

    final PageInfo pageInfo;

    final List<DisplayOfferEdge> displayOfferEdges;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Offers(String typename, PageInfo pageInfo,
        List<DisplayOfferEdge> displayOfferEdges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      // The list must be non-null but may be empty, for example when a page has no offers.
      this.displayOfferEdges = Utils.checkNotNull(displayOfferEdges, "displayOfferEdges == null");
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<DisplayOfferEdge> displayOfferEdges() {
      return this.displayOfferEdges;
    }

    public  ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], pageInfo.marshaller());
          // Each edge is written as a separate list item through its own marshaller, in list
          // order.
          writer.writeList(FIELDS[2], displayOfferEdges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter interface hands over a raw List, so the items are cast back to
              // DisplayOfferEdge. Only lists of that type are passed in here.
              for (DisplayOfferEdge $item : (List<DisplayOfferEdge>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Offers{"
            + "__typename=" + typename + ", "
            + "pageInfo=" + pageInfo + ", "
            + "displayOfferEdges=" + displayOfferEdges
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Offers) {
        Offers that = (Offers) o;
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.displayOfferEdges.equals(that.displayOfferEdges);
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // List.hashCode and List.equals both depend on element order, so the same edges in a
        // different order give a different hash and are not equal.
        h ^= displayOfferEdges.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OffersMapper implements ResponseFieldMapper<Offers> {
      /**
       * Both child mappers are created once and reused for every page parsed by this mapper.
       */
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final DisplayOfferEdge.DisplayOfferEdgeMapper displayOfferEdgeMapper = new DisplayOfferEdge.DisplayOfferEdgeMapper();

      @Override
      public Offers map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element. Each element is read as an object and
        // parsed by the shared edge mapper.
        final List<DisplayOfferEdge> displayOfferEdges = reader.readList(FIELDS[2], new ResponseReader.ListReader<DisplayOfferEdge>() {
          @Override
          public DisplayOfferEdge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DisplayOfferEdge>() {
              @Override
              public DisplayOfferEdge read(ResponseReader reader) {
                return displayOfferEdgeMapper.map(reader);
              }
            });
          }
        });
        return new Offers(typename, pageInfo, displayOfferEdges);
      }
    }
  }

  /**
   * Cursor state for the current page. hasNextPage tells whether more results exist, and
   * nextCursor holds the endCursor value returned by the server.
   */
  public static class PageInfo {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList()),
        ResponseField.forString("nextCursor", "endCursor", null, true, Collections.emptyList())
    };

    final String typename;

    final boolean hasNextPage;

    final String nextCursor;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PageInfo(String typename, boolean hasNextPage, String nextCursor) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      // Not null-checked, because the field is nullable in FIELDS.
      this.nextCursor = nextCursor;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public String nextCursor() {
      return this.nextCursor;
    }

    public  ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeBoolean(FIELDS[1], hasNextPage);
          writer.writeString(FIELDS[2], nextCursor);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PageInfo{"
            + "__typename=" + typename + ", "
            + "hasNextPage=" + hasNextPage + ", "
            + "nextCursor=" + nextCursor
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
         && this.hasNextPage == that.hasNextPage
         && ((this.nextCursor == null) ? (that.nextCursor == null) : this.nextCursor.equals(that.nextCursor));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        h *= 1000003;
        h ^= (nextCursor == null) ? 0 : nextCursor.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final boolean hasNextPage = reader.readBoolean(FIELDS[1]);
        // May be null, which is allowed because the constructor does not check this argument.
        final String nextCursor = reader.readString(FIELDS[2]);
        return new PageInfo(typename, hasNextPage, nextCursor);
      }
    }
  }

  /**
   * Wraps a single node of the connection. The node is read from the aliased key displayOffer.
   */
  public static class DisplayOfferEdge {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("displayOffer", "node", null, false, Collections.emptyList())
    };

    final String typename;

    final DisplayOffer displayOffer;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public DisplayOfferEdge(String typename, DisplayOffer displayOffer) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A missing node fails here, so every edge in a parsed list holds an offer.
      this.displayOffer = Utils.checkNotNull(displayOffer, "displayOffer == null");
    }

    public DisplayOffer displayOffer() {
      return this.displayOffer;
    }

    public  ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], displayOffer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "DisplayOfferEdge{"
            + "__typename=" + typename + ", "
            + "displayOffer=" + displayOffer
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DisplayOfferEdge) {
        DisplayOfferEdge that = (DisplayOfferEdge) o;
        return this.typename.equals(that.typename)
         && this.displayOffer.equals(that.displayOffer);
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
        h ^= displayOffer.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DisplayOfferEdgeMapper implements ResponseFieldMapper<DisplayOfferEdge> {
      /**
       * Created once and reused for every edge this mapper parses.
       */
      final DisplayOffer.DisplayOfferMapper displayOfferMapper = new DisplayOffer.DisplayOfferMapper();

      @Override
      public DisplayOfferEdge map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final DisplayOffer displayOffer = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DisplayOffer>() {
          @Override
          public DisplayOffer read(ResponseReader reader) {
            return displayOfferMapper.map(reader);
          }
        });
        return new DisplayOfferEdge(typename, displayOffer);
      }
    }
  }

  /**
   * A display offer whose fields come from the DisplayOfferPreviewFragment spread and are held in
   * the fragments wrapper.
   */
  public static class DisplayOffer {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * The fragment's fields sit on the same JSON object as __typename, not under a nested key.
     */
    private final DisplayOfferFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public DisplayOffer(String typename, DisplayOfferFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public DisplayOfferFragments fragments() {
      return this.fragments;
    }

    public  ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment marshaller writes into the same writer, so its fields come out beside
          // __typename at this object's level instead of inside a child object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "DisplayOffer{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DisplayOffer) {
        DisplayOffer that = (DisplayOffer) o;
        return this.typename.equals(that.typename)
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
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DisplayOfferMapper implements ResponseFieldMapper<DisplayOffer> {
      final DisplayOfferFragments.DisplayOfferFragmentsMapper displayOfferFragmentsMapper = new DisplayOfferFragments.DisplayOfferFragmentsMapper();

      @Override
      public DisplayOffer map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The same reader is passed on, so the fragment mapper reads its fields from this offer's
        // object rather than from a nested one.
        final DisplayOfferFragments fragments = displayOfferFragmentsMapper.map(reader);
        return new DisplayOffer(typename, fragments);
      }
    }

    /**
     * Groups the fragments spread on the offer node. The query spreads only
     * DisplayOfferPreviewFragment, and the constructor requires it.
     */
    public static class DisplayOfferFragments {
      final DisplayOfferPreviewFragment displayOfferPreviewFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public DisplayOfferFragments(
          DisplayOfferPreviewFragment displayOfferPreviewFragment) {
        this.displayOfferPreviewFragment = Utils.checkNotNull(displayOfferPreviewFragment, "displayOfferPreviewFragment == null");
      }

      public DisplayOfferPreviewFragment displayOfferPreviewFragment() {
        return this.displayOfferPreviewFragment;
      }

      public  ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final DisplayOfferPreviewFragment $displayOfferPreviewFragment = displayOfferPreviewFragment;
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a field name.
            writer.writeFragment($displayOfferPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          // The label is "Fragments", not the class name, so the output reads for example
          // "Fragments{displayOfferPreviewFragment=...}".
          toStringCache = "Fragments{"
              + "displayOfferPreviewFragment=" + displayOfferPreviewFragment
              + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DisplayOfferFragments) {
          DisplayOfferFragments that = (DisplayOfferFragments) o;
          return this.displayOfferPreviewFragment.equals(that.displayOfferPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= displayOfferPreviewFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class DisplayOfferFragmentsMapper implements ResponseFieldMapper<DisplayOfferFragments> {
        /**
         * A fragment field keyed on __typename with an empty condition list, so it places no type
         * conditions on reading the fragment.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentFieldMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

        @Override
        public DisplayOfferFragments map(ResponseReader reader) {
          // readFragment passes a reader on the current object to the ObjectReader, which hands it
          // to the preview fragment mapper.
          final DisplayOfferPreviewFragment displayOfferPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayOfferPreviewFragment>() {
            @Override
            public DisplayOfferPreviewFragment read(ResponseReader reader) {
              return displayOfferPreviewFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment result, so a response without the fragment's
          // data fails here.
          return new DisplayOfferFragments(displayOfferPreviewFragment);
        }
      }
    }
  }
}
